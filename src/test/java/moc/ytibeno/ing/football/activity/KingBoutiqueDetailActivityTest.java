/*
 * Opens the store detail screen with a store id extra, as the stores tab does, and compares what
 * it shows with the app server's own answers fetched through the same API. The tests cover a known
 * store's info, carousel and goods and a goods tap, then the dial and map buttons with the
 * not-installed and installed cases. They also cover an unknown id and goods answered with null
 * data. setUp logs in first so that the screen's calls carry a token.
 */
package moc.ytibeno.ing.football.activity;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.library.net.RetrofitManager;
import com.common.library.widget.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.adapter.BoutiqueDetailAdapter;
import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean;
import moc.ytibeno.ing.football.bean.storeDetailsInfo;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KingBoutiqueDetailActivityTest {
    /**
     * Set by open(); text() reads from it, so open must run first.
     */
    private KingBoutiqueDetailActivity activity;

    @Before
    public void setUp() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /** As the stores tab opens it: the store's id as a String extra "id". */
    private TextView open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KingBoutiqueDetailActivity.class).putExtra("id", id);
        activity = Robolectric.buildActivity(KingBoutiqueDetailActivity.class, intent).setup().get();
        // Returned so callers can wait for the name to be filled, which marks the store details as
        // loaded.
        return activity.findViewById(R.id.tvStoreName);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storeShowsItsInfoCarouselAndGoodsAndAGoodsTapOpensItsPage() {
        TextView name = open("1");
        RecyclerView goods = activity.findViewById(R.id.rvShopDetailView);
        // Both the name and at least one goods row are needed, because the store details and the
        // goods come from separate requests.
        waitUntil(() -> name.length() > 0 && goods.getChildCount() > 0);

        storeDetailsInfo store = api().storeDetails("1").toBlocking().first().getData();
        // Page 1 of up to 50 goods for store 1; the adapter's list must equal this answer exactly.
        Map<String, Object> query = new HashMap<>(Map.of("page", 1, "limit", 50, "store_id", "1"));
        List<ClassGoodsListsBean> served = api().classGoodsLists(query).toBlocking().first().getData().getData();
        assertEquals(store.getName(), name.getText().toString());
        // The address is the label followed by province, city, area and detailed address, joined
        // with no separators.
        assertEquals("地址：" + store.getProvince() + store.getCity() + store.getArea() + store.getDetailed_address(), text(R.id.tvStoreAddress));
        List<String> carousel = new ArrayList<>();
        // Carousel pages are BannerBean items, and their picture URLs, in order, must equal the
        // store's carousel list.
        for (Object page : ((MZBannerView) activity.findViewById(R.id.mzDetailBanner)).getData()) carousel.add(((BannerBean) page).getPic());
        assertEquals(store.getCarousel_chart(), carousel);
        assertFalse(served.isEmpty());
        assertEquals(served, ((BoutiqueDetailAdapter) goods.getAdapter()).getData());
        assertEquals(served.get(0).getName(), ((TextView) goods.getChildAt(0).findViewById(R.id.tvGoodsTitle)).getText().toString());

        goods.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The goods page is the H5 goods-detail route with the goods id and an empty mode value.
        assertEquals(BrowserActivity.Companion.h5Url("pages/shop/goodDetails/goodDetails?id=" + served.get(0).getId() + "&mode="),
                page.getStringExtra("url"));
    }

    @Test
    public void callDialsTheStoreAndGoOpensTheChosenMapOrItsMarketPage() {
        TextView name = open("2");
        waitUntil(() -> name.length() > 0);
        storeDetailsInfo store = api().storeDetails("2").toBlocking().first().getData();

        activity.findViewById(R.id.tvCallShop).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + store.getPhone(), dial.getDataString());

        activity.findViewById(R.id.tvGoToStore).performClick();
        // With no map app installed, the first map choice shows a not-installed toast and then
        // opens that app's market page.
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_btn).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the second map's package makes its button open the geocoder URI, built from
        // lat,lng and driving mode, instead of a market page.
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        activity.findViewById(R.id.tvGoToStore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.baidu_btn).performClick();
        assertEquals("baidumap://map/geocoder?location=" + store.getLat() + "," + store.getLng() + "&mode=driving",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownStoreShowsTheServersMessageAndNoGoodsAndCallAndGoDoNothing() {
        open("999");
        // The server refuses id 999, and its message comes back as a toast.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvStoreName));
        // The latest dialog is no longer showing after the failed request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvShopDetailView)).getAdapter().getItemCount());

        // With no store loaded, neither call nor the map choice starts anything, so no intent is
        // queued.
        activity.findViewById(R.id.tvCallShop).performClick();
        activity.findViewById(R.id.tvGoToStore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goodsAnsweredWithoutDataAreNoError() {
        // Taken from the manager in place before withoutData swaps in one aimed at the server that
        // answers with empty data.
        Dispatcher calls = RetrofitManager.getInstance().getDispatcher();
        TestSupport.withoutData(() -> {
            // Earlier calls must finish and old toasts must be cleared, so the count below covers
            // only this screen.
            waitUntil(() -> calls.runningCallsCount() == 0);
            ShadowToast.reset();
            open("1");
            // Waits until no call is running or queued and at least one toast has shown, so every
            // answer has been handled before the toasts are counted.
            waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && ShadowToast.shownToastCount() > 0);
            // only the store's details, which the screen needs, are refused
            assertEquals(1, ShadowToast.shownToastCount());
        });
    }
}
