package moc.ytibeno.ing.football.mvp.question

import moc.ytibeno.ing.football.bean.QuestionListBean

/** onError's type is the page that failed (1: nothing to show), or 0 when clearing failed. */
interface FeedQuestionView {
    fun onQuestionSuccess(data: QuestionListBean?)

    fun onQuestionClearSuccess()

    fun onError(type: Int, errorMsg: String?)
}
