/*
 * Holds one page of store results: page counters and URLs plus the StoreItemBean entries in data.
 */
package moc.ytibeno.ing.football.bean

/**
 * data is a MutableList, so entries can be added or removed.
 */
data class StoreListBean(
    val current_page: Int,
    val per_page:Int,
    val last_page:Int,
    val product_sn: String,
    val price:String,
    val commission_price:String,
    val path:String,
    var from:Int,
    val last_page_url:String,
    val first_page_url:String,
    val data: MutableList<StoreItemBean>
)
