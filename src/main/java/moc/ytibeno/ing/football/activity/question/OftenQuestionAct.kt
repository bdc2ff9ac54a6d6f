/*
 * Builds a help-question screen from three kinds of request sent through the presenter, each
 * marked by a type code: 0 loads the common list, 1 loads one category's questions, and 2 searches
 * by keyword. Replies come back through onQuestionSuccess with the same code, which decides the
 * views and adapter to update, while categories arrive separately through onClsSuccess. The flat
 * adapter serves both the common list and search results, and the category adapter keeps each
 * row's loaded questions and an open flag. pagePos ties a category tap to the type 1 reply that
 * fills that row.
 */
package moc.ytibeno.ing.football.activity.question

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils

import kotlinx.android.synthetic.main.activity_often_question.*

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.WebViewTagContentAct
import moc.ytibeno.ing.football.adapter.QuestionAdapter
import moc.ytibeno.ing.football.adapter.QuestionClsAdapter
import moc.ytibeno.ing.football.bean.QuestionBean
import moc.ytibeno.ing.football.bean.QuestionClsBeanItem
import moc.ytibeno.ing.football.mvp.question.OftenQuestionPresenter
import moc.ytibeno.ing.football.mvp.question.OftenQuestionView
import moc.ytibeno.ing.football.util.PageUtils

class OftenQuestionAct : MVPBaseActivity<OftenQuestionView, OftenQuestionPresenter>(), OftenQuestionView {

    override fun showAD() {
        PageUtils.showAd(this)
    }

    override fun title(): String {
        return "常见问题"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_often_question
    }

    override fun createPresenter(): OftenQuestionPresenter {
        return OftenQuestionPresenter()
    }

    /**
     * Filled by both type 0 and type 2 replies, so search results replace the common list in the
     * same recycler view.
     */
    private val mAdapter by lazy {
        QuestionAdapter()
    }
    private val mClsAdapter by lazy {
        QuestionClsAdapter()
    }

    override fun initView() {
        // The first load asks for categories plus the common list, with an empty keyword and
        // category id 0.
        mPresenter.commonProblemClassification()
        mPresenter.commonProblem(0, "", 0)
        reclyViewOften.layoutManager = LinearLayoutManager(this)
        reclyViewOften.adapter = mAdapter
        reclyView.layoutManager = LinearLayoutManager(this)
        reclyView.adapter = mClsAdapter
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit sends a fresh type 2 search. Clearing the field reloads categories and the
            // common list and undoes the layout changes that searches and empty results made.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    tvCls.visibility = View.GONE
                    rlCls.visibility = View.GONE
                    tvOften.text = "相关问题"
                    mPresenter.commonProblem(2, s.toString(), 0)
                } else {
                    ViewUtils.hideSoftKeyboard(this@OftenQuestionAct)
                    tvOften.text = "常见问题"
                    tvCls.visibility = View.VISIBLE
                    rlCls.visibility = View.VISIBLE
                    scContent.visibility = View.VISIBLE
                    llNoData.visibility = View.GONE
                    mPresenter.commonProblemClassification()
                    mPresenter.commonProblem(0, "", 0)
                }
            }
        })
        // Only a KeyEvent with Enter on key-down searches and consumes the action. An editor
        // action that comes with a null event returns false.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                && KeyEvent.ACTION_DOWN == event.action
            ) {
                mPresenter.commonProblem(2, etSearch.text.toString(), 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initListener() {
        super.initListener()
        tvFeed.setOnClickListener {
            startActivity(Intent(this@OftenQuestionAct, FeedQuestionAct::class.java))
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            WebViewTagContentAct.forward(this@OftenQuestionAct, 1, mAdapter.data[position].id)
        }
        mClsAdapter.setOnItemChildListener { adapter, view, position ->
            val questionAdapter = adapter as QuestionAdapter
            WebViewTagContentAct.forward(
                this@OftenQuestionAct,
                1,
                questionAdapter.data[position].id
            )
        }
        // A category that already holds questions only toggles open or closed locally, while one
        // with none fetches them. For example, tapping row 3 with empty itemData stores pagePos =
        // 3 and sends type 1 with row 3's id.
        mClsAdapter.setOnItemClickListener { adapter, view, position ->
            if (mClsAdapter.data[position].itemData != null && mClsAdapter.data[position].itemData.size > 0) {
                mClsAdapter.data[position].isOpen = !mClsAdapter.data[position].isOpen
                mClsAdapter.notifyDataSetChanged()
            } else {
                pagePos = position
                mPresenter.commonProblem(1, "", mClsAdapter.data[position].id)
            }
        }
    }

    /**
     * Row index of the category last requested with type 1. It stays -1 until a category with no
     * loaded questions is tapped.
     */
    var pagePos = -1
    override fun onQuestionSuccess(type: Int, data: QuestionBean?) {
        val dataList = data?.data
        when (type) {
            // An empty common list hides its heading and container rather than showing a
            // placeholder.
            0 -> {
                if (dataList != null && dataList.size > 0) {
                    tvOften.visibility = View.VISIBLE
                    rlOften.visibility = View.VISIBLE
                    mAdapter.setNewInstance(dataList)
                } else {
                    tvOften.visibility = View.GONE
                    rlOften.visibility = View.GONE
                }
            }
            // An empty search swaps the content scroll area for the no-data view, and clearing the
            // search field reverses the swap.
            2 -> {
                if (dataList != null && dataList.size > 0) {
                    scContent.visibility = View.VISIBLE
                    llNoData.visibility = View.GONE
                    mAdapter.setNewInstance(dataList)
                } else {
                    scContent.visibility = View.GONE
                    llNoData.visibility = View.VISIBLE
                }
            }
            else -> {
                if (dataList != null && dataList.size > 0) {
                    // A non-empty reply fills a row only if a category tap has recorded pagePos,
                    // and is otherwise dropped.
                    if (pagePos == -1) return
                    mClsAdapter.data[pagePos].itemData = dataList
                    mClsAdapter.data[pagePos].isOpen = true
                    mClsAdapter.notifyDataSetChanged()
                } else {
                    // When the category has no questions, the row stays closed and a toast says
                    // so.
                    mClsAdapter.data[pagePos].isOpen = false
                    mClsAdapter.notifyDataSetChanged()
                    ToastUtils.show("暂无相关问题")
                }
            }
        }
    }

    override fun onClsSuccess(data: MutableList<QuestionClsBeanItem>?) {
        if (data != null && data.size > 0) {
            tvCls.visibility = View.VISIBLE
            rlCls.visibility = View.VISIBLE
            mClsAdapter.setNewInstance(data)
        } else {
            tvCls.visibility = View.GONE
            rlCls.visibility = View.GONE
        }
    }

    override fun onError(type: Int, errorMsg: String?) {
        // The type code is ignored, and only a non-empty message is shown.
        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.show(errorMsg)
    }
}
