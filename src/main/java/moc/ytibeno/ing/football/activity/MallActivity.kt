/*
 * A screen made of a static layout plus a title for BaseActivity; initView sets up nothing.
 */
package moc.ytibeno.ing.football.activity

import com.common.library.base.BaseActivity
import moc.ytibeno.ing.football.R

class MallActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_mall
    }

    override fun title(): String {
        return "商城"
    }

    override fun initView() {
    }
}
