package moc.ytibeno.ing.football.activity

import android.content.Context

/** An H5 route opened before the user has signed in (the agreements). */
class BrowserOriActivity : BrowserActivity() {
    companion object {
        @JvmStatic
        fun forward(context: Context, path: String) = open(context, BrowserOriActivity::class.java, h5Url(path))
    }
}
