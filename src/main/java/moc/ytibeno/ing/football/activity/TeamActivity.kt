/*
 * A screen with a static layout whose header text button, turned on by onBtnTextVisibility and
 * labelled by btnTextString, opens the PK history page through BrowserActivity.forward.
 */
package moc.ytibeno.ing.football.activity

import com.common.library.base.BaseActivity
import moc.ytibeno.ing.football.R

class TeamActivity : BaseActivity() {

    override fun onBtnTextVisibility(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_team
    }

    override fun title(): String {
        return "我的俱乐部"
    }

    override fun btnTextString(): String {
        return "PK记录"
    }

    override fun initView() {
    }

    override fun onBtnTextAction() {
        // The base handler runs before the page is opened.
        super.onBtnTextAction()
        BrowserActivity.forward(this, "pages/club/pk_detail_history")
    }
}
