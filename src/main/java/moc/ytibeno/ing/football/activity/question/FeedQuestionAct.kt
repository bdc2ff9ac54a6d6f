/*
 * Shows the user's feedback records in a paged list with pull-to-refresh and load-more. The page
 * field tracks the last page requested, and onQuestionSuccess either replaces the list for page 1
 * or appends to it. onError rolls page back so a failed later page is fetched again. The header
 * button clears all records, and the list reloads after a clear or after a feedback is submitted
 * from CommitQuestionAct.
 */
package moc.ytibeno.ing.football.activity.question

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.library.base.MVPBaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_question_feed.*

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.adapter.FeedQuestionAdapter
import moc.ytibeno.ing.football.bean.QuestionListBean
import moc.ytibeno.ing.football.mvp.question.FeedQuestionPresenter
import moc.ytibeno.ing.football.mvp.question.FeedQuestionView
import moc.ytibeno.ing.football.util.PageUtils

class FeedQuestionAct : MVPBaseActivity<FeedQuestionView, FeedQuestionPresenter>(),
    FeedQuestionView {
    private val mAdapter: FeedQuestionAdapter by lazy { FeedQuestionAdapter() }
    override fun showAD() {
        PageUtils.showAd(this)
    }

    override fun createPresenter(): FeedQuestionPresenter {
        return FeedQuestionPresenter()
    }

    override fun initView() {
        reclyView.layoutManager = LinearLayoutManager(this)
        reclyView.adapter = mAdapter
    }

    /**
     * Last page requested. Refresh resets it to 1, and load-more increases it before the request.
     */
    var page = 1
    override fun onBtnTextAction() {
        super.onBtnTextAction()
        showLoadingDialog()
        mPresenter.feedbackClear()
    }

    override fun onQuestionSuccess(data: QuestionListBean?) {
        val list = data?.data
        // Any non-empty page shows the list and the clear button, hiding the empty view.
        if (list != null && list.size > 0) {
            llNoData.visibility = View.GONE
            reclyView.visibility = View.VISIBLE
            tvBtnText?.visibility = View.VISIBLE
            if (page == 1) {
                mAdapter.setNewInstance(list)
            } else {
                mAdapter.addData(list)
            }
            // Load-more stays on only while current_page is below total. For example, with
            // current_page 2 and total 2 it is turned off.
            if (data!!.current_page >= data.total){
                refreshLayout.setEnableLoadMore(false)
            }else{
                refreshLayout.setEnableLoadMore(true)
            }
        } else {
            // An empty first page shows the empty state, while an empty later page only stops
            // load-more.
            if (page == 1) {
                llNoData.visibility = View.VISIBLE
                reclyView.visibility = View.GONE
                tvBtnText?.visibility = View.GONE
            }
            refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Reloads from page 1 once the clear has gone through.
     */
    override fun onQuestionClearSuccess() {
        dismissLoadingDialog()
        refreshLayout.autoRefresh()
    }

    override fun onError(type: Int, errorMsg: String?) {
        dismissLoadingDialog()
        // Type is the page asked for (0 for clearing): page 1 switches to the empty state, and a
        // later page is asked for again on the next load-more.
        if (type == 1) {
            llNoData.visibility = View.VISIBLE
            reclyView.visibility = View.GONE
            tvBtnText?.visibility = View.GONE
            refreshLayout.setEnableLoadMore(false)
        } else if (type > 1) {
            page = type - 1
        }
    }

    override fun btnTextString(): String {
        return "清空记录"
    }

    override fun onBtnTextVisibility(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++

                mPresenter.commonProblem(page)
                // Ends the load-more animation right away rather than when the reply arrives. The
                // same holds for finishRefresh.
                refreshLayout.finishLoadMore()

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.commonProblem(page)
                refreshLayout.finishRefresh()
            }

        })
        // Request code 5438 pairs this launch with the check in onActivityResult.
        tvQuestion.setOnClickListener {
            startActivityForResult(
                Intent(this, CommitQuestionAct::class.java),
                5438
            )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, QuestionDetailAct::class.java)
            // The record id is passed as a string under the key "id".
            intent.putExtra("id",mAdapter.data[position].id.toString())
            startActivity(intent)
        }
        // Placed after the listener is set, so the automatic refresh goes through onRefresh and
        // loads page 1.
        refreshLayout.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when the submit screen returns RESULT_OK after a successful commit.
        if (resultCode == Activity.RESULT_OK && requestCode == 5438) {
            refreshLayout.autoRefresh()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_question_feed
    }

    override fun title(): String {
        return "信息反馈"
    }
}
