/*
 * Holds an option's id, name, money, type and index, a mutable choose flag, and a nullable
 * cashback list.
 */
package moc.ytibeno.ing.football.bean

data class VipInoBeanItem(
    val id: Int,
    val name: String,
    val money: String,
    val type: Int,
    val index: Int,
    var choose: Boolean,
    val recharge_cashback_package: MutableList<RechargeCashbackPackage>?
)
