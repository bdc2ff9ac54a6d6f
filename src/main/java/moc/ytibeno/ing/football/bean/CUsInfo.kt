/*
 * Holds logo, qrcode, name and phone strings, all non-null and read-only.
 */
package moc.ytibeno.ing.football.bean

data class CUsInfo(
    val logo: String,
    val qrcode: String,
    val name: String,
    val phone: String
)
