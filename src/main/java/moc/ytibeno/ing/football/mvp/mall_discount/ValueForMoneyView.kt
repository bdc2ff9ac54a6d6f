/*
 * Interface with no callbacks, used as ValueForMoneyPresenter's view type.
 */
package moc.ytibeno.ing.football.mvp.mall_discount

interface ValueForMoneyView
