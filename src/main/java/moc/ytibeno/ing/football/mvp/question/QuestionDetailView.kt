package moc.ytibeno.ing.football.mvp.question

import moc.ytibeno.ing.football.bean.FeedDetailBean

interface QuestionDetailView {
    fun onQuestionDetailSuccess(data: FeedDetailBean?)

    fun onError(type: Int, msg: String?)
}
