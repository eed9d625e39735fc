/*
 * Describes one menu entry as a serializable value: a code and a display name, plus three int
 * Android resource ids for the icon, its background drawable and the bold-name color. qaName and
 * checked are not constructor arguments, so a new element has qaName null and checked false until
 * they are set. Line holds these both as its menu list and as its two quick actions.
 */
package ma.inwi.selfcaremobile.model.common;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MenuElement implements Serializable {

    public String code;
    public String name;
    public String qaName;

    public int menuImageRessource;
    public int menuImageBackgroundDrawable;
    public int menuBoldNameColor;
    public boolean checked;

    public MenuElement(
            String code,
            String name,
            @DrawableRes int menuImageRessource,
            @DrawableRes int menuImageBackgroundDrawable,
            @ColorRes int menuBoldNameColor
    ) {
        this.code = code;
        this.name = name;
        this.menuImageRessource = menuImageRessource;
        this.menuImageBackgroundDrawable = menuImageBackgroundDrawable;
        this.menuBoldNameColor = menuBoldNameColor;
    }

    public String getCode() {
        return code;
    }

    public int getMenuBoldNameColor() {
        return menuBoldNameColor;
    }

    public int getMenuImageBackgroundDrawable() {
        return menuImageBackgroundDrawable;
    }

    public int getMenuImageRessource() {
        return menuImageRessource;
    }

    public String getName() {
        return name;
    }

    public String getQaName() {
        return qaName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMenuBoldNameColor(int menuBoldNameColor) {
        this.menuBoldNameColor = menuBoldNameColor;
    }

    public void setMenuImageBackgroundDrawable(int menuImageBackgroundDrawable) {
        this.menuImageBackgroundDrawable = menuImageBackgroundDrawable;
    }

    public void setMenuImageRessource(int menuImageRessource) {
        this.menuImageRessource = menuImageRessource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQaName(String qaName) {
        this.qaName = qaName;
    }

    @Override
    public String toString() {
        return "MenuElement{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", qaName='" + qaName + '\'' +
                ", menuImageRessource=" + menuImageRessource +
                ", menuImageBackgroundDrawable='" + menuImageBackgroundDrawable + '\'' +
                ", menuBoldNameColor='" + menuBoldNameColor + '\'' +
                '}';
    }
}
