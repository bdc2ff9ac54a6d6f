/*
 * Holds a user's profile fields as given; service_data wraps a single string value in ServiceData.
 */
package moc.ytibeno.ing.football.util

data class UserInfo(
    val icon: String,
    val nickname: String,
    val share_code: String,
    val gold_points: String,
    val integral: String,
    val certification: Int,
    val member_level_name: String,
    val service_data: ServiceData
) {
    data class ServiceData(val value: String)
}
