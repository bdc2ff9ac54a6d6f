package moc.ytibeno.ing.football.mvp.question

import moc.ytibeno.ing.football.bean.QuestionBean
import moc.ytibeno.ing.football.bean.QuestionClsBeanItem

/** type is the one given to OftenQuestionPresenter.commonProblem: 0 common list, 1 one category, 2 search. */
interface OftenQuestionView {
    fun onQuestionSuccess(type: Int, data: QuestionBean?)

    fun onClsSuccess(data: MutableList<QuestionClsBeanItem>?)

    fun onError(type: Int, errorMsg: String?)
}
