/*
 * Holds one media entry: an int type and its url.
 */
package moc.ytibeno.ing.football.bean

data class ImagesVideo(val type: Int, val url: String)
