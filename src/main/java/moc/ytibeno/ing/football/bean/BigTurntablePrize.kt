/*
 * One turntable prize entry that nests a Prizes object beside its prizes_id; probability and value
 * are strings.
 */
package moc.ytibeno.ing.football.bean

data class BigTurntablePrize(
        val created_at: String,
        val id: Int,
        val prizes: Prizes,
        val prizes_id: Int,
        val probability: String,
        val quantity: Int,
        val updated_at: String,
        val value: String
)
