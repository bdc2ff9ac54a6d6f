/*
 * Shows question media: type 0 loads the URL as an image, and any other type loads a thumbnail
 * taken from the video URL and shows ivVideo over it.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.file.FileUtils
import com.common.library.util.glide.ImageUtils
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.ImagesVideo

class QuestionDetailAdapter : BaseQuickAdapter<ImagesVideo, BaseViewHolder>(R.layout.item_question_detail) {

    override fun convert(holder: BaseViewHolder, item: ImagesVideo) {
        // ivVideo is hidden for images so that a recycled video row does not keep it.
        if (item.type == 0) {
            holder.setVisible(R.id.ivVideo, false)
            ImageUtils.loadImage(item.url, holder.getView<ImageView>(R.id.ivImage))
        } else {
            ImageUtils.loadImage(FileUtils.getVideoThumb(item.url), holder.getView(R.id.ivImage))
            holder.setVisible(R.id.ivVideo, true)
        }
    }
}
