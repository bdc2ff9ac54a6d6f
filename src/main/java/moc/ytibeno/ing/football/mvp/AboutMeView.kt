/*
 * Callbacks AboutMePresenter uses to deliver version data, download progress, the downloaded file
 * and request errors.
 */
package moc.ytibeno.ing.football.mvp

import moc.ytibeno.ing.football.bean.VersionBean
import java.io.File

interface AboutMeView {

    fun onVersionSuccess(data: VersionBean)

    fun onDownloadSuccess(file: File)

    fun onDownloading(progress: Long)

    fun onError(code: Int, errorMsg: String)
}
