/*
 * Holds an id, a name and an images string, all read-only.
 */
package moc.ytibeno.ing.football.bean

data class DataDTO(
    val id: Int,
    val name: String,
    val images: String
)
