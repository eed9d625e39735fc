/*
 * Turns one agency response item into values ready for display: a phone string, a localized name
 * and address, a map position, per-day schedule rows, whether the agency is open now, and today's
 * closing time. Every property is computed once in the constructor from the wrapped item, so
 * isOpen and closeTime reflect the moment of construction. TextBindings.isFrench picks French or
 * Arabic fields. DayPeriod.isMorning picks the morning or afternoon slot. Schedules are indexed
 * with Monday first and Sunday last.
 */
package com.eltara.ma.app.data.models.agence

import com.google.android.gms.maps.model.LatLng
import com.eltara.ma.app.common.design.TextBindings
import session.DayPeriod
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AgenItemSimplifier(private val item: AgenceResponseItem) {

    val agenceId: Int? = item.id
    val phone: String? = buildPhone()
    val scheduleList: List<ScheduleItem> = buildScheduleList()
    val name: String = "${item.name} - ${if (TextBindings.isFrench) item.district?.nameFr else item.district?.nameAr}"
    val address: String? = if (TextBindings.isFrench) item.addressFr else item.addressAr
    val filters: List<String>? = item.filters
    /**
     * Coordinates that do not parse as numbers fall back to 0.0.
     */
    val location: LatLng = LatLng(
        item.latitude.toDoubleOrNull() ?: 0.0,
        item.longitude.toDoubleOrNull() ?: 0.0
    )
    /**
     * Evaluated only at construction, so a later check of the open state needs a new instance.
     */
    val isOpen: Boolean = checkIsOpen()
    val closeTime: String? = computeCloseTime()

    /** Compares the given (French) day name with today's day name, ignoring case. */
    fun isToday(day: String?): Boolean {
        // A null day gives false, since the display name compared against is never null.
        val displayName = LocalDate.now(ZoneId.of("Africa/Tunis")).dayOfWeek
            .getDisplayName(TextStyle.FULL, Locale.CANADA_FRENCH)
        val upperDay = day?.uppercase(Locale.ROOT)
        return upperDay == displayName!!.uppercase(Locale.ROOT)
    }

    fun checkIsOpen(): Boolean {
        var open = false
        try {
            val format: DateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
            val now = Calendar.getInstance()
            now.timeZone = TimeZone.getTimeZone("GMT+1")
            val hour = now.get(Calendar.HOUR_OF_DAY)
            // Calendar numbers Sunday 1 and Monday 2. Moving Sunday to 8 lets dayOfWeek - 2 map
            // Monday through Sunday to indexes 0 through 6, so Sunday gives 8 - 2 = 6.
            var dayOfWeek = now.get(Calendar.DAY_OF_WEEK)
            if (dayOfWeek == Calendar.SUNDAY) {
                dayOfWeek += 7
            }
            Timber.tag("tag").d("checkIsOpen: %s", dayOfWeek)
            val openCalendar = Calendar.getInstance()
            val closeCalendar = Calendar.getInstance()
            // Calendar.MONDAY (2) is the first entry of the schedule list
            val openDate = format.parse(
                item.schedules?.get(dayOfWeek - 2)?.openingHours
                    ?.get(if (DayPeriod.isMorning()) 0 else 1)?.opening ?: ""
            )!!
            // Reads the same day and slot as openDate, so both ends of the range come from one
            // opening slot.
            val closeDate = format.parse(
                item.schedules?.get(dayOfWeek - 2)?.openingHours
                    ?.get(if (DayPeriod.isMorning()) 0 else 1)?.closing ?: ""
            )!!
            openCalendar.time = openDate
            closeCalendar.time = closeDate
            // Compares hours and minutes, with both ends counted as open. With opening 08:30 and
            // closing 12:00, a time of 12:45 or 08:05 counts as closed.
            val nowMinutes = hour * 60 + now.get(Calendar.MINUTE)
            val openMinutes = openCalendar.get(Calendar.HOUR_OF_DAY) * 60 + openCalendar.get(Calendar.MINUTE)
            val closeMinutes = closeCalendar.get(Calendar.HOUR_OF_DAY) * 60 + closeCalendar.get(Calendar.MINUTE)
            open = !(nowMinutes < openMinutes || nowMinutes > closeMinutes)
        } catch (e: Exception) {
            // Any failure here, including an index outside the schedules list, is only logged, and
            // the agency is reported as closed.
            Timber.tag("DateFormat").e(e)
        }
        return open
    }

    fun computeCloseTime(): String? {
        val now = Calendar.getInstance()
        now.timeZone = TimeZone.getTimeZone("GMT+1")
        var dayOfWeek = now.get(Calendar.DAY_OF_WEEK)
        // Uses the same Sunday-to-8 shift as checkIsOpen, so both methods read the same schedule
        // entry.
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek += 7
        }
        Timber.tag("tag").d("checkIsOpen: %s", dayOfWeek)
        // Uses the first period's closing time in the morning and the second's otherwise. A day
        // missing from the schedules, e.g. Sunday in a Monday-to-Saturday list, gives null.
        return if (DayPeriod.isMorning()) {
            item.schedules?.getOrNull(dayOfWeek - 2)?.openingHours?.get(0)?.closing
        } else {
            item.schedules?.getOrNull(dayOfWeek - 2)?.openingHours?.get(1)?.closing
        }
    }

    /** Joins all phone numbers with a bullet separator. */
    fun buildPhone(): String? {
        // A null or empty phones list gives null. For ["05", "06"] the
        // result is "05 ● 06".
        var result = item.phones?.firstOrNull()
        // Starts at 1 because the first number already seeds result.
        var i = 1
        while (i < (item.phones?.size ?: 0)) {
            result = result + " \u25cf " + item.phones!![i]
            i++
        }
        return result
    }

    fun buildScheduleList(): List<ScheduleItem> {
        val list = ArrayList<ScheduleItem>()
        val schedules = item.schedules
        if (schedules != null) {
            for (schedule in schedules) {
                val scheduleItem = ScheduleItem()
                scheduleItem.day = if (TextBindings.isFrench) schedule.dayFr else schedule.dayAr
                // Index 0 is the morning slot and index 1 the afternoon slot, so a row reads like
                // "08:00-12:00, 14:00-17:00".
                val morningOpening = schedule.openingHours?.get(0)?.opening
                val morningClosing = schedule.openingHours?.get(0)?.closing
                val afternoonOpening = schedule.openingHours?.get(1)?.opening
                val afternoonClosing = schedule.openingHours?.get(1)?.closing
                scheduleItem.hours = "$morningOpening-$morningClosing, $afternoonOpening-$afternoonClosing"
                // Matches on the French day name whatever the display language, because isToday
                // compares against a French weekday name.
                scheduleItem.currentDay = isToday(schedule.dayFr)
                list.add(scheduleItem)
            }
        }
        // Keeps the schedules' order, and a null schedules list gives an empty list.
        return list
    }
}
