/*
 * Holds issued and not-issued card counts, with the total value kept as a string.
 */
package moc.ytibeno.ing.football.bean

data class TCardValueBean(
    val issued_card:Int,
    val not_issued:Int,
    val total_value_of_collectorsCards:String,
)
