/*
 * Immutable value type: increase, gain and card-value figures kept as strings, plus an
 * IncrementLineChart list; data-class equality also compares that list element by element.
 */
package moc.ytibeno.ing.football.bean

data class TeamStartQSBean(
    val increase_in_the_past_month: String,
    val increase_in_the_past_week: String,
    val increment_line_chart: List<IncrementLineChart>,
    val single_card_value: String,
    val today_gain: String,
    val total_increase: String
)
