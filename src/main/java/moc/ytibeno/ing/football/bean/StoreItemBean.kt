/*
 * Holds one store record, with coordinates and commission price kept as strings rather than
 * numbers.
 */
package moc.ytibeno.ing.football.bean

/**
 * status is the only var, so it can be updated in place.
 */
data class StoreItemBean(
    val id: Int,
    val parent_id: Int,
    val phone: String,
    val name: String,
    val icon:String,
    val lng: String,
    val lat: String,
    val commission_price: String,
    val detailed_address: String,
    var status: Int,
    val area: String,
    val city: String,
    val province: String
)
