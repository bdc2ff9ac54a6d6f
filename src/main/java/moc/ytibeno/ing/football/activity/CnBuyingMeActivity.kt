/*
 * Shows two images that each open a fixed web page through BrowserActivity.forwardH5Play, and
 * supplies its layout and title to BaseActivity through the overrides below.
 */
package moc.ytibeno.ing.football.activity

import android.widget.ImageView
import com.common.library.base.BaseActivity
import moc.ytibeno.ing.football.R

class CnBuyingMeActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_cn_buying_me
    }

    override fun title(): String {
        return "国药推广"
    }

    /**
     * Each listener passes this activity as the context and a hard-coded address, so nothing has
     * to load before a tap works.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.ivHomeGongHuo).setOnClickListener {
            BrowserActivity.forwardH5Play(this, "http://web.pharmacy.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&mid=1046")
        }
        findViewById<ImageView>(R.id.ivHomeYaoFang).setOnClickListener {
            BrowserActivity.forwardH5Play(this, "http://ht.pharmacy.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&mid=711")
        }
    }

}
