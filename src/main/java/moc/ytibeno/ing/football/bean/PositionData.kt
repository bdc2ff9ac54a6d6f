/*
 * Holds ids, quality, combat power and a nested player's image and name; only choose can change
 * after creation.
 */
package moc.ytibeno.ing.football.bean

data class PositionData(
    val id: Int,
    val hadId: Int,
    val quality: Int,
    val actual_combat_power: Int,
    val is_same: Int,
    var choose: Boolean,
    val football_players: FootballPlayers
) {
    data class FootballPlayers(val main_image: String, val name: String)
}
