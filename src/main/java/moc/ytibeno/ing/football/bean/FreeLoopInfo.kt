/*
 * Holds purchase and active-member counts, prices and messages; some counts are strings, others
 * ints.
 */
package moc.ytibeno.ing.football.bean

data class FreeLoopInfo(
    val purchases: Int,
    val purchasing_price: String,
    val buy_msg: String,
    val active_msg: String,
    val number_of_active_subordinates: Int,
    val active_status: Int,
    val poor_number_of_people: String
)
