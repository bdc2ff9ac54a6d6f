/*
 * Immutable value type grouping a task's display text, icon, integer condition and integer id.
 */
package moc.ytibeno.ing.football.bean

data class TaskItemBean(
    val describe: String,
    val finished_condition: Int,
    val icon: String,
    val name: String,
    val task_id: Int
)
