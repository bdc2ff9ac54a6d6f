/*
 * Holds one member's id, nickname and avatar icon string.
 */
package moc.ytibeno.ing.football.bean

data class HasMember(
    val icon: String,//头像
    val id: Int,
    val nickname: String
)
