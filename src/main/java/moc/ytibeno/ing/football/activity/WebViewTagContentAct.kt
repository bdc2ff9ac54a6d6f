/*
 * Shows either a question's answer or a business detail as HTML inside an X5 web view. The two
 * forward helpers set the intent extras, and initView reads them to pick a presenter request. The
 * presenter then calls back into onQuestionAnswerSuccess or onBusinessDetail, which load the
 * returned HTML string. initView also registers MyTagJavaInterface under the name "imagelistner"
 * and installs the image click hook after every page load. Windows that a page opens with script
 * are served by a child X5WebView whose link taps are passed to BrowserActivity.
 */
package moc.ytibeno.ing.football.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ViewUtils
import com.common.library.widget.webview.X5WebView
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_tag_content_webview.*
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.BussnissDetailBean
import moc.ytibeno.ing.football.bean.QusestionAnserBean
import moc.ytibeno.ing.football.mvp.question.TagWebView
import moc.ytibeno.ing.football.mvp.question.TagWebViewPresenter
import moc.ytibeno.ing.football.util.MyTagJavaInterface
import moc.ytibeno.ing.football.util.PageUtils

class WebViewTagContentAct :
    MVPBaseActivity<TagWebView, TagWebViewPresenter>(),
    TagWebView {

    companion object {
        /**
         * The id travels as a String extra, so initView reads it with getStringExtra; type 1
         * selects the common-problem request and any other value selects the business request.
         */
        fun forward(context: Context, type: Int, id: Int) {
            val intent = Intent(context, WebViewTagContentAct::class.java)
            intent.putExtra("id", id.toString())
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Only a url extra is set here, so with no id extra initView passes this url string to
         * commonProblemDetail.
         */
        fun forward(context: Context, url: String) {
            val intent = Intent(context, WebViewTagContentAct::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun showAD() {
        PageUtils.showAd(this)
    }

    override fun initView() {
        webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(false)
            builtInZoomControls = false
            domStorageEnabled = true
            databaseEnabled = true
            displayZoomControls = false
        }
        // The interface name "imagelistner" is repeated in every setWebImageClick call below, so
        // all these strings must stay identical or the injected hook and the bridge will not meet.
        webView.addJavascriptInterface(MyTagJavaInterface(this), "imagelistner")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Scripts may open windows automatically, and onCreateWindow below services those
                // requests.
                view?.settings?.javaScriptCanOpenWindowsAutomatically = true
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Running after each load attaches the image click hook to the newly loaded page;
                // view is asserted non-null here.
                MyTagJavaInterface.setWebImageClick(view!!, "imagelistner")
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            /** 多窗口的问题  */
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Each new window gets its own X5WebView with the same interface name, so image
                // taps also work in popups.
                val childView = X5WebView(context)
                childView.addJavascriptInterface(MyTagJavaInterface(context), "imagelistner")
                childView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        view?.settings?.setJavaScriptEnabled(true)
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A link tapped in a popup is also sent to BrowserActivity, and returning
                        // false still lets the child view load that URL itself.
                        BrowserActivity.forward(context, request?.url.toString())
                        return false
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        MyTagJavaInterface.setWebImageClick(view!!, "imagelistner")
                        super.onPageFinished(view, url)
                    }
                }
                // The engine's message carries a WebViewTransport; putting childView into it and
                // sending the message tells the engine which view hosts the new window, and
                // returning true confirms that one was created.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = childView
                resultMsg.sendToTarget()
                return true
            }
        }
        // type defaults to 0 when absent, so only an explicit 1 asks for the common-problem
        // detail.
        if (intent.hasExtra("id")) {
            if (intent.getIntExtra("type", 0) == 1)
                mPresenter.commonProblemDetail(intent.getStringExtra("id").toString())
            else
                mPresenter.businessDetail(intent.getStringExtra("id").toString())
        } else
            mPresenter.commonProblemDetail(intent.getStringExtra("url").toString())
    }

    override fun createPresenter(): TagWebViewPresenter {
        return TagWebViewPresenter()
    }

    override fun onQuestionAnswerSuccess(data: QusestionAnserBean?) {
        // data is asserted non-null; its name becomes the heading, and its content is wrapped by
        // ViewUtils.getHtmlData before loading.
        tvQuestion.setText(data!!.name)
        // A null base URL with text/html and utf-8 renders the HTML string directly, with no page
        // fetched from the network.
        webView.loadDataWithBaseURL(null, ViewUtils.getHtmlData(data.content), "text/html", "utf-8", null)
    }

    /**
     * Only the web view is filled here; tvQuestion keeps whatever the layout gives it.
     */
    override fun onBusinessDetail(s: BussnissDetailBean) {
        webView.loadDataWithBaseURL(null, ViewUtils.getHtmlData(s.detailed), "text/html", "utf-8", null)
    }

    override fun onError(type: Int, errorMsg: String) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tag_content_webview
    }

    override fun title(): String {
        return "问题答案"
    }


}
