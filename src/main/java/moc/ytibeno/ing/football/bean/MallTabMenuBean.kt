/*
 * Holds a tab name and a mutable pos that can change after creation.
 */
package moc.ytibeno.ing.football.bean

data class MallTabMenuBean(val name: String, var pos: Int)
