/*
 * Holds one name string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class BasicAnnouncement(val name: String)
