/*
 * Holds one label string, the leaf level under ChildrenDTOX.
 */
package moc.ytibeno.ing.football.bean

data class ChildrenDTO(val label: String)
