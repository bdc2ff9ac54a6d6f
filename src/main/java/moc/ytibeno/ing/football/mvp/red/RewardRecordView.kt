/*
 * Declares the callbacks the reward record screen receives from RewardRecordPresenter.
 */
package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.RotorSubRecordData

interface RewardRecordView {

    fun onRotorSuccess(data: List<RotorSubRecordData>, total: Int)

    fun onRotorLeadSuccess()

    fun onError(code: Int, errorMsg: String)

}
