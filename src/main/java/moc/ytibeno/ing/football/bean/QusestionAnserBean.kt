/*
 * Holds a name and a content string, both read-only.
 */
package moc.ytibeno.ing.football.bean

data class QusestionAnserBean(val name: String, val content: String)
