/*
 * Shows one feedback entry and, once it has been answered, its reply, each with a four-column grid
 * of attached images or videos. initView sets up both grids and requests the entry by the id
 * passed in the intent, behind a loading dialog that both result callbacks dismiss. Tapping a grid
 * cell opens a full-screen image preview or a video player, chosen by the item's type.
 */
package moc.ytibeno.ing.football.activity.question

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.common.library.base.MVPBaseActivity
import com.common.library.util.GlideEngine
import com.common.library.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_question_detail.*

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.adapter.QuestionDetailAdapter
import moc.ytibeno.ing.football.bean.FeedDetailBean
import moc.ytibeno.ing.football.bean.ImagesVideo
import moc.ytibeno.ing.football.mvp.question.QuestionDetailPresenter
import moc.ytibeno.ing.football.mvp.question.QuestionDetailView
import moc.ytibeno.ing.football.util.PageUtils
import moc.ytibeno.ing.football.widget.SpacesItemDecoration

class QuestionDetailAct : MVPBaseActivity<QuestionDetailView, QuestionDetailPresenter>(),
    QuestionDetailView {

    override fun showAD() {
        PageUtils.showAd(this)
    }

    override fun title(): String {
        return "信息反馈详情"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_question_detail
    }

    override fun createPresenter(): QuestionDetailPresenter {
        return QuestionDetailPresenter()
    }

    /**
     * Two instances of the same adapter class: one holds the feedback's own attachments and the
     * other holds the reply's.
     */
    private val mAdapter by lazy {
        QuestionDetailAdapter()
    }
    private val mReplyAdapter by lazy {
        QuestionDetailAdapter()
    }

    override fun initView() {
        tvAnswerContent.setTextIsSelectable(true);
        reclyViewCommit.layoutManager = GridLayoutManager(this, 4)
        reclyViewCommit.adapter = mAdapter
        reclyViewCommit.addItemDecoration(SpacesItemDecoration(10))
        reclyViewAnswer.layoutManager = GridLayoutManager(this, 4)
        reclyViewAnswer.adapter = mReplyAdapter
        reclyViewAnswer.addItemDecoration(SpacesItemDecoration(10))
        showLoadingDialog()
        // The string template always yields a non-null String for the request, so an absent extra
        // is sent as the text "null".
        mPresenter.commonProblem("${intent.getStringExtra("id")}")
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemMethodClick(mAdapter, position)
        }
        mReplyAdapter.setOnItemClickListener { adapter, view, position ->
            onItemMethodClick(mReplyAdapter, position)

        }
    }

    /**
     * Type 0 items are previewed as an image from a one-item list opened at index 0. Any other
     * type goes to the library's external video player by URL.
     */
    private fun onItemMethodClick(adapter: QuestionDetailAdapter, position: Int) {
        if (adapter.data[position].type == 0) {
            val selectList = arrayListOf<LocalMedia>()
            val bean = LocalMedia()
            bean.path = adapter.data[position].url
            selectList.add(bean)
            PictureSelector.create(this@QuestionDetailAct)
                .themeStyle(R.style.picture_default_style)  // xml设置主题
                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .openExternalPreview(0, selectList)
        } else {
            PictureSelector.create(this@QuestionDetailAct).externalPictureVideo(adapter.data[position].url)
        }
    }

    override fun onQuestionDetailSuccess(data: FeedDetailBean?) {
        dismissLoadingDialog()
        tvContent.text = data?.description
        // The cast needs images_video to be non-null. Once it passes, data is also known to be
        // non-null, which is why later lines read data without a safe call.
        val feedData = data?.images_video as MutableList<ImagesVideo>
        if (feedData.isNotEmpty()) {
            reclyViewCommit.visibility = View.VISIBLE
            mAdapter.setNewInstance(feedData)
        } else {
            reclyViewCommit.visibility = View.GONE
        }
        // Status 0 shows the pending indicator and hides the reply area, while any other status
        // shows the reply text and media.
        if (data.status == 0) {
            tvState.visibility = View.VISIBLE
            ivState.visibility = View.VISIBLE
            tvAnswerContent.visibility = View.GONE
            reclyViewAnswer.visibility = View.GONE
        } else {
            tvState.visibility = View.GONE
            ivState.visibility = View.GONE
            tvAnswerContent.visibility = View.VISIBLE
            // The reply grid is made visible first and hidden again below if the reply has no
            // attachments.
            reclyViewAnswer.visibility = View.VISIBLE
            tvAnswerContent.text = data.reply_description
            val replyList = data.reply_images_video as MutableList<ImagesVideo>
            if (replyList.isNotEmpty()) {
                reclyViewAnswer.visibility = View.VISIBLE
                mReplyAdapter.setNewInstance(replyList)
            } else {
                reclyViewAnswer.visibility = View.GONE
            }
        }
    }

    override fun onError(type: Int, msg: String?) {
        // The dialog is dismissed here as well, so a failed request does not leave it on screen.
        // The type code is ignored.
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }
}
