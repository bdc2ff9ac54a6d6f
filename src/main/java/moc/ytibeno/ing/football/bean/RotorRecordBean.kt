/*
 * Holds one page of record entries and the total count.
 */
package moc.ytibeno.ing.football.bean

data class RotorRecordBean(val data: List<RotorSubRecordData>, val total: Int)
