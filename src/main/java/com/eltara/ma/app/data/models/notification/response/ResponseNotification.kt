/*
 * Gson fills this response model through reflection. Because the class has a no-argument
 * constructor, any key missing from the JSON keeps its declared default. Targeting and scheduling
 * fields stay private with no accessors, while the text and display fields have public getters and
 * private setters. equals, hashCode and toString cover the same eighteen fields, so equal objects
 * always hash alike and print alike.
 */
package com.eltara.ma.app.data.models.notification.response

import com.google.gson.annotations.SerializedName

class ResponseNotification {
    /**
     * Fields from here to redirectId have no getter, so outside code sees them only through
     * equals, hashCode and toString.
     */
    @SerializedName(value = "segment")
    private var segment: List<String>? = null

    @SerializedName(value = "profiles")
    private var profiles: List<String>? = null

    @SerializedName(value = "offer")
    private var offer: List<String>? = null

    @SerializedName(value = "mdn")
    private var mdn: List<String>? = null

    @SerializedName(value = "cycle")
    private var cycle: List<String>? = null

    @SerializedName(value = "scheduledTime")
    private var scheduledTime: String? = null

    @SerializedName(value = "scheduled")
    private var scheduled: Boolean = false

    @SerializedName(value = "redirectId")
    private var redirectId: String? = null

    /**
     * From here down, setters are private, so values come only from Gson reflection or from inside
     * this class.
     */
    @SerializedName(value = "titleAr")
    var titleAr: String? = null
        private set

    @SerializedName(value = "titleFr")
    var titleFr: String? = null
        private set

    @SerializedName(value = "bodyAr")
    var bodyAr: String? = null
        private set

    @SerializedName(value = "bodyFr")
    var bodyFr: String? = null
        private set

    /**
     * Stays 0 when the JSON has no id, so a missing id cannot be told apart from an id of 0.
     */
    @SerializedName(value = "id")
    var id: Long = 0
        private set

    @SerializedName(value = "createdAt")
    var createdAt: String? = null
        private set

    @SerializedName(value = "redirectUrl")
    var redirectUrl: String? = null
        private set

    @SerializedName(value = "typeRedirect")
    var typeRedirect: String? = null
        private set

    @SerializedName(value = "icon")
    var icon: String? = null
        private set

    /**
     * Nullable, so an absent key gives null rather than false, and equals treats null and false as
     * different.
     */
    @SerializedName(value = "seen")
    var seen: Boolean? = null
        private set

    /**
     * Compares every field, private ones included; the lists compare element by element in order,
     * so the same items in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseNotification) return false

        if (this.bodyAr != other.bodyAr) return false
        if (this.bodyFr != other.bodyFr) return false
        if (this.createdAt != other.createdAt) return false
        if (this.cycle != other.cycle) return false
        if (this.icon != other.icon) return false
        if (this.id != other.id) return false
        if (this.mdn != other.mdn) return false
        if (this.offer != other.offer) return false
        if (this.profiles != other.profiles) return false
        if (this.redirectId != other.redirectId) return false
        if (this.redirectUrl != other.redirectUrl) return false
        if (this.scheduled != other.scheduled) return false
        if (this.scheduledTime != other.scheduledTime) return false
        if (this.segment != other.segment) return false
        if (this.titleAr != other.titleAr) return false
        if (this.titleFr != other.titleFr) return false
        if (this.typeRedirect != other.typeRedirect) return false
        if (this.seen != other.seen) return false

        return true
    }

    /**
     * Any nullable field may be null and then contributes 0.
     */
    override fun hashCode(): Int {
        // Terms are folded in the same order as the checks in equals, each step multiplying by 31
        // before adding the next hash. The Long id adds its folded hash, and scheduled adds 1231
        // for true or 1237 for false.
        var result = this.bodyAr.hashCode()
        result = 31 * result + this.bodyFr.hashCode()
        result = 31 * result + this.createdAt.hashCode()
        result = 31 * result + this.cycle.hashCode()
        result = 31 * result + this.icon.hashCode()
        result = 31 * result + this.id.hashCode()
        result = 31 * result + this.mdn.hashCode()
        result = 31 * result + this.offer.hashCode()
        result = 31 * result + this.profiles.hashCode()
        result = 31 * result + this.redirectId.hashCode()
        result = 31 * result + this.redirectUrl.hashCode()
        result = 31 * result + this.scheduled.hashCode()
        result = 31 * result + this.scheduledTime.hashCode()
        result = 31 * result + this.segment.hashCode()
        result = 31 * result + this.titleAr.hashCode()
        result = 31 * result + this.titleFr.hashCode()
        result = 31 * result + this.typeRedirect.hashCode()
        result = 31 * result + this.seen.hashCode()
        return result
    }

    /**
     * Prints the private targeting fields as well, which makes this the only readable view of them
     * outside the class.
     */
    override fun toString(): String {
        return "ResponseNotification(bodyAr=$bodyAr, bodyFr=$bodyFr, createdAt=$createdAt, cycle=$cycle, icon=$icon, id=$id, mdn=$mdn, offer=$offer, profiles=$profiles, redirectId=$redirectId, redirectUrl=$redirectUrl, scheduled=$scheduled, scheduledTime=$scheduledTime, segment=$segment, titleAr=$titleAr, titleFr=$titleFr, typeRedirect=$typeRedirect, seen=$seen)"
    }

}
