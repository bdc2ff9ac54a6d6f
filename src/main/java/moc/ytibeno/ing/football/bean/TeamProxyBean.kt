/*
 * Immutable value type mixing one string consumption figure with two integer counts.
 */
package moc.ytibeno.ing.football.bean

data class TeamProxyBean(
    val consumption_beans: String,
    val number_of_collections : Int,
    val footprints: Int
)
