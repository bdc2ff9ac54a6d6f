/*
 * Callbacks TaskHomePresenter uses to deliver the task list or an error.
 */
package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.TaskHomeBean

interface TaskHomeView {

    fun onListSuccess(data: MutableList<TaskHomeBean>)

    fun onError(code: Int, errorMsg: String)
}
