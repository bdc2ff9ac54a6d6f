/*
 * Holds one detailed string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class BussnissDetailBean(val detailed: String)
