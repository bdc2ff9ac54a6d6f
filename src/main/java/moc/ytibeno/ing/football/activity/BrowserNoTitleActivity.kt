package moc.ytibeno.ing.football.activity

import android.content.Context
import android.view.View

/** An H5 route shown full screen, without the title bar. */
class BrowserNoTitleActivity : BrowserActivity() {
    override fun initView() {
        super.initView()
        binding.clTitleBar.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun forward(context: Context, path: String) = open(context, BrowserNoTitleActivity::class.java, h5Url(path))
    }
}
