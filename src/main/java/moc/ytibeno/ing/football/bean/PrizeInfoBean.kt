/*
 * Holds a prize's id, type, image, names and contens text, all read-only.
 */
package moc.ytibeno.ing.football.bean

data class PrizeInfoBean(
    val id: Int,
    val type: Int,
    val image: String,
    val name: String,
    val football_player_name: String,
    val contens: String
)
