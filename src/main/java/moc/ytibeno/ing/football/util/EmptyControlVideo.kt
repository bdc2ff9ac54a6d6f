package moc.ytibeno.ing.football.util

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/** The home page's promo player: the player view with no title bar and no buttons. */
class EmptyControlVideo(context: Context, attrs: AttributeSet?) : GSYVideoPlayer(context, attrs)
