/*
 * Holds one parsed list item plus totalTime, isPause and isSkip. These three are declared outside
 * the constructor, so equals, hashCode and copy ignore them.
 */
package moc.ytibeno.ing.football.bean

data class GoldMallListData(
    val has_product: HasProduct?,
    val number_of_virtual_participants: String,
    val lottery_information: LotteryInformation?,
    val draw_time: Long,
    val before_draw: Int,
    var status: Int
) {
    var totalTime: Long = 0
    var isPause: Boolean = false
    var isSkip: Boolean = false

    data class LotteryInformation(val number_of_copies: Int, val probability_of_winning: String)
}
