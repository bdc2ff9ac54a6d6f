/*
 * Holds one pic string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class BasicInforGoodsBean(val pic: String)
