/*
 * Holds one store's details: name, icon, phone, hours, address, coordinates, creation time and
 * carousel images.
 */
package moc.ytibeno.ing.football.bean

/**
 * Every field is non-null, so each value must be present when an instance is built; longitude and
 * latitude stay strings and need parsing before any numeric use.
 */
data class storeDetailsInfo (
            val id:Int,
                      val name:String,//店铺名称
                      val icon:String,//图片
                      val phone:String,//电话
                      val business_hours:String,//营业时间
                      val province:String,//省
                      val city:String,//市
                      val area:String,//区
                      val detailed_address:String,//详细地址
                      val lng:String,//经度
                      val lat:String,//纬度
                      val created_at:String,//创建时间
                      val carousel_chart:List<String>//轮播图
        )
