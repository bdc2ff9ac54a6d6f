package moc.ytibeno.ing.football

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.amap.api.location.AMapLocationClient
import com.common.ad_library.AdTools
import com.common.library.BaseApp
import com.tencent.smtt.sdk.QbSdk
import moc.ytibeno.ing.football.util.PageToolUtils

open class App : BaseApp() {
    /** When the user last finished watching a reward ad; draws wait 15 s after it. */
    var adLookRewardTime = 0L

    /** When the last reward ad was granted; signed into the flop requests. */
    var adRewardTime = 0L

    /** Starts the SDKs; called only once the user has agreed to the privacy terms. */
    fun initSdk() {
        AdTools.initCsjAd(this)
        PushServiceFactory.init(this)
        QbSdk.initX5Environment(this, null)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        PageToolUtils.registerWx(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(): App = application as App
    }
}
