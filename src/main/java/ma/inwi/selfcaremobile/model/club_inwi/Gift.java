/*
 * Describes a catalogue gift: base and Ar-suffixed versions of its title, prefix title and
 * description, an lmGiftId, a point value, a published flag and its GiftsCategory. It implements
 * Parcelable so Android components can pass it around, and writeToParcel and the Parcel
 * constructor must stay in step on field order and types. The string getters return a single space
 * when a value is null.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

import android.os.Parcel;
import android.os.Parcelable;

public class Gift implements Parcelable {


    public long id;
    public String title;
    public String titleAr;
    public String prefixTitle;
    public String prefixTitleAr;
    public String description;
    public String descriptionAr;
    public String lmGiftId;
    public int point;
    public boolean published;
    public GiftsCategory giftCategory;

    public Gift() {
    }

    /**
     * The description_ar argument is stored in descriptionAr, and giftCategory comes before
     * published, unlike the field order; the many String parameters mean a swapped argument
     * compiles without error.
     */
    public Gift( long id, String title, String titleAr, String prefixTitle, String prefixTitleAr, String description, String description_ar, String lmGiftId, int point, GiftsCategory giftCategory, boolean published) {
        this.id = id;
        this.title = title;
        this.titleAr = titleAr;
        this.prefixTitle = prefixTitle;
        this.prefixTitleAr = prefixTitleAr;
        this.description = description;
        this.descriptionAr = description_ar;
        this.lmGiftId = lmGiftId;
        this.point = point;
        this.giftCategory = giftCategory;
        this.published = published;
    }

    public String getDescription() {
        return description == null ? " " : description;
    }

    public String getDescriptionAr() {
        return descriptionAr == null ? " " : descriptionAr;
    }

    public GiftsCategory getGiftCategory() {
        return giftCategory;
    }

    public long getId() {
        return id;
    }

    public String getLmGiftId() {
        return lmGiftId == null ? " " : lmGiftId;
    }

    public int getPoint() {
        return point;
    }

    public String getPrefixTitle() {
        return prefixTitle == null ? " " : prefixTitle;
    }

    public String getPrefixTitleAr() {
        return prefixTitleAr == null ? " " : prefixTitleAr;
    }

    public String getTitle() {
        return title == null ? " " : title;
    }

    public String getTitleAr() {
        return titleAr == null ? " " : titleAr;
    }

    public boolean isPublished() {
        return published;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setGiftCategory(GiftsCategory giftCategory) {
        this.giftCategory = giftCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLmGiftId(String lmGiftId) {
        this.lmGiftId = lmGiftId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPrefixTitle(String prefixTitle) {
        this.prefixTitle = prefixTitle;
    }

    public void setPrefixTitleAr(String prefixTitleAr) {
        this.prefixTitleAr = prefixTitleAr;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a fixed sequence: the long id, seven strings, the int point, then one byte for
        // published. Gift(Parcel) must read them back in exactly this order and with the same
        // types, or every later value is read from the wrong position.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(titleAr);
        dest.writeString(prefixTitle);
        dest.writeString(prefixTitleAr);
        dest.writeString(description);
        dest.writeString(descriptionAr);
        dest.writeString(lmGiftId);
        dest.writeInt(point);
        // published is encoded as byte 1 for true and 0 for false, and the reading constructor
        // turns any non-zero byte back into true.
        dest.writeByte((byte) (published ? 1 : 0) );

    }
    /**
     * Android finds this public static CREATOR to rebuild Gift objects: createFromParcel delegates
     * to the Parcel constructor, and newArray allocates arrays when parcelled lists are unpacked.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
    public Gift(Parcel in) {
        id = in.readLong();
        title = in.readString();
        titleAr = in.readString();
        prefixTitle = in.readString();
        prefixTitleAr = in.readString();
        description = in.readString();
        descriptionAr = in.readString();
        lmGiftId = in.readString();
        point = in.readInt();
        published = in.readByte() != 0; //true if val is non-zero
    }
}
