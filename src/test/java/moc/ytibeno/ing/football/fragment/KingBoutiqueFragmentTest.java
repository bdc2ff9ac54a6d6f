/*
 * Exercises the store tab reached through llJingpin: listing, keyword search on Enter, opening a
 * store's detail, the map chooser and cancelling the search. Expected stores are fetched from the
 * test server with the same paged query. One test adds 21 matching stores to the server's table,
 * so a search fills a page of 20 and must load the 21st with the keyword kept; it removes them
 * again in finally. Another answers requests without data and expects the 暂无数据 toast for both
 * search and cancel.
 */
package moc.ytibeno.ing.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.common.library.net.RetrofitManager;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import moc.ytibeno.ing.football.activity.KingBoutiqueDetailActivity;
import moc.ytibeno.ing.football.adapter.KingBoutiqueAdapter;
import moc.ytibeno.ing.football.bean.StoreItemBean;
import moc.ytibeno.ing.football.widget.dialog.MapChooseDialog;

@RunWith(RobolectricTestRunner.class)
public class KingBoutiqueFragmentTest {
    /**
     * Fetches the first page of up to 20 stores for a keyword; an empty keyword gives the
     * unfiltered first page, the same one the tab shows.
     */
    private static List<StoreItemBean> stores(String keyword) {
        Map<String, Object> q = new HashMap<>();
        q.put("page", 1);
        q.put("limit", 20);
        q.put("keyword", keyword);
        return TestSupport.api().jingPingStoreList(q).toBlocking().first().getData().getData();
    }

    /**
     * The search reacts to this key-down alone; no key-up is sent.
     */
    private static void enter(EditText field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void storesListSearchOpenAndNavigate() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llJingpin).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        RecyclerView list = tab.findViewById(R.id.recyclerShopView);
        List<StoreItemBean> all = stores("");
        // Rows are counted once laid out, so the wait ends only when every store of the first page
        // is on screen.
        TestSupport.waitUntil(() -> list.getChildCount() == all.size());
        assertEquals(all.get(0).getName(), KingClassFragmentTest.text(list, 0, R.id.tvShopName));

        tab.findViewById(R.id.tvShopSearch).performClick();
        EditText keyword = tab.findViewById(R.id.etSearchShopNameText);
        assertEquals(View.VISIBLE, keyword.getVisibility());
        // Enter with an empty keyword still searches and keeps the full list.
        enter(keyword);
        TestSupport.waitUntil(() -> true);
        assertEquals(all.size(), list.getAdapter().getItemCount());
        keyword.setText("冠军");
        enter(keyword);
        List<StoreItemBean> found = stores("冠军");
        // Both the adapter and the laid-out rows must reach the filtered size before row 0 is
        // read, or it may still show an old store.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == found.size() && list.getChildCount() == found.size());
        assertEquals(found.get(0).getName(), KingClassFragmentTest.text(list, 0, R.id.tvShopName));
        assertEquals(found.get(0).getPhone(), KingClassFragmentTest.text(list, 0, R.id.tvShopTell));

        // A row tap opens the detail screen with the store id as a string extra.
        KingClassFragmentTest.row(list, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(KingBoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(found.get(0).getId()), detail.getStringExtra("id"));

        // The address opens the map chooser; with Baidu Maps absent, that choice toasts and sends
        // the user to its market page.
        KingClassFragmentTest.row(list, 0).findViewById(R.id.tvShopAddress).performClick();
        Dialog maps = ShadowDialog.getLatestDialog();
        assertEquals(MapChooseDialog.class, maps.getClass());
        maps.findViewById(R.id.baidu_btn).performClick();
        TestSupport.waitUntil(() -> true);
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(a).getNextStartedActivity().getDataString());
        // Registering the AMap package in the shadow package manager makes the Gaode choice launch
        // a route to the store's lat and lng, with an empty start point named 我的位置.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        KingClassFragmentTest.row(list, 0).findViewById(R.id.tvShopAddress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_btn).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString()
                .contains("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + found.get(0).getLat() + "&dlon=" + found.get(0).getLng()));

        // Cancel hides the keyword field and reloads the full first page.
        tab.findViewById(R.id.ivSearchCancel).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(View.GONE, keyword.getVisibility());
    }

    @Test
    public void searchLoadsMoreOfItsOwnMatchesWhileAPageIsFull() throws InterruptedException {
        // Clones of the first store, with ids 901 to 921 and names 新开分店1 to 新开分店21, go into the
        // live server table; 21 matches make one full page of 20 plus one.
        List<JsonObject> table = TestSupport.server().store.t("stores"), opened = new ArrayList<>();
        for (int k = 1; k <= 21; k++) {
            JsonObject store = table.get(0).deepCopy();
            store.addProperty("id", 900 + k);
            store.addProperty("name", "新开分店" + k);
            opened.add(store);
        }
        table.addAll(opened);
        try {
            MainKingActivity a = MainKingActivityTest.start();
            a.findViewById(R.id.llJingpin).performClick();
            View tab = MainKingActivityTest.shown(a).requireView();
            KingBoutiqueAdapter list = (KingBoutiqueAdapter) ((RecyclerView) tab.findViewById(R.id.recyclerShopView)).getAdapter();
            SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLjpin);
            // The initial list load, and any paging it triggers, must settle with no HTTP call
            // still running before searching, so the first page seen after Enter belongs to the
            // search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(500);
            TestSupport.waitUntil(() -> list.getData().size() == 20 && refresh.getState() == RefreshState.None
                    && RetrofitManager.getInstance().getDispatcher().runningCallsCount() == 0);

            tab.findViewById(R.id.tvShopSearch).performClick();
            EditText keyword = tab.findViewById(R.id.etSearchShopNameText);
            keyword.setText("新开分店");
            enter(keyword);
            // The first search page is full, with 20 matching stores, so load-more is allowed.
            TestSupport.waitUntil(() -> list.getData().size() == 20 && list.getData().get(0).getName().startsWith("新开分店"));
            // autoLoadMore returns true when it starts loading; page 2 must bring only the 21st
            // match, which shows that paging keeps the keyword.
            assertTrue(refresh.autoLoadMore());
            TestSupport.waitUntil(() -> list.getData().size() > 20);
            for (StoreItemBean store : list.getData()) assertTrue(store.getName(), store.getName().startsWith("新开分店"));
            // 20 + 1 = 21 stores, all with names starting with the keyword.
            assertEquals(21, list.getData().size());

            // A keyword with fewer matches than a page leaves nothing more to load, so
            // autoLoadMore refuses.
            keyword.setText("冠军");
            enter(keyword);
            TestSupport.waitUntil(() -> list.getData().size() == stores("冠军").size());
            assertFalse(refresh.autoLoadMore());
        } finally {
            // Removing the clones restores the shared server table for other tests.
            table.removeAll(opened);
        }
    }

    @Test
    public void anAnswerWithoutDataSaysThereAreNoStores() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llJingpin).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        RecyclerView list = tab.findViewById(R.id.recyclerShopView);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        tab.findViewById(R.id.tvShopSearch).performClick();
        EditText keyword = tab.findViewById(R.id.etSearchShopNameText);
        keyword.setText("冠军");
        // Inside withoutData the server answers with no data; the toasts are reset before each
        // step so each wait sees only the toast that step raises.
        TestSupport.withoutData(() -> {
            ShadowToast.reset();
            enter(keyword);
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            tab.findViewById(R.id.ivSearchCancel).performClick();
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        });
    }
}
