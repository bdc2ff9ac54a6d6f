/*
 * Exposes methods that JavaScript in a Tencent X5 WebView page can call, plus a helper that
 * injects a script to make every image clickable. setWebImageClick runs a javascript: URL that
 * gives each image its index and, on click, calls window.imagelistner.openImage(src, pos). For
 * clicks to reach openImage, this object must be registered on the WebView under the name
 * imagelistner. openImage only logs, and content and pay have empty bodies.
 */
package moc.ytibeno.ing.football.util

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.tencent.smtt.sdk.WebView

import java.util.regex.Pattern

class MyTagJavaInterface(val context: Context) {

    @JavascriptInterface
    fun openImage(img:String,pos:Int){
        Log.e("shit", "openImage: $img", )
    }

    @JavascriptInterface
    fun content(message: String) {

    }

    @JavascriptInterface
    fun pay(num: Int) {

    }
    companion object {
        private fun getImgStr(htmlStr: String): String {
            var htmlStr = htmlStr
            // The outer pattern matches each whole img tag, ignoring case; the inner pattern
            // captures the src value, stopping at a double quote, '>' or whitespace.
            val regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>"
            val p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE)
            val m_image = p_image.matcher(htmlStr)
            while (m_image.find()) { // 得到<img />数据
                val img = m_image.group()
                // 匹配<img>中的src数据
                val m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img)
                while (m.find()) {

                    var s=m.group(1)
                    if (s.contains("http")){
                        htmlStr=htmlStr.replace(s,s)

                    }
                }
            }
         return htmlStr;
        }

        fun setWebImageClick(view: WebView, method: String) {
            //拼写js
            val sb = StringBuilder()
            sb.append("javascript:(function(){")
                .append("var imgs=document.getElementsByTagName(\"img\");")
                .append("for(var i=0;i<imgs.length;i++){")
                .append("imgs[i].pos = i;")
                .append("imgs[i].onclick=function(){")
                .append("window.imagelistner.openImage(this.src,this.pos);")
                .append("}")
                .append("}")
                .append("})()")
            // A javascript: URL runs in the page that is already loaded, so only images present at
            // that moment get a handler; images added later stay unclickable until this is called
            // again.
            view.loadUrl(sb.toString())
        }
    }

}
