/*
 * Immutable turntable settings; every field except the integer is_start is a string.
 */
package moc.ytibeno.ing.football.bean

data class BigTurntableInfoBean(
        val end_time: String,
        val is_start: Int,
        val is_limit_number: String,
        val number: String,
        val start_time: String
)
