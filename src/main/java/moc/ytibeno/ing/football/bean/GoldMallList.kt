/*
 * Holds a mutable list of GoldMallListData items and the total count.
 */
package moc.ytibeno.ing.football.bean

data class GoldMallList(val data: MutableList<GoldMallListData>, val total: Int)
