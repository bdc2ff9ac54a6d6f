/*
 * Immutable value type carrying three integer status fields, compared by value as a data class.
 */
package moc.ytibeno.ing.football.bean

data class TaskRewardBean(
    val is_newcomer_red_envelope: Int,
    val is_first_login: Int,
    val sign_in_today: Int
)
