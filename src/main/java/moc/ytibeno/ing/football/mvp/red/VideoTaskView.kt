package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.DayRedInfo
import moc.ytibeno.ing.football.bean.DayRedOrderInfo

interface VideoTaskView {

    fun onInfoSuccess(isRefresh: Boolean, data: DayRedInfo)

    fun onError(code: Int, message: String)

    fun onDayRedOrderSuccess(data: DayRedOrderInfo?)
}
