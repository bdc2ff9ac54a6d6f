/*
 * Immutable value type: balance and amount totals held as strings, with new_flop_num as Int.
 */
package moc.ytibeno.ing.football.bean

data class TurntableStatistics(
    val balance: String,
    val estimated_amount: String,
    val new_flop_num: Int,
    val gold_coin_all: String,
    val money_all: String
)
