package session

import java.util.Calendar
import java.util.TimeZone

/**
 * Morning or afternoon, by the clock of the agencies (GMT+1).
 */
object DayPeriod {
    fun isMorning(): Boolean =
        Calendar.getInstance(TimeZone.getTimeZone("GMT+1")).get(Calendar.HOUR_OF_DAY) < 12
}
