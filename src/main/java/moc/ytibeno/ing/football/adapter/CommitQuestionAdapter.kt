/*
 * Lists the attachments of a feedback question as tiles. Type -1 is the add placeholder, type 0 is
 * an image loaded from its url, and any other type is a video shown by its local thumbnail with a
 * play mark. The delete icon is registered for child clicks. The three queries let the caller
 * check for the placeholder, for a type 1 video, and for the number of real attachments.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.file.FileUtils
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.ChooseQuestionBean

class CommitQuestionAdapter : BaseQuickAdapter<ChooseQuestionBean, BaseViewHolder>(R.layout.item_question_choose) {

    init {
        addChildClickViewIds(R.id.ivDel)
    }

    override fun convert(holder: BaseViewHolder, item: ChooseQuestionBean) {
        if (item.type == -1) {
            holder.setVisible(R.id.ivDel, false)
            holder.setVisible(R.id.ivVideo, false)
            ImageUtils.loadImage(R.mipmap.ic_add_img, holder.getView<ImageView>(R.id.ivImage))
        } else {
            holder.setVisible(R.id.ivDel, true)
            if (item.type == 0) {
                holder.setVisible(R.id.ivVideo, false)
                ImageUtils.loadImage(item.url, holder.getView<ImageView>(R.id.ivImage))
            } else {
                ImageUtils.loadImage(FileUtils.getVideoLocalThumb(item.url), holder.getView<ImageView>(R.id.ivImage))
                holder.setVisible(R.id.ivVideo, true)
            }
        }
    }

    val isHadAddFlag: Boolean
        get() {
            for (bean in data) {
                if (bean.type == -1) {
                    return true
                }
            }
            return false
        }

    /**
     * Only type 1 counts here, although convert draws any type other than -1 and 0 as a video.
     */
    val isHadVideoFlag: Boolean
        get() {
            for (bean in data) {
                if (bean.type == 1) {
                    return true
                }
            }
            return false
        }

    /**
     * Counts every tile except the placeholder; for example, an image, a video and the placeholder
     * give 2.
     */
    fun contentSize(): Int {
        var size = 0
        for (bean in data) {
            if (bean.type != -1) {
                size++
            }
        }
        return size
    }
}
