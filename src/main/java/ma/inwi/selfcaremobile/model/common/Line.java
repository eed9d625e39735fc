/*
 * Holds one line of the account as a serializable value: an mdn with its type, a checked flag, a
 * list of MenuElement entries and two MenuElement quick actions. The constructor fills only mdn,
 * type and checked, so the menu fields stay null until their setters run.
 */
package ma.inwi.selfcaremobile.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a Line also serializes every MenuElement it references, so the list given
 * to menuElements must be a serializable List implementation.
 */
public class Line implements Serializable {

    public String mdn;
    public String type;
    public List<MenuElement> menuElements;
    public MenuElement quickAction1;
    public MenuElement quickAction2;
    public boolean checked;

    public Line(String mdn, String type, boolean checked) {
        this.mdn = mdn;
        this.type = type;
        this.checked = checked;
    }

    public String getMdn() {
        return mdn;
    }

    public List<MenuElement> getMenuElements() {
        return menuElements;
    }

    public MenuElement getQuickAction1() {
        return quickAction1;
    }

    public MenuElement getQuickAction2() {
        return quickAction2;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setMenuElements(List<MenuElement> menuElements) {
        this.menuElements = menuElements;
    }

    public void setQuickAction1(MenuElement quickAction1) {
        this.quickAction1 = quickAction1;
    }

    public void setQuickAction2(MenuElement quickAction2) {
        this.quickAction2 = quickAction2;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LineActivity{" +
                "mdn='" + mdn + '\'' +
                ", type='" + type + '\'' +
                ", menuElements=" + menuElements +
                ", quickAction1=" + quickAction1 +
                ", quickAction2=" + quickAction2 +
                ", checked=" + checked +
                '}';
    }
}
