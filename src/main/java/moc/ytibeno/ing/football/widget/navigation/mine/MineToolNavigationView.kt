/*
 * Binds a MineToolBean to a navigation item: the base class binding runs first, then the item's
 * resId becomes the icon and its title the label.
 */
package moc.ytibeno.ing.football.widget.navigation.mine

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import moc.ytibeno.ing.football.widget.navigation.NavigationView

class MineToolNavigationView(
    context: Context, attrs: AttributeSet?
) : NavigationView<MineToolBean>(context, attrs) {
    override fun loadData(item: MineToolBean, image: ImageView, textView: TextView) {
        // Base binding runs first, so the two assignments below win if it also sets these views.
        super.loadData(item, image, textView)
        image.setImageResource(item.resId)
        textView.text = item.title
    }
}
