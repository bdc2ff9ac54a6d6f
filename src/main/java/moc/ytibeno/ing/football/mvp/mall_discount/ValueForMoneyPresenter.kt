/*
 * Presenter bound to ValueForMoneyView that adds nothing beyond BasePresenter.
 */
package moc.ytibeno.ing.football.mvp.mall_discount

import com.common.library.base.BasePresenter

class ValueForMoneyPresenter : BasePresenter<ValueForMoneyView>()
