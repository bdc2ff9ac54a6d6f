/*
 * Fills NavigationView cells from DataDTO items. name becomes the label and images is loaded into
 * the icon through ImageUtils, while layout, padding, the more cell and clicks stay in
 * NavigationView.
 */
package moc.ytibeno.ing.football.widget.navigation.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.bean.DataDTO
import moc.ytibeno.ing.football.widget.navigation.NavigationView

class HomeGoodsTypeNavigationView : NavigationView<DataDTO> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun loadData(item: DataDTO, image: ImageView, textView: TextView) {
        super.loadData(item, image, textView)
        textView.text = item.name
        ImageUtils.loadImage(item.images, image)
    }

}
