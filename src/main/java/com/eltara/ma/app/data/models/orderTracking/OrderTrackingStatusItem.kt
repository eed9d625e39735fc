/*
 * Holds one order-tracking step and passes it between Android components through a hand-written
 * Parcelable implementation. Equality, hashing and the string form cover all eleven constructor
 * properties, including the private ones, as a data class would. writeToParcel and
 * createFromParcel must stay in lockstep: the strings are written in constructor order and the two
 * enums as their names, and reading relies only on that position.
 */
package com.eltara.ma.app.data.models.orderTracking

import android.os.Parcel
import android.os.Parcelable
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues
import com.eltara.ma.app.data.models.orderTracking.StatusItemType

 /**
  * The enums type and stepState are the only non-null properties. Any new property must be added
  * to equals, hashCode, toString and both parcel methods at the same position.
  */
 class OrderTrackingStatusItem (
     val code: String? = null,
     private val stepStatus: String? = null,
     val eventOccursTime: String? = null,
     private val sequenceId: String? = null,
     val returnDeadline: String? = null,
     val installationDate: String? = null,
     private val timeSlot: String? = null,
     val deadlineNotification : String? = null,
   val  nd : String?=null,
    val type: StatusItemType,
    val stepState:StateViewValues
) : Parcelable {
    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderTrackingStatusItem) return false

        if (code != other.code) return false
        if (stepStatus != other.stepStatus) return false
        if (eventOccursTime != other.eventOccursTime) return false
        if (sequenceId != other.sequenceId) return false
        if (returnDeadline != other.returnDeadline) return false
        if (installationDate != other.installationDate) return false
        if (timeSlot != other.timeSlot) return false
        if (deadlineNotification != other.deadlineNotification) return false
        if (nd != other.nd) return false
        if (type != other.type) return false
        return stepState == other.stepState
    }

    /**
     * Each step multiplies by 31 and adds the next hash, and a null string adds 0. With all nine
     * strings null, the result stays 0 until type is added, giving 31 * type.hashCode() +
     * stepState.hashCode().
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (stepStatus?.hashCode() ?: 0)
        result = 31 * result + (eventOccursTime?.hashCode() ?: 0)
        result = 31 * result + (sequenceId?.hashCode() ?: 0)
        result = 31 * result + (returnDeadline?.hashCode() ?: 0)
        result = 31 * result + (installationDate?.hashCode() ?: 0)
        result = 31 * result + (timeSlot?.hashCode() ?: 0)
        result = 31 * result + (deadlineNotification?.hashCode() ?: 0)
        result = 31 * result + (nd?.hashCode()?:0)
        result = 31 * result + type.hashCode()
        result = 31 * result + stepState.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderTrackingStatusItem(code=$code, stepStatus=$stepStatus, eventOccursTime=$eventOccursTime, sequenceId=$sequenceId, returnDeadline=$returnDeadline, installationDate=$installationDate, timeSlot=$timeSlot, deadlineNotification=$deadlineNotification, nd=$nd, type=$type, stepState=$stepState)"
    }


    override fun writeToParcel(parcel: Parcel, i: Int) {
         parcel.writeString(code)
        parcel.writeString(stepStatus)
         parcel.writeString(eventOccursTime)
        parcel.writeString(sequenceId)
        parcel.writeString(returnDeadline)
         parcel.writeString(installationDate)
        parcel.writeString(timeSlot)
         parcel.writeString(deadlineNotification)
        parcel.writeString(nd)
        // Each enum is stored by its name, which is never null, so the !! on the matching valueOf
        // reads holds for parcels written here.
        parcel.writeString(type.name)
        parcel.writeString(stepState.name)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderTrackingStatusItem> {
        override fun createFromParcel(source: Parcel): OrderTrackingStatusItem {
            return OrderTrackingStatusItem(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                 source.readString(),
                StatusItemType.valueOf(source.readString()!!),
                StateViewValues.valueOf(source.readString()!!)
            )
        }

        /**
         * Supplies a null-filled array of the requested size when Parcel reads arrays of these
         * items.
         */
        override fun newArray(size: Int): Array<OrderTrackingStatusItem?> {
            return arrayOfNulls(size)
        }
    }

}
