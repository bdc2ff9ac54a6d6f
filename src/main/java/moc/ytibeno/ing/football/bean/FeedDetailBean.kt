/*
 * Holds a feedback description and media, the status, and the reply with its own media.
 */
package moc.ytibeno.ing.football.bean

data class FeedDetailBean(
    val description: String,
    val images_video: List<ImagesVideo>,
    val status: Int,
    val reply_description: String,
    val reply_images_video: List<ImagesVideo>
)
