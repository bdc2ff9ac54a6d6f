/*
 * Holds an uploaded file's int type and its url, which may be null.
 */
package moc.ytibeno.ing.football.bean

data class UploadQuestionBean(val type: Int, val url: String?)
