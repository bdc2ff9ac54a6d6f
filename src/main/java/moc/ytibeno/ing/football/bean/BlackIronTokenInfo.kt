/*
 * Immutable record of Long time bounds plus integer counts and statuses, with value equality and
 * copy from the data class.
 */
package moc.ytibeno.ing.football.bean

/**
 * The day, overall and collection windows each have a start and an end field, all stored as Long.
 */
data class BlackIronTokenInfo(val day_end_time: Long, val day_start_time: Long,
                              val end_time: Long, val is_receive: Int,
                              val recommended_number: Int, val black_iron_token_status: Int,
                              val son_count: Int,
                              val collection_start_time: Long, val collection_end_time: Long,
                              val start_time: Long)
