package moc.ytibeno.ing.football.bean

/*
  video_url: 公示视频
  goods_info: 商品信息
  subsidies: 补贴金额
  order_lists: 列表
 */
data class BasicInformationBean(val video_url:String,val subsidies:String,val goods_info:BasicInforGoodsBean,
                                val order_lists:List<BasicInforOrderItemBean>)
