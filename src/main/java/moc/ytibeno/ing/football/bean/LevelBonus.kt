/*
 * Holds five level amounts, level_1 to level_5, each kept as a string.
 */
package moc.ytibeno.ing.football.bean

data class LevelBonus(
    val level_1: String,
    val level_2: String,
    val level_3: String,
    val level_4: String,
    val level_5: String
)
