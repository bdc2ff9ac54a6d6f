/*
 * Holds a label and its ChildrenDTO list, the middle level of a tree.
 */
package moc.ytibeno.ing.football.bean

data class ChildrenDTOX(val label: String, val children: List<ChildrenDTO>)
