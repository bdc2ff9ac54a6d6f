/*
 * Holds gold_points and balance as strings, not numbers.
 */
package moc.ytibeno.ing.football.bean

data class GoldInfoBean(val gold_points: String, val balance: String)
