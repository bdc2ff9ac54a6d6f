/*
 * Hosts the app's main screen: five fragments swapped by FragmentTabAdapter into the fl_fragment
 * container, with a bottom bar whose labels and icons show the selected tab. initView builds the
 * fragment list and adapter and picks the first tab, from notification extras when present.
 * initListener wires the bar clicks and needs tabAdapter to exist already, since it dereferences
 * it with !!. EventBus events switch tabs, handle logout and open push targets. The presenter's
 * version check can show an update dialog, and its download reports progress into a lazily created
 * ProgressDialog before the APK is installed.
 */
package moc.ytibeno.ing.football

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.common.library.base.LoginEvent
import com.common.library.base.MVPBaseActivity
import com.common.library.net.RetrofitManager
import com.common.library.util.file.FileUtils
import com.common.library.util.sp.SPHelper

import java.io.File

import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.bean.VersionBean
import moc.ytibeno.ing.football.bean.event.MainNavEvent
import moc.ytibeno.ing.football.fragment.HomeKingFragment
import moc.ytibeno.ing.football.fragment.KingBoutiqueFragment
import moc.ytibeno.ing.football.fragment.KingClassFragment
import moc.ytibeno.ing.football.fragment.KingShopcatFragment
import moc.ytibeno.ing.football.fragment.MineKingFragment
import moc.ytibeno.ing.football.mvp.fragment.MainPresenter
import moc.ytibeno.ing.football.mvp.fragment.MainView
import moc.ytibeno.ing.football.push.PushEvent
import moc.ytibeno.ing.football.util.FragmentTabAdapter
import moc.ytibeno.ing.football.util.NotificationUtil
import moc.ytibeno.ing.football.widget.VersionUpdateDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainKingActivity : MVPBaseActivity<MainView, MainPresenter>(), MainView {

    /**
     * Insertion order fixes the tab indices 0 to 4 shared by the click listeners, indexSub and
     * MainNavEvent.index.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var tabAdapter: FragmentTabAdapter? = null
    /**
     * Created on the first onDownloading call, then dismissed and nulled on download success,
     * download error or destroy.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private var mExitTime: Long = 0 //退出程序计时器
    private var time: Long = 0
    /**
     * Kept so the progress dialog title can show the target version.
     */
    private var versionBean: VersionBean? = null
    /**
     * Set when the server marks the upgrade mandatory, so each onResume asks for the version
     * again.
     */
    private var isForce: Boolean = false
    private var isChooseIndex = true

    override fun initView() {
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this)
        fragments.add(HomeKingFragment())
        fragments.add(KingClassFragment())
        fragments.add(KingBoutiqueFragment())
        fragments.add(KingShopcatFragment())
        fragments.add(MineKingFragment())
        tabAdapter = FragmentTabAdapter(this, fragments, R.id.fl_fragment)
        // Launch from a notification: the "type" extra, defaulting to -1, is mapped to a target
        // intent that may be null. A tab is chosen only if "index" is also present, so type
        // without index selects and highlights no tab here.
        if (intent != null && intent.hasExtra("type")) {
            // This local val shadows the activity's intent property, which is why getIntent() is
            // used to read the activity's own extras.
            val intent = NotificationUtil.gotoIntent(intent.getIntExtra("type", -1))
            if (getIntent().hasExtra("index")) {
                val intExtra = getIntent().getIntExtra("index", 0)
                tabAdapter!!.setCurrentFragment(intExtra)
                indexSub(intExtra)
            }
            // Started after the tab is chosen, so the target screen opens above this one.
            intent?.let {
                startActivity(intent)
            }
        } else {
            tabAdapter!!.setCurrentFragment(0)
            indexSub(0)
        }

        Log.e("shit", "initView: ${checkDevice()}")
    }

    /**
     * Case-insensitive brand match, so "HUAWEI" or "Honor" returns true; the result is only
     * logged.
     */
    private fun checkDevice():Boolean{
        return Build.BRAND.equals("huawei", ignoreCase = true) || Build.BRAND.equals("honor", ignoreCase = true)
    }

    override fun onResume() {
        super.onResume()
        if (isForce) {
            mPresenter.aboutVersion()
        }
    }

    fun aboutVersion() {
        mPresenter.aboutVersion()
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.KingllMsg).setOnClickListener {
            tabAdapter!!.setCurrentFragment(0)
        }
        findViewById<LinearLayout>(R.id.llClass).setOnClickListener {
            tabAdapter!!.setCurrentFragment(1)
        }
        findViewById<LinearLayout>(R.id.llJingpin).setOnClickListener {
            tabAdapter!!.setCurrentFragment(2)
        }
        findViewById<LinearLayout>(R.id.llShopcart).setOnClickListener {
            tabAdapter!!.setCurrentFragment(3)
        }
        findViewById<LinearLayout>(R.id.llMine).setOnClickListener {
            tabAdapter!!.setCurrentFragment(4)
        }
        // initUi must run before indexSub: it resets every tab to the unselected look, and running
        // it afterwards would wipe the new highlight.
        tabAdapter!!.setOnTabChangeListener {
            initUi()
            indexSub(it)
        }
    }

    /**
     * Only applies the selected colour and icon to one tab and never clears the others; any index
     * outside 0 to 4 changes nothing.
     */
    private fun indexSub(index: Int) {
        when (index) {
            0 -> {
                findViewById<TextView>(R.id.tvMsg).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorTextDark))
                findViewById<ImageView>(R.id.ivMsg).setImageResource(R.mipmap.ic_ball_s)
            }

            1 -> {
                findViewById<TextView>(R.id.tvClass).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorTextDark))
                findViewById<ImageView>(R.id.ivClass).setImageResource(R.mipmap.ic_friend_s)
            }

            2 -> {
                findViewById<TextView>(R.id.tvJingpin).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorTextDark))
                findViewById<ImageView>(R.id.ivJingpin).setImageResource(R.mipmap.ic_mall_s)
            }

            3 -> {
                findViewById<TextView>(R.id.tvShopcart).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorTextDark))
                findViewById<ImageView>(R.id.ivShopcart).setImageResource(R.mipmap.ic_xuyuanchi_s)
            }

            4 -> {
                findViewById<TextView>(R.id.tvMine).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorTextDark))
                findViewById<ImageView>(R.id.ivMine).setImageResource(R.mipmap.ic_mine_s)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime 0, a press at 10000 ms shows the toast and stores 10000; a
            // press at 11500 ms (gap 1500) exits the process; a press at 12500 ms (gap 2500) would
            // show the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this@MainKingActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                System.exit(0)
            }
            // Consumes every back press, so the default handling never finishes the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Resets all five labels and icons to the unselected look.
     */
    private fun initUi() {
        findViewById<TextView>(R.id.tvMsg).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorMainTabNav))
        findViewById<TextView>(R.id.tvClass).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorMainTabNav))
        findViewById<TextView>(R.id.tvJingpin).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorMainTabNav))
        findViewById<TextView>(R.id.tvShopcart).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorMainTabNav))
        findViewById<TextView>(R.id.tvMine).setTextColor(ContextCompat.getColor(this@MainKingActivity, R.color.colorMainTabNav))
        findViewById<ImageView>(R.id.ivMsg).setImageResource(R.mipmap.ic_ball_n)
        findViewById<ImageView>(R.id.ivClass).setImageResource(R.mipmap.ic_friend_n)
        findViewById<ImageView>(R.id.ivJingpin).setImageResource(R.mipmap.ic_mall_n)
        findViewById<ImageView>(R.id.ivShopcart).setImageResource(R.mipmap.ic_xuyuanchi_n)
        findViewById<ImageView>(R.id.ivMine).setImageResource(R.mipmap.ic_mine_n)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog still showing from an unfinished download before the window goes away.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // Cancels every call on the shared dispatcher, not only those this screen started.
        if (RetrofitManager.getInstance().dispatcher != null)
            RetrofitManager.getInstance().dispatcher.cancelAll()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainNavEvent(event: MainNavEvent) {
        // Events that arrive before the adapter is built are dropped; event.index is passed on
        // unchecked.
        if (tabAdapter != null) {
            tabAdapter!!.setCurrentFragment(event.index)
        }
    }

    override fun onVersionSuccess(data: VersionBean) {
        versionBean = data
        // Comparing via toString() matches mandatory_upgrade whether the value is the number 1 or
        // the string "1".
        if (!TextUtils.isEmpty(data.an_url)) {//有新版本
            val dialog = VersionUpdateDialog(this).apply {
                if (data.mandatory_upgrade.toString() == "1") {
                    setTvDes(data.update_content, true)
                    isForce = true
                } else {
                    setTvDes(data.update_content, false)
                }
            }
            // Confirming starts the download through the presenter; progress then comes back
            // through onDownloading.
            dialog.setOnVersionListener {
                mPresenter.download(data.an_url)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * The progress dialog is closed before the file is passed to the installer.
     */
    override fun onDownloadSuccess(file: File) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        FileUtils.installApk(file)
    }

    override fun onDownloading(progress: Long) {
        // Wrapped in runOnUiThread so calls made off the main thread can still touch the dialog.
        // The first call builds and shows it and later calls only update it.
        this@MainKingActivity.runOnUiThread {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
                if (versionBean != null) {
                    progressDialog!!.setTitle("目标版本:${versionBean?.an_version}")
                } else {
                    progressDialog!!.setTitle("版本更新")
                }
                progressDialog!!.setMessage("更新中...")
                progressDialog!!.setCancelable(false)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog!!.max = 100
                progressDialog!!.isIndeterminate = false
                progressDialog!!.show()
            }
            // With max 100, progress is read as a percentage; the Long is narrowed with toInt().
            progressDialog?.progress = progress.toInt()
        }
    }

    /**
     * A failed download only closes the dialog and leaves the update dialog dismissed.
     */
    override fun onDownloadErr() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main_king
    }

    override fun onError(code: Int, msg: String) {

    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Type 1 is handled as logout: preferences are wiped and the login screen opens with
        // exit=1.
        if (event.type == 1) {
            // keep the first-launch flag across the logout wipe
            val firstInto = SPHelper.getInstance().getTrueBoolean("first_into")
            SPHelper.getInstance().clear()
            val loginIntent = Intent(this@MainKingActivity, LoginAct::class.java)
            loginIntent.putExtra("exit", 1)
            startActivity(loginIntent)
            // Written back after clear(), so first_into is the only preference that survives the
            // wipe.
            SPHelper.getInstance().put("first_into", firstInto)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushEvent(event: PushEvent) {
        // When gotoIntent returns null for this type, nothing is started.
        NotificationUtil.gotoIntent(event.type)?.let { startActivity(it) }
    }
}
