/*
 * Fills NavigationView cells from HomeBuyTypeBean items, loading each url into the icon through
 * ImageUtils and showing title as the label. Row layout, the more cell and tap handling come from
 * NavigationView.
 */
package moc.ytibeno.ing.football.widget.navigation.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.widget.navigation.NavigationView

class HomeBuyTypeNavigationView : NavigationView<HomeBuyTypeBean> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun loadData(item: HomeBuyTypeBean, image: ImageView, textView: TextView) {
        super.loadData(item, image, textView)
        ImageUtils.loadImage(item.url, image)
        textView.text = item.title
    }
}
