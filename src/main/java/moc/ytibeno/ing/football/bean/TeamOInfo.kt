/*
 * Immutable pair of integer team-leader fields; equality and copy come from the data class.
 */
package moc.ytibeno.ing.football.bean

data class TeamOInfo(
    val team_leader: Int,
    val team_leader_reward: Int
)
