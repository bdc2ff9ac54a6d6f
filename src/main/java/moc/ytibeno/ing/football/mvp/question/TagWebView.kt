/*
 * Callbacks for TagWebViewPresenter: a common problem answer, a business detail, or an error with
 * a type code and message.
 */
package moc.ytibeno.ing.football.mvp.question

import moc.ytibeno.ing.football.bean.BussnissDetailBean
import moc.ytibeno.ing.football.bean.QusestionAnserBean

interface TagWebView {
    fun onQuestionAnswerSuccess(data: QusestionAnserBean?)

    fun onBusinessDetail(questionBean:BussnissDetailBean)

    fun onError(type:Int, errorMsg: String)
}
