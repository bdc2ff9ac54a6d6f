/*
 * Holds one record's product picture, names, draw time, status, prize type and goods id.
 */
package moc.ytibeno.ing.football.bean

data class RotorSubRecordData(
    val product_pic: String,
    val product_name: String,
    val draw_time: String,
    val show_name: String,
    val status: Int,
    val prize_type: Int,
    val shop_goods_id: Int
)
