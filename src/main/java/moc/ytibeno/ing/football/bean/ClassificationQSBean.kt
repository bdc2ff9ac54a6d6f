package moc.ytibeno.ing.football.bean

/**
 * Category record; isChoose is its only var and counts in equals and hashCode.
 */
data class ClassificationQSBean (
        val id : Int,
        val parent_id : Int,
        val name : String,
        val level : Int,
        val product_count : Int,
        val nav_status : Int,
        val show_status : Int,
        val sort : Int,
        val description : String,
        val keywords : String,
        val icon : String,
        var isChoose:Boolean,
        val updated_at : String,
        val created_at : String
)
