/*
 * Holds four mutable int ids and a quantity, each defaulting to 0, so it can be built empty.
 */
package moc.ytibeno.ing.football.bean

data class DownCartItemBean(
    var car_id: Int = 0,
    var product_id: Int = 0,
    var quantity: Int = 0,
    var sku_id: Int = 0
)
