/*
 * Describes a dashboard navigation entry and makes it Parcelable by hand. writeToParcel writes the
 * five fields in a fixed order, and the private Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The route enum travels as its name, and isLocal travels as 1 or 0.
 */
package com.eltara.ma.app.data.models.configuration

import android.os.Parcel
import android.os.Parcelable
import com.eltara.ma.app.ui.dashboard.DashboardRoute

class NavItem(
    val title: String,
    val route: DashboardRoute,
    val icon: Int = 0,
    val url: String = "",
    val isLocal: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in the private constructor exactly, so adding or
     * reordering a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Only the constant's name is stored, and reading uses valueOf on it, so a name not
        // present in DashboardRoute throws when the parcel is read.
        dest.writeString(route.name)
        dest.writeInt(icon)
        dest.writeString(url)
        dest.writeInt(if (isLocal) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavItem) return false

        if (title != other.title) return false
        if (route != other.route) return false
        if (icon != other.icon) return false
        if (url != other.url) return false
        if (isLocal != other.isLocal) return false

        return true
    }

    /**
     * It combines the same five fields that equals compares, so equal items always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + icon
        result = 31 * result + url.hashCode()
        result = 31 * result + isLocal.hashCode()
        return result
    }

    override fun toString(): String =
        "NavItem(title=$title, route=$route, icon=$icon, url=$url, isLocal=$isLocal)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavItem> = object : Parcelable.Creator<NavItem> {
            override fun createFromParcel(`in`: Parcel) = NavItem(`in`)
            override fun newArray(size: Int) = arrayOfNulls<NavItem>(size)
        }
    }

    /**
     * Each readString result is forced non-null with !!; this holds because writeToParcel writes
     * only non-null strings.
     */
    private constructor(`in`: Parcel): this(
        title = `in`.readString()!!,
        route = DashboardRoute.valueOf(`in`.readString()!!),
        icon = `in`.readInt(),
        url = `in`.readString()!!,
        isLocal = (`in`.readInt() != 0)
    )
}
