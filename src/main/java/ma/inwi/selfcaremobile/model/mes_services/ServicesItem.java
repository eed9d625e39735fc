/*
 * Describes one service entry: identity and display fields, platform links, a codeService,
 * descriptions, a list of BouquetInfo entries, a PassRoaming for video and a list of ServicesPass
 * options. Most getters never return null: strings fall back to an empty string, the two lists to
 * a new empty ArrayList, and passVideo to a new PassRoaming. These fallbacks are built on each
 * call and never stored, so changes made to them are lost; a value must be kept through its
 * setter.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.model.roaming.PassRoaming;

public class ServicesItem {

    public List<BouquetInfo> infoBucket;

    public PassRoaming passVideo;

    public int id;

    public int position;

    public String label;

    public String labelAr;

    public String serviceType;

    public String icon;

    public String urlAndroid;

    public String urlIos;

    public String urlWeb;

    public String codeService;

    public String description;

    public String descriptionAr;

    public List<ServicesPass> options;

    /* Getters & Setters */

    public String getCodeService() {
        return codeService == null ? "" : codeService;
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

    public int getId() {
        return id;
    }

    public List<BouquetInfo> getInfoBucket() {
        // When infoBucket is null, each call returns a fresh empty list, and adding to it does not
        // change this item.
        return infoBucket == null ? new ArrayList<>() : infoBucket;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getLabelAr() {
        return labelAr == null ? "" : labelAr;
    }

    public List<ServicesPass> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    public PassRoaming getPassVideo() {
        // A null passVideo yields a new PassRoaming, built with its no-argument constructor, on
        // every call, so two calls give two distinct objects.
        return passVideo == null ? new PassRoaming() : passVideo;
    }

    public int getPosition() {
        return position;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public String getUrlAndroid() {
        return urlAndroid == null ? "" : urlAndroid;
    }

    /**
     * Unlike the other string getters, this one returns the field as it is, so it can be null.
     */
    public String getUrlIos() {
        return urlIos;
    }

    public String getUrlWeb() {
        return urlWeb == null ? "" : urlWeb;
    }

    public void setCodeService(String codeService) {
        this.codeService = codeService;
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

    public void setInfoBucket(List<BouquetInfo> infoBucket) {
        this.infoBucket = infoBucket;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setOptions(List<ServicesPass> options) {
        this.options = options;
    }

    public void setPassVideo(PassRoaming passVideo) {
        this.passVideo = passVideo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUrlAndroid(String urlAndroid) {
        this.urlAndroid = urlAndroid;
    }

    public void setUrlIos(String urlIos) {
        this.urlIos = urlIos;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    /**
     * Starts options as an empty list, so getOptions returns the stored list and additions to it
     * are kept.
     */
    public ServicesItem() {
        this.options = new ArrayList<>();
    }

    /**
     * Sets ten fields. infoBucket, passVideo, codeService, description and descriptionAr stay
     * null, which their getters turn into empty or new values. A null options list is kept as
     * null.
     */
    public ServicesItem(int id, int position, String label, String labelAr, String serviceType, String icon, String urlAndroid, String urlIos, String urlWeb, List<ServicesPass> options) {
        this.id = id;
        this.position = position;
        this.label = label;
        this.labelAr = labelAr;
        this.serviceType = serviceType;
        this.icon = icon;
        this.urlAndroid = urlAndroid;
        this.urlIos = urlIos;
        this.urlWeb = urlWeb;
        this.options = options;
    }
}
