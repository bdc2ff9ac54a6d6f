/*
 * Holds one message's icon, nickname and describe text for the scrolling strip.
 */
package moc.ytibeno.ing.football.bean

data class RewardMessage(val icon: String, val nickname: String, val describe: String)
