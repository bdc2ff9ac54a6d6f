/*
 * Robolectric tests for the "mine" tab of MainKingActivity. The mine helper clicks the tab's
 * bottom button and returns the view of the fragment that MainKingActivityTest.shown reports. The
 * first test compares the profile fields with the member and revenue-statistics answers, fetched
 * directly through TestSupport.api(). It then checks copying the invite code and the
 * customer-service dialog. The second test clicks each profile link and checks the "url" extra of
 * the activity it starts.
 */
package moc.ytibeno.ing.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.MainKingActivityTest;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.util.UserInfo;
import moc.ytibeno.ing.football.widget.dialog.WxCustomerDialog;

@RunWith(RobolectricTestRunner.class)
public class MineKingFragmentTest {
    /**
     * The tab must be clicked before shown(a) is asked for the visible fragment; requireView
     * throws if that fragment has no view yet.
     */
    private static View mine(MainKingActivity a) {
        a.findViewById(R.id.llMine).performClick();
        return MainKingActivityTest.shown(a).requireView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheMemberCopiesTheInviteCodeAndOpensTheServiceDialog() {
        MainKingActivity a = MainKingActivityTest.start();
        View tab = mine(a);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        tab.findViewById(R.id.KtvCopyId).performClick();
        // This tap comes before waiting for the profile, and at that point the clipboard is
        // expected to stay empty.
        assertNull(clipboard.getPrimaryClip());

        // Expected values are read synchronously with toBlocking().first(), so the assertions
        // follow whatever the server currently returns.
        UserInfo user = TestSupport.api().member().toBlocking().first().getData();
        TeamProxyBean stats = TestSupport.api().memberRevenueStatistics().toBlocking().first().getData();
        // The nickname and the collection count come from two separate answers, so the test waits
        // for both before comparing anything.
        TestSupport.waitUntil(() -> text(tab, R.id.KtvName).equals(user.getNickname()) && text(tab, R.id.tvCollectNumber).length() > 0);
        assertEquals("ID：" + user.getShare_code(), text(tab, R.id.KtvInviteCode));
        assertEquals(user.getGold_points(), text(tab, R.id.KtvPacketPrice));
        // A certification value of 1 expects the verified label and any other value expects the
        // unverified one, both padded with a space on each side.
        assertEquals(user.getCertification() == 1 ? " 已认证 " : " 未认证 ", text(tab, R.id.KtvTureName));
        assertEquals(String.valueOf(stats.getNumber_of_collections()), text(tab, R.id.tvCollectNumber));
        // Loading the profile is expected to store the share code in SPHelper under
        // "app_Share_code".
        assertEquals(user.getShare_code(), SPHelper.getInstance().getString("app_Share_code"));

        // Once the profile is loaded, the same tap puts the share code in the first clip item. The
        // toast is awaited because it may be posted after the click returns.
        tab.findViewById(R.id.KtvCopyId).performClick();
        assertEquals(user.getShare_code(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestSupport.waitUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));

        // The service dialog is taken as the latest dialog shown. Its confirm button replaces the
        // clipboard's invite code with the service data value.
        tab.findViewById(R.id.Kminecustom).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service instanceof WxCustomerDialog);
        assertEquals(user.getService_data().getValue(), ((TextView) service.findViewById(R.id.tvWxNumber)).getText().toString());
        service.findViewById(R.id.tvConfirm).performClick();
        assertEquals(user.getService_data().getValue(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void profileLinksOpenTheirPages() {
        MainKingActivity a = MainKingActivityTest.start();
        View tab = mine(a);
        // Maps each clickable view id to the H5 route it should open. Map.ofEntries is used
        // because thirteen pairs exceed the ten that Map.of's overloads accept.
        Map<Integer, String> routes = Map.ofEntries(Map.entry(R.id.ivGFriend, "pages/user/myTeam/myTeam"),
                Map.entry(R.id.Kminequestion, "pages/integral/shop/shop"), Map.entry(R.id.KllInfo, "pages/user/userInfo"),
                Map.entry(R.id.KclPacket, "pages/user/myAssets/goldScoreRecord"), Map.entry(R.id.KnlPacket, "pages/user/myAssets/cashScoreRecord"),
                Map.entry(R.id.KivSetting, "pages/user/set/set"), Map.entry(R.id.KivStore, "pages/store/store"),
                Map.entry(R.id.KtvOrderAll, "pages/user/order/orderList?tabstatus=0"), Map.entry(R.id.tvOrder3, "pages/user/order/orderList?tabstatus=3"),
                Map.entry(R.id.llCollect, "pages/user/mycollect"), Map.entry(R.id.llCouqun, "pages/user/footprint"),
                Map.entry(R.id.llRecord, "pages/user/myAssets/beanScoreRecord"), Map.entry(R.id.KtvTureName, "pages/user/auth/auth"));
        // Each pass consumes its own started intent with getNextStartedActivity. The map's
        // unspecified iteration order therefore does not matter.
        routes.forEach((id, route) -> {
            tab.findViewById(id).performClick();
            String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
            // The token follows "&" when the route already has a query and "?" otherwise. For
            // example, "pages/user/order/orderList?tabstatus=3" expects "…?tabstatus=3&token=" and
            // "pages/user/set/set" expects "…set?token=". The URL itself is the failure message.
            assertTrue(url, url.contains("h5/" + route + (route.contains("?") ? "&" : "?") + "token="));
        });
    }
}
