/*
 * Supplies banner pages built in code as bare ImageViews, starting from an empty list, and loads
 * each advertisement's pic into its page.
 */
package moc.ytibeno.ing.football.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.common.library.util.glide.ImageUtils
import com.youth.banner.adapter.BannerAdapter

import moc.ytibeno.ing.football.bean.Advertise

class Home2BannerAdapter : BannerAdapter<
        Advertise, Home2BannerAdapter.BannerViewHolder>(ArrayList<Advertise>()) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent?.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }

    /**
     * The holder keeps the ImageView, which is also its item view, so onBindView needs no view
     * lookup.
     */
    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onBindView(holder: BannerViewHolder?, data: Advertise?, position: Int, size: Int) {
        /**
         * Holder and data may be null here, and both are passed on as they are.
         */
        ImageUtils.loadImage(data?.pic, holder?.imageView)
    }
}
