/*
 * Hosts a two-tab main screen and drives the in-app upgrade flow. initView builds the tab adapter
 * over a fixed fragment list and picks the starting tab, optionally from intent extras. Every tab
 * change resets both tab buttons through initUi and then highlights the chosen one through
 * indexSub. Version data from the presenter reaches onVersionSuccess, whose dialog starts a
 * download that reports back through onDownloading, onDownloadSuccess or onDownloadErr, all
 * sharing progressDialog. EventBus events, registered in initView and unregistered in onDestroy,
 * switch tabs, send the user back to login or open screens for push messages.
 */
package moc.ytibeno.ing.football

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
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
import moc.ytibeno.ing.football.fragment.MineKingFragment
import moc.ytibeno.ing.football.fragment.TaskFragment
import moc.ytibeno.ing.football.mvp.fragment.MainPresenter
import moc.ytibeno.ing.football.mvp.fragment.MainView
import moc.ytibeno.ing.football.push.PushEvent
import moc.ytibeno.ing.football.util.FragmentTabAdapter
import moc.ytibeno.ing.football.util.NotificationUtil
import moc.ytibeno.ing.football.widget.VersionUpdateDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainZeroActivity : MVPBaseActivity<MainView, MainPresenter>(), MainView {

    /**
     * Position in this list is the tab index used everywhere else: 0 is TaskFragment and 1 is
     * MineKingFragment.
     */
    private val fragments = java.util.ArrayList<Fragment>()

    private var isChooseIndex = true
    /**
     * Set once a mandatory upgrade has been offered; from then on onResume re-runs the version
     * check.
     */
    private var isForce = false
    private var versionBean: VersionBean? = null
    /**
     * Created in initView, so the !! uses in listeners and event handlers depend on initView
     * having run first.
     */
    private var tabAdapter: FragmentTabAdapter? = null
    /**
     * Created on the first onDownloading callback and cleared on download success, download error
     * or destroy.
     */
    private var progressDialog: ProgressDialog? = null//显示进度框

    //第一次按返回键时间
    private var mExitTime: Long = 0
    private var time: Long = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_main2
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        fragments.add(TaskFragment())
        fragments.add(MineKingFragment())
        tabAdapter = FragmentTabAdapter(this, fragments, R.id.fl_fragment, 0)
        // With a "type" extra, the type is mapped to a target intent through
        // NotificationUtil.gotoIntent. A tab is selected here only when an "index" extra is also
        // present.
        if (intent != null && intent.hasExtra("type")) {
            val intent: Intent? = NotificationUtil.gotoIntent(getIntent().getIntExtra("type", -1))
            if (getIntent().hasExtra("index")) {
                val index: Int = getIntent().getIntExtra("index", 0)
                tabAdapter!!.setCurrentFragment(index)
                indexSub(index)
            }
            // The mapped screen opens on top of this one; a null mapping just leaves the main
            // screen showing.
            if (intent != null) {
                startActivity(intent)
            }
        } else {
            // On a plain launch, the first tab is shown and its button is highlighted directly.
            tabAdapter!!.setCurrentFragment(0)
            indexSub(0)
        }
    }


    private fun checkDevice(): Boolean {
        return Build.BRAND.equals("huawei", ignoreCase = true) || Build.BRAND.equals("honor", ignoreCase = true)
    }

    override fun onResume() {
        super.onResume()
        if (isForce) {
            mPresenter.aboutVersion()
        }
    }

    override fun initListener() {
        super.initListener()
        // Clicks only change the fragment; button styling is left to the tab-change listener
        // below.
        findViewById<LinearLayout>(R.id.ll_contact).setOnClickListener { tabAdapter!!.setCurrentFragment(0) }
        findViewById<LinearLayout>(R.id.ll_mine).setOnClickListener { tabAdapter!!.setCurrentFragment(1) }
        tabAdapter!!.setOnTabChangeListener { index ->
            initUi()
            indexSub(index)
        }
    }

    /**
     * Only paints the selected tab. It relies on initUi having reset the other tab first, as the
     * tab-change listener does.
     */
    private fun indexSub(index: Int) {
        when (index) {
            0 -> {
                isChooseIndex = false
                findViewById<TextView?>(R.id.tv_contact)!!.setTextColor(ContextCompat.getColor(this, R.color.colorTextDark))
                findViewById<ImageView?>(R.id.iv_contact)!!.setImageResource(R.mipmap.ic_mall_s)
            }

            1 -> {
                isChooseIndex = false
                findViewById<TextView?>(R.id.tv_mine)!!.setTextColor(ContextCompat.getColor(this, R.color.colorTextDark))
                findViewById<ImageView?>(R.id.iv_mine)!!.setImageResource(R.mipmap.ic_mine_s)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exits only when the previous press was at most 2000 ms earlier. For example, a press
            // at 10,000 ms shows the toast and is stored; a press at 11,500 ms (1,500 ms later)
            // exits, while one at 12,500 ms shows the toast again and restarts the window. Because
            // mExitTime starts at 0, the first press always shows the toast.
            if (System.currentTimeMillis() - mExitTime <= 2 * 1000) {
                System.exit(0)
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            }
            // The back key is consumed in both branches, so it never reaches the default handling
            // that would finish the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onError(code: Int, msg: String) {

    }

    private fun initUi() {
        findViewById<TextView?>(R.id.tv_contact)!!.setTextColor(ContextCompat.getColor(this, R.color.colorMainTabNav))
        findViewById<TextView?>(R.id.tv_mine)!!.setTextColor(ContextCompat.getColor(this, R.color.colorMainTabNav))

        findViewById<ImageView?>(R.id.iv_contact)!!.setImageResource(R.mipmap.ic_mall_n)
        findViewById<ImageView?>(R.id.iv_mine)!!.setImageResource(R.mipmap.ic_mine_n)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // Cancels every queued and running call on the shared Retrofit dispatcher, not only the
        // calls started from this screen.
        if (RetrofitManager.getInstance().dispatcher != null) {
            RetrofitManager.getInstance().dispatcher.cancelAll()
        }
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainNavEvent(event: MainNavEvent) {
        // The event index must follow the order of the fragments list.
        tabAdapter!!.setCurrentFragment(event.index)
    }

    override fun onVersionSuccess(data: VersionBean) {
        versionBean = data
        // An empty download URL means there is nothing to offer, so no dialog is shown.
        if (!TextUtils.isEmpty(data.an_url)) {
            val dialog = VersionUpdateDialog(this)
            // Comparing through toString accepts the flag whether it is held as a number or as
            // text; only exactly "1" makes the update mandatory.
            if (data.mandatory_upgrade.toString() == "1") {
                dialog.setTvDes(data.update_content, true)
                isForce = true
            } else {
                dialog.setTvDes(data.update_content, false)
            }
            // Confirming starts the download and closes the dialog; progress then arrives through
            // onDownloading.
            dialog.setOnVersionListener {
                mPresenter.download(data.an_url)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onDownloadSuccess(file: File) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // The progress dialog is dismissed first so that it does not stay over the installer.
        FileUtils.installApk(file)
    }

    override fun onDownloading(progress: Long) {
        // Progress callbacks may arrive off the main thread, so all dialog work is posted to the
        // UI thread.
        runOnUiThread {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
                if (versionBean != null) {
                    progressDialog!!.setTitle("目标版本:" + versionBean?.an_version)
                } else {
                    progressDialog!!.setTitle("版本更新")
                }
                progressDialog!!.setMessage("更新中...")
                progressDialog!!.setCancelable(false)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // The bar runs from 0 to 100, so progress is read as a percentage: a value of 42
                // draws 42%. toInt only truncates and does not clamp.
                progressDialog!!.max = 100
                progressDialog!!.isIndeterminate = false
                progressDialog!!.show()
            }
            if (progressDialog != null) {
                progressDialog!!.progress = progress.toInt()
            }
        }
    }

    override fun onDownloadErr() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.type == 1) {
            // first_into is read before the clear and written back afterwards, so wiping the
            // stored session keeps that one flag while login opens with exit=1.
            val is_first = SPHelper.getInstance().getTrueBoolean("first_into")
            SPHelper.getInstance().clear()
            val intent = Intent(this, LoginAct::class.java)
            intent.putExtra("exit", 1)
            startActivity(intent)
            SPHelper.getInstance().put("first_into", is_first)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushEvent(event: PushEvent) {
        // Push types with no mapped screen give null and are ignored.
        NotificationUtil.gotoIntent(event.type)?.let { startActivity(it) }
    }


}
