/*
 * Groups the home screen's ads, announcements, categories, event areas and navigation lists.
 */
package moc.ytibeno.ing.football.bean

data class HomeDataBean(
    val advertise: List<Advertise>,//广告
    val announcement_lists: List<AnnouncementLists>,//公告
    val categories_info: List<CategoriesInfo>,//品类
    val event_area_information: List<EventAreaInformation>,//赛事
    val navigation: List<Navigation>//顶部图
)
