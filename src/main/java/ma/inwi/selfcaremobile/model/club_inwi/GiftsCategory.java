/*
 * Groups gifts under a category with a code, an Ar-suffixed code, an icon, a color, a description
 * and an active flag, holding its Gift list as given. Gift points back to its category through
 * giftCategory, so the two classes can refer to each other.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

import java.util.List;

public class GiftsCategory {


    public long id;
    public String code;
    public String codeAr;
    public String icon;
    public String color;
    public String description;
    public boolean active;
    public List<Gift> gifts;


    public GiftsCategory() {
    }

    public GiftsCategory( long id, String code, String codeAr, String icon, String color, String description, boolean active, List<Gift> gifts) {
        this.id = id;
        this.code = code;
        this.codeAr = codeAr;
        this.icon = icon;
        this.color = color;
        this.description = description;
        this.active = active;
        this.gifts = gifts;
    }

    public String getCode() {
        return code == null ? " " : code;
    }

    public String getCodeAr() {
        return codeAr == null ? " " : codeAr;
    }

    public String getColor() {
        // Falls back to the fixed hex color string "#e2509e" instead of the single space used by
        // the other getters, so a category with no color still yields a color-formatted value.
        return color == null ? "#e2509e" : color;
    }

    public String getDescription() {
        return description == null ? " " : description;
    }

    public List<Gift> getGifts() {
        // Unlike the string getters, returns the list exactly as stored, which may be null.
        return gifts;
    }

    public String getIcon() {
        return icon == null ? " " : icon;
    }

    public long getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeAr(String codeAr) {
        this.codeAr = codeAr;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }
}
