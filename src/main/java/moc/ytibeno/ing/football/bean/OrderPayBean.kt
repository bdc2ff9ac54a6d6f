/*
 * Holds one order_sn string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class OrderPayBean(val order_sn: String)
