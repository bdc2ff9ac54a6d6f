/*
 * Holds a single pic string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class Advertise(val pic: String)
