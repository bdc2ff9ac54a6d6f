/*
 * Shows the address from the "url" extra in an X5WebView made in code and added to the layout's
 * container. The chrome client feeds the page progress to the progress bar and the page title to
 * the title view. Back steps through web history before closing, and the companion's open puts the
 * address under that same extra key.
 */
package moc.ytibeno.ing.football.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.common.library.base.BaseActivity
import com.common.library.net.RetrofitManager
import com.common.library.util.sp.SPHelper
import com.common.library.widget.webview.X5WebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.databinding.ActivityBrowerBinding

/** An H5 page of the web front end (forward: a route under the H5 base) or any URL (forwardH5Play), in the X5 view. */
open class BrowserActivity : BaseActivity() {
    protected lateinit var binding: ActivityBrowerBinding
    private lateinit var webView: X5WebView

    override fun getLayoutResId() = R.layout.activity_brower

    override fun initView() {
        // Binds to the view already under android.R.id.content instead of inflating the layout
        // again.
        binding = ActivityBrowerBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        webView = X5WebView(this)
        binding.webView1.addView(webView)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar1.progress = newProgress
                // The bar hides once loading reaches 100.
                binding.progressBar1.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.tvTitle.text = title
            }
        }
        // If the activity is started without the extra, !! throws at once.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    override fun backPageAction() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onBackPressed() {
        backPageAction()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun forward(context: Context, path: String) = open(context, BrowserActivity::class.java, h5Url(path))

        @JvmStatic
        fun forwardH5Play(context: Context, url: String) = open(context, BrowserActivity::class.java, url)

        /** The route under the H5 base, with the saved token for the pages that act for the user. */
        fun h5Url(path: String): String {
            val token = SPHelper.getInstance().getString("app_token")
            val url = RetrofitManager.getBaseUrl() + "h5/" + path
            // With token "abc", the path "match?id=3" gives base + "h5/match?id=3&token=abc"; an
            // empty token leaves the address without a token.
            return if (TextUtils.isEmpty(token)) url else url + (if (path.contains("?")) "&" else "?") + "token=" + token
        }

        fun open(context: Context, page: Class<*>, url: String) {
            context.startActivity(Intent(context, page).putExtra("url", url))
        }
    }
}
