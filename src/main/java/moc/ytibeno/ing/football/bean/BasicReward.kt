/*
 * Immutable reward record; the data class supplies equals, hashCode and copy.
 */
package moc.ytibeno.ing.football.bean

data class BasicReward(val count:Int,val interval_time:String,val remaining_interval:Int,val status:Int)
