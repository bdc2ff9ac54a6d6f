package moc.ytibeno.ing.football.util

import android.content.Intent
import com.common.library.BaseApp
import moc.ytibeno.ing.football.activity.BrowserActivity

/** The page a push message of a given type opens (orders, gold record, team); null for a type that opens none. */
object NotificationUtil {
    private val routes = arrayOf("pages/user/order/orderList?tabstatus=0", "pages/user/myAssets/goldScoreRecord", "pages/user/myTeam/myTeam")

    @JvmStatic
    fun gotoIntent(type: Int): Intent? {
        val route = routes.getOrNull(type - 1) ?: return null
        return Intent(BaseApp.application, BrowserActivity::class.java).putExtra("url", BrowserActivity.h5Url(route))
    }
}
