/*
 * Holds coordinates and address parts, all nullable and defaulting to null, so it can be built
 * empty.
 */
package moc.ytibeno.ing.football.bean

data class LocationBeanDetail(
    var longitude: String? = null,
    var latitude: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null
)
