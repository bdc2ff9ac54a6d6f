/*
 * Describes one goods entry from a ClassGoodsItemBean page, with every price kept as a string.
 */
package moc.ytibeno.ing.football.bean

/**
 * type is the only var, and it counts in equals and hashCode.
 */
data class ClassGoodsListsBean (
        val id:Int,
        val parent_id:Int,
        val sale:Int,
        val name:String,
        val pic:String,
        val product_sn:String,
        val price:String,
        val commission_price:String,
        val icon:String,
        var type:Int,
        val original_price:String,
        val promotion_price:String,
        val sub_title:String
)
