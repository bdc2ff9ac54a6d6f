/*
 * Receives a goods page or an error from MallGoodsListPresenter.
 */
package moc.ytibeno.ing.football.mvp.fragment

import moc.ytibeno.ing.football.bean.GoodsBean

interface MallGoodsListView {
    fun onGoodsSuccess(goodsBean: GoodsBean?)
    fun onError(code: Int, errorMsg: String)
}
