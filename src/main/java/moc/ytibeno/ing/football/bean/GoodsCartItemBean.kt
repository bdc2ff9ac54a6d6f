package moc.ytibeno.ing.football.bean

/**
 * isChoose, price and quantity are var, so an item is edited in place.
 */
data class GoodsCartItemBean(
    val product_sku_id: Int,
    var sku_id: Int,
    var product_id: Int,
    val id: Int,
    var isChoose: Boolean,//是否选中此项
    var car_id: Int,
    val product_attr: String,//商品规格
    val product_sub_title: String,//商品副标题
    val product_name: String,//商品名称
    val product_pic: String,//商品图片
    var price: String,//单价
    var quantity: Int//商品数量
)
