/*
 * Collects a feedback text plus up to four picked images or videos and submits them through the
 * presenter. Attachments live in the grid adapter as ChooseQuestionBean entries, with a type of -1
 * for the add tile, 0 for an image and 1 for a video. On submit each attachment is uploaded with
 * postFile, and onUploadSuccess counts the replies. Once every upload has replied, the text and
 * the collected upload results go out in one commitQuestion call. A successful commit returns
 * RESULT_OK and closes the screen.
 */
package moc.ytibeno.ing.football.activity.question

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.common.library.base.MVPBaseActivity
import com.common.library.util.GlideEngine
import com.common.library.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import java.io.File

import kotlinx.android.synthetic.main.activity_commit_question.*

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.adapter.CommitQuestionAdapter
import moc.ytibeno.ing.football.bean.ChooseQuestionBean
import moc.ytibeno.ing.football.bean.QuestionCommitBean
import moc.ytibeno.ing.football.bean.UploadQuestionBean
import moc.ytibeno.ing.football.mvp.question.CommitQuestionPresenter
import moc.ytibeno.ing.football.mvp.question.CommitQuestionView
import moc.ytibeno.ing.football.widget.ChooseDialog
import moc.ytibeno.ing.football.widget.SpacesItemDecoration

class CommitQuestionAct : MVPBaseActivity<CommitQuestionView, CommitQuestionPresenter>(),
    CommitQuestionView {
    /**
     * Lazily built grid adapter; its data list is the single record of which attachments are
     * picked and whether the add tile is showing.
     */
    private val mAdapter: CommitQuestionAdapter by lazy { CommitQuestionAdapter() }
    /**
     * Number of upload replies expected in the current submit round; 0 means it has not been read
     * from the adapter yet.
     */
    var adaptersize = 0
    /**
     * Upload results of the current round, in the order their replies arrive; sent as JSON with
     * the text.
     */
    val uploadList = ArrayList<UploadQuestionBean>()
    /**
     * Count of upload replies received so far in the current round.
     */
    var uploadsize = 0
    override fun createPresenter(): CommitQuestionPresenter {
        return CommitQuestionPresenter()
    }

    override fun initView() {
        // Four columns, so the add tile and up to four attachments fit in one row.
        reclyView.layoutManager = GridLayoutManager(this, 4)
        reclyView.adapter = mAdapter
        reclyView.addItemDecoration(SpacesItemDecoration(10))
        val list = ArrayList<ChooseQuestionBean>()
        // Starts with only the add tile, which has an empty url and type -1.
        list.add(ChooseQuestionBean("", -1))
        mAdapter.setNewInstance(list)
    }

    override fun initListener() {
        super.initListener()
        tvQuestion.setOnClickListener {
            if (TextUtils.isEmpty(etContent.text.toString().trim())) {
                ToastUtils.show("请填写反馈内容")
                return@setOnClickListener
            }
            val data = mAdapter.data
            // True as soon as one entry is a real attachment rather than the add tile.
            val have = data.any {
                it.type != -1
            }
            // The loading dialog is closed by onUploadSuccess, onError or the screen finishing
            // after a successful commit.
            showLoadingDialog()
            if (!have) {
                mPresenter.commitQuestion(etContent.text.toString().trim(), "")
            } else {
                // Clears the previous round so a repeated submit counts its replies from zero.
                uploadsize = 0
                adaptersize = 0
                uploadList.clear()
                for (b in data) {
                    if (b.type != -1) {
                        // One upload per attachment; each reply arrives separately in
                        // onUploadSuccess with the same type.
                        mPresenter.postFile(b.type, File(b.url))
                    }
                }
            }
        }
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The counter shows the text's length, 0 once it is emptied.
                if (!TextUtils.isEmpty(p0.toString())) {
                    tvLimit.text = p0?.length.toString() + "/224"
                } else {
                    tvLimit.text = "0/224"
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        // Tapping the add tile offers a picker; tapping an attachment previews it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].type == -1) {
                val dialog = ChooseDialog(this)
                dialog.setListener {
                    if (it == 0) {
                        // Choice 0 picks one image, and any other choice picks a video.
                        PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)// 最大图片选择数量
                            .compressQuality(60)// 图片压缩后输出质量
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    // With the add tile and three attachments (size 4), the add
                                    // tile at index 0 is dropped, so the new item becomes the
                                    // fourth attachment and no add tile remains.
                                    if (mAdapter.data.size >= 4) {
                                        mAdapter.removeAt(0)
                                    }
                                    if (!TextUtils.isEmpty(result[0].realPath)) {
                                        // A file larger than 52428800 bytes is rejected with a
                                        // toast and not added.
                                        if (result[0].size > 52428800L) {
                                            ToastUtils.show("选择的图片或者视频不能超过100M")
                                            return
                                        }
                                        mAdapter.addData(
                                            ChooseQuestionBean(
                                                result[0].realPath,
                                                0
                                            )
                                        )
                                    } else {
                                        ToastUtils.show("选择的图片不能超过100M")
                                    }
                                }

                                override fun onCancel() {

                                }

                            })

                    } else {
                        // When the adapter reports that a video is already present, the dialog
                        // stays open and no picker is launched.
                        if (mAdapter.isHadVideoFlag) {
                            ToastUtils.show("只能上传一个视频")
                            return@setListener
                        }
                        // 进入相册
                        PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .queryMaxFileSize(100f)
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    // Same add tile handling as for images: at size 4 the tile at
                                    // index 0 makes room for the new video.
                                    if (mAdapter.data.size >= 4) {
                                        mAdapter.removeAt(0)
                                    }
                                    if (!TextUtils.isEmpty(result[0].realPath)) {
                                        if (result[0].size > 52428800L) {
                                            ToastUtils.show("选择的图片或者视频不能超过100M")
                                            return
                                        }
                                        mAdapter.addData(
                                            ChooseQuestionBean(
                                                result[0].realPath,
                                                1
                                            )
                                        )
                                    } else {
                                        ToastUtils.show("选择的图片或者视频不能超过100M")
                                    }
                                }

                                override fun onCancel() {

                                }

                            })
                    }
                    // Runs right after the picker is launched, so the dialog is gone before the
                    // result callback comes back.
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                // An image opens the picture preview on a one-item list at index 0, and a video
                // opens the video player.
                if (mAdapter.data[position].type == 0) {
                    val mlist = ArrayList<LocalMedia>()
                    val mLocalMedia = LocalMedia()
                    mLocalMedia.path = mAdapter.data[position].url
                    mlist.add(mLocalMedia)
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, mlist)
                } else {
                    PictureSelector.create(this)
                        .externalPictureVideo(mAdapter.data[position].url)
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDel) {
                mAdapter.removeAt(position)
                // Deleting from four attachments leaves three, so the add tile is put back at
                // index 0.
                if (mAdapter.data.size == 3 && !mAdapter.isHadAddFlag) {
                    //只有三张  没有添加按钮
                    mAdapter.addData(
                        0, ChooseQuestionBean(
                            "", -1
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the expected count once per round, on the first reply. For example, with three
     * attachments the third reply makes uploadsize 3, which equals adaptersize, and the commit is
     * sent.
     */
    override fun onUploadSuccess(type: Int, data: String?) {
        if (adaptersize == 0) {
            adaptersize = mAdapter.contentSize()
        }
        uploadList.add(UploadQuestionBean(type, data))
        uploadsize++
        if (uploadsize == adaptersize) {
            dismissLoadingDialog()
            // Carries the trimmed text and the upload results serialized by fastjson; the
            // no-attachment path sends an empty string here instead.
            mPresenter.commitQuestion(
                etContent.text.toString().trim(), JSON.toJSONString(uploadList)
            )
        }
    }

    override fun onQuestionCommitSuccess(data: QuestionCommitBean?) {
        // The list screen waits for RESULT_OK to refresh its records.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any failed upload or commit ends the wait. Only a non-empty message is shown.
     */
    override fun onError(type: Int, msg: String?) {
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }

    override fun showAD() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_commit_question
    }

    override fun title(): String {
        return "我要反馈"
    }

}
