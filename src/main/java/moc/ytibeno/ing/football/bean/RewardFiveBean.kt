/*
 * Holds one reward's image and name; only name is shown in the draw toast.
 */
package moc.ytibeno.ing.football.bean

data class RewardFiveBean(val image: String, val name: String)
