/*
 * Describes a menu entry: a code, names and quick-action names in two languages, and three Android
 * resource ids for its image, its image background and its bold name color. It is Serializable,
 * and each string getter turns null into "".
 */
package ma.inwi.selfcaremobile.model.home;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MenuElement implements Serializable {
    public String code;
    public String name;
    public String nameAr;
    public String qaName;
    public String qaNameAr;
    /**
     * Resource ids are plain ints. The annotations on the constructor let Android lint check them
     * there, but the setters carry none.
     */
    public int menuImageRessource;
    public int menuImageBackgroundDrawable;
    public int menuBoldNameColor;

    /**
     * Sets only code, name and the three resource ids. nameAr, qaName and qaNameAr stay null, so
     * their getters return "" until they are set.
     */
    public MenuElement(String code, String name, @DrawableRes int menuImageRessource, @DrawableRes int menuImageBackgroundDrawable, @ColorRes int menuBoldNameColor) {
        this.code = code;
        this.name = name;
        this.menuImageRessource = menuImageRessource;
        this.menuImageBackgroundDrawable = menuImageBackgroundDrawable;
        this.menuBoldNameColor = menuBoldNameColor;
    }

    /**
     * The empty-string default lets callers compare codes with equals without first checking for
     * null.
     */
    public String getCode() {
        return code == null ? "" : code;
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
        return name == null ? "" : name;
    }

    public String getNameAr() {
        return nameAr == null ? "" : nameAr;
    }

    public String getQaName() {
        return qaName == null ? "" : qaName;
    }

    public String getQaNameAr() {
        return qaNameAr == null ? "" : qaNameAr;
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

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setQaName(String qaName) {
        this.qaName = qaName;
    }

    public void setQaNameAr(String qaNameAr) {
        this.qaNameAr = qaNameAr;
    }

    /**
     * Prints the raw fields, so null names show as null; nameAr and qaNameAr are left out.
     */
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
