/*
 * Holds a campaign with an int id, base and Ar-suffixed descriptions, a fileExist flag and a
 * catalogue of GiftsCategory groups, each carrying its own gifts. The description getters fall
 * back to an empty string here, not the single space used by the other club classes.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

import java.util.ArrayList;
import java.util.List;

public class RenveLinCampaign {
    public int id;
    public String description;
    public String descriptionAr;
    public boolean fileExist;
    public List<GiftsCategory> catalogue;

    public RenveLinCampaign() {
    }

    public RenveLinCampaign(int id, String description, String descriptionAr, boolean fileExist, List<GiftsCategory> catalogue) {
        this.id = id;
        this.description = description;
        this.descriptionAr = descriptionAr;
        this.fileExist = fileExist;
        this.catalogue = catalogue;
    }

    public List<GiftsCategory> getCatalogue() {
        // A null catalogue yields a new empty list on every call that is never stored, so items
        // added to it are lost; attach a list with setCatalogue.
        return catalogue == null ? new ArrayList<>() : catalogue;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getDescriptionAr() {
        return descriptionAr == null ? "" : descriptionAr;
    }

    public int getId() {
        return id;
    }

    public boolean isFileExist() {
        return fileExist;
    }

    public void setCatalogue(List<GiftsCategory> catalogue) {
        this.catalogue = catalogue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setFileExist(boolean fileExist) {
        this.fileExist = fileExist;
    }

    public void setId(int id) {
        this.id = id;
    }
}
