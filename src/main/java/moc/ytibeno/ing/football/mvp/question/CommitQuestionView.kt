package moc.ytibeno.ing.football.mvp.question

import moc.ytibeno.ing.football.bean.QuestionCommitBean

interface CommitQuestionView {
    /** type is the file's (0 picture, 1 video), data the URL the server keeps it under. */
    fun onUploadSuccess(type: Int, data: String?)

    fun onQuestionCommitSuccess(data: QuestionCommitBean?)

    fun onError(type: Int, msg: String?)
}
