/*
 * Shows a two-pane category browser: a one-column list of categories on the left and the goods of
 * the chosen category on the right. initView asks the presenter for the categories.
 * onLeftClassSuccess marks the first category chosen and requests its goods, which
 * onGoodsClassBeanSuccess puts in the right list. Tapping a left item moves the chosen mark and
 * requests that category's goods from page 1. Tapping a right item opens its detail page in
 * BrowserActivity.
 */
package moc.ytibeno.ing.football.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.common.library.base.MVPBaseFragment
import com.common.library.util.ToastUtils
import com.common.library.util.ime.bar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_king_class.view.*
import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.adapter.ClassLeftAdapter
import moc.ytibeno.ing.football.adapter.ClassRightAdapter
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean
import moc.ytibeno.ing.football.bean.ClassificationQSBean
import moc.ytibeno.ing.football.mvp.fragment.KingClassPresenter
import moc.ytibeno.ing.football.mvp.fragment.KingClassView
import org.greenrobot.eventbus.EventBus

class KingClassFragment : MVPBaseFragment<KingClassView, KingClassPresenter>(), KingClassView {

    /**
     * Created in initView, while initListener dereferences it with !!, so initView must run before
     * initListener.
     */
    private var mLeftAdapter: ClassLeftAdapter? = null

    private var mRightAdapter = ClassRightAdapter()
    /**
     * Page number sent with every goods request; each category change sets it back to 1.
     */
    private var mPage = 1
    override fun initView(savedInstanceState: Bundle?) {
        mPresenter.primaryClassificationOfGoods()
        requireView().rvLeftView.layoutManager = GridLayoutManager(this.requireContext(), 1)
        mLeftAdapter = ClassLeftAdapter()
        requireView().rvLeftView.adapter = mLeftAdapter

        requireView().rvRightView.layoutManager = GridLayoutManager(this.requireContext(), 1)
        requireView().rvRightView.adapter = mRightAdapter

    }


    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_king_class
    }

    override fun createPresenter(): KingClassPresenter {
        return KingClassPresenter()
    }


    override fun initListener() {
        super.initListener()
        // Clears every flag before marking the tapped item, so exactly one category is marked
        // chosen; then the whole list is redrawn.
        mLeftAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (classificationQSBean in mLeftAdapter!!.data) {
                classificationQSBean.isChoose = false
            }
            val chosen = mLeftAdapter!!.getItem(position)
            chosen.isChoose = true
            mLeftAdapter!!.notifyDataSetChanged()
            mPage = 1
            mPresenter.classGoodsLists(mPage, chosen.id.toString())
        }

        mRightAdapter.setOnItemClickListener { adapter, view, position ->

            Log.e(
                "SHIT",
                "pages/shop/goodDetails/goodDetails?id=" + mRightAdapter.getItem(position).id + "&mode="
            )
            BrowserActivity.forward(requireContext(), "pages/shop/goodDetails/goodDetails?id=" + mRightAdapter.getItem(position).id + "&mode=")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * On every resume the member data is requested again, and the host's aboutVersion runs when
     * the host is MainKingActivity.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.member()
        aboutVersion()
    }
    override fun onError(type: Int, errorMsg: String?) {
        ToastUtils.show(errorMsg)
        // Every error is shown as a toast; only type 2 also opens the login screen.
        if (type == 2) {
            startActivity(Intent(context, LoginAct::class.java))
        }
    }

    override fun onLeftClassSuccess(resultData: MutableList<ClassificationQSBean>?) {
        var i = 0
        // A null list throws here. Only index 0 triggers a goods request: with three categories,
        // the first gets isChoose true, the other two false, and goods load for the first one's
        // id. An empty list sends no request and leaves the left list empty.
        for (datum in resultData!!) {
            datum.isChoose = i == 0
            if (i == 0) {
                mPresenter.classGoodsLists(mPage, datum.id.toString())
            }
            i++
        }
        mLeftAdapter!!.setNewInstance(resultData)
    }

    override fun onGoodsClassBeanSuccess(resultData: MutableList<ClassGoodsListsBean>?) {
        mRightAdapter.setNewInstance(resultData)
        mRightAdapter.notifyDataSetChanged()
    }

    private fun aboutVersion() {
        val activity = requireActivity()
        if (activity is MainKingActivity) {
            activity.aboutVersion()
        }
    }
}
