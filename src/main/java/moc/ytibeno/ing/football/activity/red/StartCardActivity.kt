/*
 * Shows a static star card screen from its layout, with a visible title-bar text button "记录" that
 * opens the history page in BrowserActivity.
 */
package moc.ytibeno.ing.football.activity.red

import com.common.library.base.BaseActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity

/**
 * @Description: 星球卡
 */
class StartCardActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_start_card
    }

    /**
     * Does nothing, because the layout needs no setup.
     */
    override fun initView() {
    }

    override fun title(): String {
        return "星球卡"
    }

    /**
     * Returning true shows the title-bar text button, which is how onBtnTextAction below is
     * reached.
     */
    override fun onBtnTextVisibility(): Boolean {
        return true
    }

    override fun btnTextString(): String {
        return "记录"
    }

    override fun onBtnTextAction() {
        super.onBtnTextAction()
        BrowserActivity.forward(this,"pages/startcard/history/history")
    }
}
