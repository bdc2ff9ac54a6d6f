/*
 * Loads the page at the "url" extra into a web view built in code, filling the screen; back steps
 * through the page history before closing.
 */
package moc.ytibeno.ing.football.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.common.library.base.BaseActivity
import com.common.library.widget.webview.X5WebView
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.databinding.ActivityH5FragmentBinding

/** A task platform's page (full URL) filling the screen. */
class ListH5FragmentActivity : BaseActivity() {
    /**
     * Created in initView, so onBackPressed and onDestroy depend on initView having run, because
     * reading an unset lateinit throws.
     */
    private lateinit var webView: X5WebView

    override fun getLayoutResId() = R.layout.activity_h5_fragment

    override fun initView() {
        // The binding is made from the content frame's first child, so the layout must already be
        // in place when initView is called.
        val binding = ActivityH5FragmentBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        webView = X5WebView(this)
        binding.flFragment.addView(webView)
        // The !! throws when the activity is started without the "url" extra that start puts in.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    override fun onBackPressed() {
        // Only when the page has no earlier history does back close the activity.
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, ListH5FragmentActivity::class.java).putExtra("url", url))
        }
    }
}
