/*
 * Pairs a cart's total amount with its editable list of items.
 */
package moc.ytibeno.ing.football.bean

data class GoodsCartListsBean(
    val amount: String,//总价
    val goods_lists: MutableList<GoodsCartItemBean>
)
