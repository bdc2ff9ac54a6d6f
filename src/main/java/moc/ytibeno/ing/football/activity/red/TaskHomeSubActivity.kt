/*
 * Lists daily earning tasks from TaskHomePresenter below a native ad. Pull-to-refresh calls
 * earnEveryDayLists, and onListSuccess puts the result into the adapter. A click on an item routes
 * by its type to an H5 page, a native Intent or the system browser. initView registers with
 * EventBus and onDestroy unregisters, and in between either subscribed event closes the screen.
 */
package moc.ytibeno.ing.football.activity.red

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.ad_library.ADNativeExpress
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ViewUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.BrowserNoTitleActivity
import moc.ytibeno.ing.football.adapter.TaskHomeSubAdapter
import moc.ytibeno.ing.football.bean.TaskHomeBean
import moc.ytibeno.ing.football.bean.event.GoldHomeEvent
import moc.ytibeno.ing.football.bean.event.MainNavEvent
import moc.ytibeno.ing.football.mvp.red.TaskHomePresenter
import moc.ytibeno.ing.football.mvp.red.TaskHomeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 每日必赚
 */
class TaskHomeSubActivity : MVPBaseActivity<TaskHomeView, TaskHomePresenter>(), TaskHomeView {

    /**
     * Created in initView, then cleared and set to null in onDestroy.
     */
    private var csjNativeExpressAd: ADNativeExpress? = null

    /**
     * Built once with the activity, and each non-empty load replaces its items.
     */
    private var mAdapter: TaskHomeSubAdapter = TaskHomeSubAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_task_sub_home
    }

    override fun title(): String {
        return "每日必赚"
    }

    override fun createPresenter(): TaskHomePresenter {
        return TaskHomePresenter()
    }

    override fun initView() {
        // The two @Subscribe methods below receive events only between this call and the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        // 广告
        csjNativeExpressAd = ADNativeExpress()
        // The ad renders into the flAd container from this layout.
        csjNativeExpressAd!!.initExpressAd(this, findViewById(R.id.flAd))

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // finishRefresh runs straight after the request is sent, not when the response
            // arrives, so the spinner stops before the list updates.
            mPresenter.earnEveryDayLists()
            it.finishRefresh()
        }
        // autoRefresh fires the listener above, which makes the first load.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun initListener() {
        super.initListener()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // Type picks the target: 1 opens an H5 page, 2 starts a native Intent, 3 opens a
            // function link or H5 page, and anything else goes to the system browser.
            when (bean!!.type) {
                1 -> {
                    // Absolute http(s) URLs open in BrowserActivity's play mode. Any other URL is
                    // treated as an app path for BrowserNoTitleActivity, with the flag appended,
                    // e.g. "pages/x" becomes "pages/x?appEqualsIdentification=1".
                    if (bean.url.startsWith("http://")
                        || bean.url.startsWith("https://")
                    ) {
                        BrowserActivity.forwardH5Play(this, bean.url)
                    } else {
                        BrowserNoTitleActivity.forward(this, bean.url + "?appEqualsIdentification=1")
                    }
                }
                2 -> {
                    // 跳转原生
                    val intent = Intent(bean.an_url)
                    startActivity(intent)
                }
                3 -> {
                    // functional_connection 1 or 2 opens functional_url. Otherwise type 3 uses the
                    // same URL check as type 1, but app paths get no extra query.
                    if (bean.functional_connection == 1 || bean.functional_connection == 2) {
                        BrowserActivity.forwardH5Play(this, bean.functional_url)
                    } else {
                        if (bean.url.startsWith("http://")
                            || bean.url.startsWith("https://")
                        ) {
                            BrowserActivity.forwardH5Play(this, bean.url)
                        } else {
                            BrowserNoTitleActivity.forward(this, bean.url)
                        }
                    }
                }
                else -> {
                    // 点击直接使用默认浏览器打开地址
                    ViewUtils.openBrowser(this, bean.url)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this)
        csjNativeExpressAd!!.clearAd()
        csjNativeExpressAd = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldHomeEvent(event: GoldHomeEvent) {
        // Either event closes this screen, and the event payload is not read.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainNavEvent(event: MainNavEvent) {
        finish()
    }

    override fun onListSuccess(data: MutableList<TaskHomeBean>) {
        // An empty result keeps the previous items instead of clearing the list.
        if (data.size > 0) {
            mAdapter.setNewInstance(data)
        }
    }

    /**
     * Errors are ignored, so the list keeps whatever it showed before.
     */
    override fun onError(code: Int, errorMsg: String) {

    }
}
