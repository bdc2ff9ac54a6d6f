/*
 * Groups the turntable prize list with start state, remaining times and next time.
 */
package moc.ytibeno.ing.football.bean

data class BigTurntableListBean(
        val bigTurntable_prizes: List<BigTurntablePrize>,
        val is_start: Int,
        val remaining_times: Int,
        val next_time: String,
        val prizeCollectionLottery: String
)
