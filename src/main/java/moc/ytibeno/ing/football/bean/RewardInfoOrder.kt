/*
 * Holds free and pending flip counts and the association_id used when flipping.
 */
package moc.ytibeno.ing.football.bean

data class RewardInfoOrder(val free_flops: Int, val flop_num: Int, val association_id: Int)
