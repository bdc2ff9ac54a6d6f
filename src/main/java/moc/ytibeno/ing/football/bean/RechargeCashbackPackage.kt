/*
 * Holds a money string with an index and a status.
 */
package moc.ytibeno.ing.football.bean

data class RechargeCashbackPackage(val money: String, val index: Int, val status: Int)
