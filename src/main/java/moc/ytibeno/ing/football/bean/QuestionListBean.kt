/*
 * Holds one page of entries, each an id, status and creation time, plus the current page and the
 * total.
 */
package moc.ytibeno.ing.football.bean

data class QuestionListBean(
    val data: MutableList<ListDataBean>,
    val current_page: Int,
    val total: Int
) {
    data class ListDataBean(val id: Int, val status: Int, val created_at: String)
}
