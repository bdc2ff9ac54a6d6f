package moc.ytibeno.ing.football.bean

data class ChooseQuestionBean(val url: String, val type: Int)
