/*
 * Shows the user and privacy agreement dialog. Two links open agreement pages in
 * BrowserOriActivity, and the cancel and accept buttons report 0 or 1 to onConfirmListener before
 * dismissing.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.widget.TextView

import com.common.ad_library.ylh.utls.SystemUtil
import com.common.library.util.sp.SPHelper

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserOriActivity

class UserAgreeUserDialog  : BaseDialog {


    override fun layoutResId(): Int {
        return R.layout.dialog_private_agreement
    }

    override fun initView(context: Context?) {
        findViewById<TextView>(R.id.tvA1).setOnClickListener {
            // Both links need a non-null context. type=2 and type=1 select which agreement page
            // opens.
            BrowserOriActivity.forward(context!!, "pages/user/set/agreement?type=2")
        }
        findViewById<TextView>(R.id.tvA2).setOnClickListener {
            BrowserOriActivity.forward(context!!,  "pages/user/set/agreement?type=1")
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // With no onConfirmListener set, neither button does anything, so the dialog stays
            // open.
            if (onConfirmListener != null) {
                onConfirmListener!!.onConfirm(0)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvNow).setOnClickListener {
            if (onConfirmListener != null) {
                onConfirmListener!!.onConfirm(1)
                // Accepting stores the current app version code under is_firstt_into, after the
                // listener has run.
                SPHelper.getInstance().putInt("is_firstt_into",SystemUtil.getVersionCode(context))
                dismiss()
            }
        }
    }

    constructor(context: Context) : super(context) {}
}
