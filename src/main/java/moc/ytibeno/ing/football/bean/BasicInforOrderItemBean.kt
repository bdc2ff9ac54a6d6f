/*
 * Holds one describe string; as a data class it compares by that value.
 */
package moc.ytibeno.ing.football.bean

data class BasicInforOrderItemBean(val describe: String)
