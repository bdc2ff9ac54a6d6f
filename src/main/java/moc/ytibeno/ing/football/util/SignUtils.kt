package moc.ytibeno.ing.football.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import moc.ytibeno.ing.football.widget.marqueen.SimpleMF
import moc.ytibeno.ing.football.widget.marqueen.SimpleMarqueeView

object SignUtils {
    /** Fills a marquee from the factory, each item sliding in from the right as the one before slides out to the left. */
    @JvmStatic
    fun setMarqueeHor(view: SimpleMarqueeView, factory: SimpleMF<*>) {
        view.inAnimation = slide(1f, 0f)
        view.outAnimation = slide(0f, -1f)
        view.setMarqueeFactory(factory)
    }

    private fun slide(from: Float, to: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
    ).apply { duration = 500 }
}
