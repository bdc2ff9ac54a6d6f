/*
 * Drives a member profile screen built on the MVP base fragment, where the fragment itself is the
 * MineView that the presenter reports back to. Pull-to-refresh asks the presenter for member data
 * and revenue statistics, and onResume triggers that refresh every time the page is shown. Results
 * arrive through the MineView callbacks: onUserInfoSuccess fills the header and stores userInfo,
 * and onCollectionSuccess fills the counters. Almost every tap opens BrowserActivity with a page
 * route. A PayEvent of type 10 also forces a refresh, and any reported error shows its message and
 * opens the login screen.
 */
package moc.ytibeno.ing.football.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.library.base.MVPBaseFragment
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.glide.ImageUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.bean.TeamProxyBean
import moc.ytibeno.ing.football.mvp.MinePresenter
import moc.ytibeno.ing.football.mvp.MineView
import moc.ytibeno.ing.football.mvp.PayEvent
import moc.ytibeno.ing.football.util.UserInfo
import moc.ytibeno.ing.football.widget.dialog.WxCustomerDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineKingFragment : MVPBaseFragment<MineView, MinePresenter>(), MineView {

    /**
     * Reassigned on every user info response, including a null one, which switches the guarded
     * taps back off.
     */
    private var userInfo: UserInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice. initView can run again for a new
        // view while this instance stays registered until onDestroy, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireView().findViewById<TextView>(R.id.KtvCopyId).text = " 复制 "
        // The params are read, changed and set back so the new margin takes effect. The cast
        // requires KllInfo's parent to be a ConstraintLayout. Example: a 24px status bar plus 10dp
        // at density 3 (30px) gives a top margin of 54px.
        val params =
            requireView().findViewById<LinearLayout>(R.id.KllInfo).layoutParams as ConstraintLayout.LayoutParams
        params.topMargin =
            ImmersionBar.getStatusBarHeight(this) + ViewUtils.dp2px(requireContext(), 10f)
        requireView().findViewById<LinearLayout>(R.id.KllInfo).layoutParams = params

        // finishRefresh runs right after the requests are sent, so the spinner closes without
        // waiting for the responses.
        requireView().findViewById<SmartRefreshLayout>(R.id.kingRefreshLayout)
            .setOnRefreshListener {
                mPresenter.member()
                mPresenter.memberRevenueStatistics()
                it.finishRefresh()
            }
        // Only the statistics load here; member() first runs through the autoRefresh in onResume.
        mPresenter.memberRevenueStatistics()


    }

    /**
     * Returns a new presenter on each call; the handlers below reach it as mPresenter.
     */
    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * Sets up the status bar: color transform off, keyboard handling off, black navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(false)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.Kminecustom).setOnClickListener {
            // userInfo stays null until the first user info response, so taps before then do
            // nothing.
            if (userInfo == null) {
                return@setOnClickListener
            }
            val dialog = WxCustomerDialog(requireContext())
            // The dialog receives only service_data.value from the stored user info.
            dialog.setUiData(userInfo!!.service_data.value)
            dialog.show()

        }
        // This route is also opened by the KivAbout tap below, so both entries lead to the same
        // page.
        requireView().findViewById<ImageView>(R.id.ivGFriend).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/myTeam/myTeam"
            )
        }
        requireView().findViewById<TextView>(R.id.Kminequestion).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/integral/shop/shop"
            )
        }

        requireView().findViewById<LinearLayout>(R.id.KllInfo).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/userInfo"
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.KclPacket).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/myAssets/goldScoreRecord"
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.KnlPacket).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/myAssets/cashScoreRecord"
            )
        }
        requireView().findViewById<ImageView>(R.id.KivSetting).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/set/set"
            )
        }
        requireView().findViewById<TextView>(R.id.KivStore).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/store/store"
            )
        }
        requireView().findViewById<TextView>(R.id.KivAbout).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/myTeam/myTeam"
            )
        }


        // The tabstatus query picks the tab of the order list page: 0 for the all-orders entry and
        // 1 to 4 for the four status entries below.
        requireView().findViewById<TextView>(R.id.KtvOrderAll).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/order/orderList?tabstatus=0"
            )
        }

        requireView().findViewById<TextView>(R.id.tvOrder1).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/order/orderList?tabstatus=1"
            )
        }

        requireView().findViewById<TextView>(R.id.tvOrder2).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/order/orderList?tabstatus=2"
            )
        }

        requireView().findViewById<TextView>(R.id.tvOrder3).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/order/orderList?tabstatus=3"
            )
        }

        requireView().findViewById<TextView>(R.id.tvOrder4).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/order/orderList?tabstatus=4"
            )
        }


        requireView().findViewById<LinearLayout>(R.id.llCollect).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/mycollect"
            )
        }
        requireView().findViewById<LinearLayout>(R.id.llCouqun).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/footprint"
            )
        }
        requireView().findViewById<LinearLayout>(R.id.llRecord).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/myAssets/beanScoreRecord"
            )
        }

        requireView().findViewById<TextView>(R.id.KtvTureName).setOnClickListener {
            BrowserActivity.forward(
                requireContext(), "pages/user/auth/auth"
            )
        }
        // This handler does the same as the KtvCopyId handler below. Both copy share_code as plain
        // text under the clip label "Label" and show the same toast.
        requireView().findViewById<TextView>(R.id.KtvInviteCode).setOnClickListener {
            if (userInfo == null) {
                return@setOnClickListener
            }
            // 获取剪贴板系统服务
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clip: ClipData = ClipData.newPlainText("Label", userInfo?.share_code)
            clipboard.setPrimaryClip(clip)
            ToastUtils.show("复制成功")
        }

        requireView().findViewById<TextView>(R.id.KtvCopyId).setOnClickListener {
            if (userInfo == null) {
                return@setOnClickListener
            }
            // 获取剪贴板系统服务
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clip: ClipData = ClipData.newPlainText("Label", userInfo?.share_code)
            clipboard.setPrimaryClip(clip)
            ToastUtils.show("复制成功")
        }

    }

    /**
     * autoRefresh fires the listener set in initView, so member data and statistics reload each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<SmartRefreshLayout>(R.id.kingRefreshLayout).autoRefresh()
        // The version check is handed to the host activity on every resume.
        aboutVersion()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine_king
    }

    /**
     * Fills the three counters. The first two are numbers turned into text, while
     * consumption_beans is set as it arrives.
     */
    override fun onCollectionSuccess(data: TeamProxyBean?) {

        requireView().findViewById<TextView>(R.id.tvCollectNumber).text = data!!.number_of_collections.toString()
        requireView().findViewById<TextView>(R.id.tvCouqunNumber).text = data.footprints.toString()
        requireView().findViewById<TextView>(R.id.tvRecordNumber).text = data.consumption_beans
    }

    override fun onUserInfoSuccess(data: UserInfo?) {
        // userInfo is kept for the click handlers, which read the service data and share code from
        // it.
        userInfo = data
        ImageUtils.loadImage(data?.icon, requireView().findViewById(R.id.KivHead))
        requireView().findViewById<TextView>(R.id.KtvName).text = data?.nickname
        // With null data, the template prints "null" after the prefix.
        requireView().findViewById<TextView>(R.id.KtvInviteCode).text = "ID：${data?.share_code}"

        requireView().findViewById<TextView>(R.id.KtvPacketPrice).text = data?.gold_points
        requireView().findViewById<TextView>(R.id.KtnPacketPrice).text = data?.integral

        // Only a certification value of exactly 1 shows the certified label; any other value, or
        // null data, shows the uncertified one.
        if (data != null && data.certification == 1) {
            requireView().findViewById<TextView>(R.id.KtvTureName).text = " 已认证 "
        } else {
            requireView().findViewById<TextView>(R.id.KtvTureName).text = " 未认证 "
        }
        // Stores the share code in preferences under "app_Share_code" on every response, even when
        // it is null.
        SPHelper.getInstance().put("app_Share_code", userInfo?.share_code)
        // The level name is padded with two spaces on each side, in the same way the other badge
        // texts are padded.
        requireView().findViewById<TextView>(R.id.KtvShopLevel).text = "  ${data?.member_level_name}  "
    }

    override fun onGrdleSuccess() {
        ToastUtils.show("升级成功")
    }

    /**
     * The type argument is not used, so every error opens LoginAct. The toast appears only when
     * the message is neither null nor empty.
     */
    override fun onError(type: Int, errorMsg: String?) {
        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.show(errorMsg)
        startActivity(Intent(context, LoginAct::class.java))
    }

    override fun onDestroy() {
        // This matches the registration in initView. It happens in onDestroy, not when the view is
        // destroyed, so events can still arrive after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the view access requires. Events with
     * any type other than 10 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        if (event.type == 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.kingRefreshLayout).autoRefresh()
        }
    }

    /**
     * Does nothing when the host activity is not a MainKingActivity.
     */
    private fun aboutVersion() {
        val activity = requireActivity()
        if (activity is MainKingActivity) {
            activity.aboutVersion()
        }
    }
}
