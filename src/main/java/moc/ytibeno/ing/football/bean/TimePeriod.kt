/*
 * Immutable value type with four Long time-period fields, equal only when all four match.
 */
package moc.ytibeno.ing.football.bean

data class TimePeriod(
    val time_period_1: Long,
    val time_period_2: Long,
    val time_period_3: Long,
    val time_period_4: Long
)
