/*
 * Takes resultStatus straight from the map, splits result on & into key=value pairs, and looks up
 * three keys.
 */
package moc.ytibeno.ing.football.bean

class AuthResult(rawResult: Map<String?, String?>, removeBrackets: Boolean) {
    val resultStatus = rawResult["resultStatus"]
    private val values = rawResult["result"].orEmpty().split("&").associate {
        // A piece without = gets an empty value; with removeBrackets, a="1" gives a to 1.
        val value = it.substringAfter("=", "")
        it.substringBefore("=") to if (removeBrackets) value.removeSurrounding("\"") else value
    }
    val resultCode = values["result_code"]
    val alipayOpenId = values["alipay_open_id"]
    val user_id = values["user_id"]
}
