/*
 * Describes one line: its mdn, type, segment, category, technology and identification strings, a
 * main flag, its menu elements and two quick-action slots. It can be built empty or read from an
 * Android Parcel. Most getters replace null with "" or an empty list, so callers can skip null
 * checks, but the two quick-action getters do not.
 */
package ma.inwi.selfcaremobile.model.home;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Line implements Serializable {
    public String mdn;
    public String type;
    public String segment;
    public String category;
    public String technology;
    public String identification;
    public boolean main;
    public List<MenuElement> menuElements;
    public MenuElement quickAction1;
    public MenuElement quickAction2;

    public Line() {

    }

    /**
     * Reads six strings in a fixed order, so the Parcel must have been written in that same order,
     * mdn first and identification last. main, menuElements and the quick actions are not read and
     * stay false and null.
     */
    public Line(Parcel parcel) {
        mdn = parcel.readString();
        type = parcel.readString();
        segment = parcel.readString();
        category = parcel.readString();
        technology = parcel.readString();
        identification = parcel.readString();
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getIdentification() {
        return identification == null ? "" : identification;
    }

    public String getMdn() {
        return mdn == null ? "" : mdn;
    }

    /**
     * Returns a new empty list when none was set; that list is not kept, so anything added to it
     * never reaches this line.
     */
    public List<MenuElement> getMenuElements() {
        return menuElements == null ? new ArrayList<>() : menuElements;
    }

    /**
     * May return null; unlike the string getters, neither this nor getQuickAction2 supplies a
     * default.
     */
    public MenuElement getQuickAction1() {
        return quickAction1;
    }

    public MenuElement getQuickAction2() {
        return quickAction2;
    }

    public String getSegment() {
        return segment == null ? "" : segment;
    }

    public String getTechnology() {
        return technology == null ? "" : technology;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isMain() {
        return main;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setMain(boolean main) {
        this.main = main;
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

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the raw fields, so unset values appear here as null even though the getters return
     * "".
     */
    @Override
    public String toString() {
        return "LineActivity{" +
                "mdn='" + mdn + '\'' +
                ", type='" + type + '\'' +
                ", category='" + category + '\'' +
                ", segment='" + segment + '\'' +
                ", technology='" + technology + '\'' +
                ", identification='" + identification + '\'' +
                ", menuElements=" + menuElements +
                ", quickAction1=" + quickAction1 +
                ", quickAction2=" + quickAction2 +
                '}';
    }
}
