/*
 * Copies result and resultStatus out of a result map; a missing key gives null.
 */
package moc.ytibeno.ing.football.bean

class PayResult(rawResult: Map<String?, String?>) {
    val result = rawResult["result"]
    val resultStatus = rawResult["resultStatus"]
}
