/*
 * Callbacks for a version check and an update download: progress, the finished file, or failure.
 */
package moc.ytibeno.ing.football.mvp.fragment

import java.io.File
import moc.ytibeno.ing.football.bean.VersionBean

interface MainView {
    fun onVersionSuccess(data: VersionBean)
    fun onError(code: Int, msg: String)
    fun onDownloading(progress: Long)
    fun onDownloadSuccess(file: File)
    fun onDownloadErr()

}
