/*
 * Holds one task entry with several URL fields (an_url, ios_url, functional_url, url), an icon,
 * and integer sort, status and type codes.
 */
package moc.ytibeno.ing.football.bean

/**
 * All fields are val, so changing an entry needs copy().
 */
data class TaskHomeBean(
    val an_url:String,
    val created_at:String,
    val describe:String,
    val functional_connection:Int,
    val functional_url:String,
    val icon:String,
    val id:Int,
    val ios_url:String,
    val name:String,
    val sort:Int,
    val status:Int,
    val type:Int,
    val updated_at:String,
    val url:String
)
