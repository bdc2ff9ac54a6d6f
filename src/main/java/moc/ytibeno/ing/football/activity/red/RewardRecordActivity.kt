/*
 * Shows the user's lottery prize records as a paged list driven by BaseListActivity. Refresh and
 * load-more both ask the presenter for records, and onRotorSuccess hands the rows and total back
 * to the base list. onError shows the empty view. Tapping an item's reward button either claims
 * the prize through the presenter or opens an address page in the browser. After a successful
 * claim, onRotorLeadSuccess reloads the list.
 */
package moc.ytibeno.ing.football.activity.red

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.library.base.BaseListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.adapter.RewardRecordAdapter
import moc.ytibeno.ing.football.bean.RotorSubRecordData
import moc.ytibeno.ing.football.mvp.red.RewardRecordPresenter
import moc.ytibeno.ing.football.mvp.red.RewardRecordView

/**
 * @Description: 抽奖记录
 */
class RewardRecordActivity : BaseListActivity<RewardRecordView?, RewardRecordPresenter?>(),
    RewardRecordView {
    override fun initAdapter(): RewardRecordAdapter {
        return RewardRecordAdapter()
    }

    override fun onInitRefresh() {
        super.onInitRefresh()
        // Refresh and load-more send the same request; only the base class's page value tells them
        // apart.
        mPresenter.goldCoinMallWinningRecord(page)
    }

    override fun onInitLoadMore() {
        super.onInitLoadMore()
        mPresenter.goldCoinMallWinningRecord(page)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back, so changes made on the address page opened
        // below show up on return.
        getSmartRefreshLayout().autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val rewardAdapter = adapter as RewardRecordAdapter
            when (view.id) {
                R.id.btnReward -> {
                    val item = rewardAdapter.getItem(i)
                    // Only items with status 1 react to the button; any other status returns
                    // without doing anything.
                    if (item!!.status != 1) {
                        return@setOnItemChildClickListener
                    }

                    // prize_type 1:收藏 2：寄件
                    if (item.prize_type == 1) {
                        mPresenter.goldCoinShopPrizeCollection(rewardAdapter.getItem(i)!!.shop_goods_id)
                    } else {
                        BrowserActivity.forward(this, "pages/startcard/address_seting/address_seting?id=" + rewardAdapter.getItem(i)!!.shop_goods_id)
                    }
                }
            }
        }
    }

    override fun title(): String {
        return "我的抽奖记录"
    }

    override fun createPresenter(): RewardRecordPresenter {
        return RewardRecordPresenter()
    }

    override fun onRotorSuccess(data: List<RotorSubRecordData>, total: Int) {
        // Passes the server's total count along with this page's rows to the base list.
        setTotal(total)
        setData(data)
    }

    override fun onError(code: Int, errorMsg: String) {
        // Any error, on refresh or on load-more, replaces the list with the empty view.
        showEmptyView()
    }

    override fun onRotorLeadSuccess() {
        // After a successful claim, the list is refreshed so the item shows its new status.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }
}
