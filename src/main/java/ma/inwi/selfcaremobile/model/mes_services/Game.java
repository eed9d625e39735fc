/*
 * Describes a game entry (numeric id and position, plus code, label, labelAr, icon, description,
 * descriptionAr, urlWeb and urlWebAr) and lets Android pass it between components as a Parcelable.
 * The string getters turn null into an empty string. writeToParcel and the Parcel constructor work
 * on the raw fields instead, so a null stays null across a parcel round trip. The platform
 * rebuilds instances through CREATOR, which calls the Parcel constructor.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import android.os.Parcel;
import android.os.Parcelable;

public class Game implements Parcelable {

    public int id;

    public int position;

    public String code;

    public String label;

    public String labelAr;

    public String icon;

    public String description;

    public String descriptionAr;

    public String urlWeb;

    public String urlWebAr;/* Getters & Setters */

    /**
     * Returns an empty string for null, as every string getter here does, so callers can use the
     * value without a null check.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getDescriptionAr() {
        return descriptionAr == null ? "" : descriptionAr;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    /**
     * id and position are ints, so unset values read as 0 rather than empty.
     */
    public int getId() {
        return id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getLabelAr() {
        return labelAr == null ? "" : labelAr;
    }

    public int getPosition() {
        return position;
    }

    public String getUrlWeb() {
        return urlWeb == null ? "" : urlWeb;
    }

    public String getUrlWebAr() {
        return urlWebAr == null ? "" : urlWebAr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public void setUrlWebAr(String urlWebAr) {
        this.urlWebAr = urlWebAr;
    }

    public Game() {
    }

    public Game(int id, int position, String code, String label, String labelAr, String icon, String description, String descriptionAr, String urlWeb, String urlWebAr) {
        this.id = id;
        this.position = position;
        this.code = code;
        this.label = label;
        this.labelAr = labelAr;
        this.icon = icon;
        this.description = description;
        this.descriptionAr = descriptionAr;
        this.urlWeb = urlWeb;
        this.urlWebAr = urlWebAr;
    }

    /* Parcelable */
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.position);
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.labelAr);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeString(this.descriptionAr);
        dest.writeString(this.urlWeb);
        dest.writeString(this.urlWebAr);
    }

    /**
     * Reads the values in the order writeToParcel wrote them: id, position, then the eight
     * strings.
     */
    public Game(Parcel in) {
        this.id = in.readInt();
        this.position = in.readInt();
        this.code = in.readString();
        this.label = in.readString();
        this.labelAr = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        this.descriptionAr = in.readString();
        this.urlWeb = in.readString();
        this.urlWebAr = in.readString();
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel source) {
            return new Game(source);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
