/*
 * Holds a prize's id, name and image; the id finds the prize's panel slot.
 */
package moc.ytibeno.ing.football.bean

data class RewardItemBean(val id: Int, val name: String, val image: String)
