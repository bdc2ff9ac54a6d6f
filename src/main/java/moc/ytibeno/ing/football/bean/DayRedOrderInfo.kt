/*
 * Holds a name and a number, both kept as strings.
 */
package moc.ytibeno.ing.football.bean

data class DayRedOrderInfo(val name: String, val number: String)
