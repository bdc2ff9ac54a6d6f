/*
 * Shows contact details fetched through ContactUsPresenter and offers two actions on them.
 * initView asks the presenter for data, and the answer arrives in onRulesSuccess, which fills the
 * views. The call action reads the phone number back from its TextView and opens the dialer. The
 * save action reads the QR address back from the image, downloads it with DownloadUtil into a
 * FileUtils directory and adds it to the media store. Both actions read state from the views, so
 * neither does anything useful until onRulesSuccess has run.
 */
package moc.ytibeno.ing.football.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.file.FileUtils
import com.common.library.util.glide.ImageUtils
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.CUsInfo
import moc.ytibeno.ing.football.mvp.ContactUsPresenter
import moc.ytibeno.ing.football.mvp.ContactUsView
import moc.ytibeno.ing.football.util.DownloadUtil
import java.io.File

class ContactUsActivity : MVPBaseActivity<ContactUsView, ContactUsPresenter>(), ContactUsView {
    override fun getLayoutResId(): Int {
        return R.layout.activity_contact_us
    }

    override fun createPresenter(): ContactUsPresenter {
        return ContactUsPresenter()
    }

    override fun title(): String {
        return "联系我们"
    }

    override fun initView() {
        mPresenter.contactUs()
        findViewById<TextView>(R.id.tvCall).setOnClickListener {
            // An empty phone field means the data has not arrived or had no phone, and the tap is
            // ignored; ACTION_DIAL only fills in the number and leaves the user to place the call.
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tvPhone).text.toString())) {
                val intent1 = Intent(Intent.ACTION_DIAL)
                val uri = Uri.parse("tel:" + findViewById<TextView>(R.id.tvPhone).text.toString())
                intent1.data = uri
                startActivity(intent1)
            }
        }
        // The QR code URL is kept in the image's content description; download it and add it to the gallery
        findViewById<TextView>(R.id.tvDesc).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<ImageView>(R.id.ivQr).contentDescription)) {
                return@setOnClickListener
            }
            // guessFileName builds the name from the URL alone, since the content-disposition
            // argument is empty, using the extension MimeTypeMap finds in that URL.
            val fileName = URLUtil.guessFileName(findViewById<ImageView>(R.id.ivQr).contentDescription.toString(), "", MimeTypeMap.getFileExtensionFromUrl(findViewById<ImageView>(R.id.ivQr).contentDescription.toString()))
            val path: String = FileUtils.getZhilian().absolutePath
            DownloadUtil.download(
                findViewById<ImageView>(R.id.ivQr).contentDescription.toString(),
                path,
                fileName,
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        if (!TextUtils.isEmpty(file.absolutePath)) {
                            // The downloaded file is decoded into a bitmap and inserted as a new
                            // gallery image; the scan broadcast below also indexes the file at its
                            // download path.
                            MediaStore.Images.Media.insertImage(contentResolver, BitmapFactory.decodeFile(file.absolutePath), file.name, null)
                            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            scannerIntent.data = Uri.fromFile(file)
                            sendBroadcast(scannerIntent)
                            ToastUtils.show("保存成功")
                        }
                    }

                    override fun onDownloading(progress: Long) {}
                    override fun onDownloadFailed(e: Exception) {
                        ToastUtils.show("保存失败")
                    }
                })
        }
    }

    /**
     * Errors are ignored here, so the views stay empty and both actions keep returning early or
     * doing nothing.
     */
    override fun onError(code: Int, errorMsg: String) {

    }

    override fun onRulesSuccess(data: CUsInfo?) {
        ImageUtils.loadImage(data?.logo, R.mipmap.ic_login_log, findViewById<ImageView>(R.id.ivUserhead))
        // A null data or qrcode leaves contentDescription null, which TextUtils.isEmpty counts as
        // empty, so the save action stays inert.
        findViewById<ImageView>(R.id.ivQr).contentDescription = data?.qrcode
        ImageUtils.loadImage(data?.qrcode, findViewById<ImageView>(R.id.ivQr))
        findViewById<TextView>(R.id.tvUserName).text = data?.name
        findViewById<TextView>(R.id.tvPhone).text = data?.phone
    }
}
