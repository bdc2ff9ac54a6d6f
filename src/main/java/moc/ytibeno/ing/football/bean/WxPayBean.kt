/*
 * Holds payment request fields as strings; package_ and packageX are two separate fields.
 */
package moc.ytibeno.ing.football.bean

data class WxPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val package_: String,
    val packageX: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
