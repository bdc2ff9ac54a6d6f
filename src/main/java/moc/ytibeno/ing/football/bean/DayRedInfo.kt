/*
 * Holds four read-only int values: remaining times, a flag, an interval and a schedule.
 */
package moc.ytibeno.ing.football.bean

data class DayRedInfo(
    val remaining_times: Int,
    val is_red_envelope: Int,
    val red_envelope_interval_time: Int,
    val schedule: Int
)
