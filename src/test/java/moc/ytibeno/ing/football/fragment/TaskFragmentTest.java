/*
 * Robolectric tests for TaskSubFragment, added to a plain FragmentActivity. The add helper commits
 * the fragment and waits until the banner has data and the category navigation and ivGoodsPp are
 * visible. Tests compare the screen with the bannerAdvertise and goodsCategory answers. Other
 * tests push crafted data straight into the TaskView callbacks to check banner routing, the
 * five-item navigation limit and the empty case. nextUrl reads the "url" extra of the host's next
 * started activity, so a host must exist before it is called.
 */
package moc.ytibeno.ing.football.fragment;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.library.widget.mzbanner.MZBannerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.BrowserActivity;
import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.DataDTO;
import moc.ytibeno.ing.football.mvp.TaskView;
import moc.ytibeno.ing.football.widget.navigation.home.HomeGoodsTypeNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall home's two fragments (TaskFragment in MainZeroActivity; TaskSubFragment, which a host adds). */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Replaced by every add call and by the last test. nextUrl reads started activities from
     * whichever host is current.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        // Every test runs logged in with TestSupport's account, so API calls from the fragment and
        // from the test carry a token.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /** Adds the fragment to a host, as MainZeroActivity does, and waits for the server's banners and navigation. */
    private View add(Fragment fragment) {
        // commitNow attaches the fragment synchronously, so requireView succeeds right after it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        MZBannerView banner = root.findViewById(R.id.mzBanner);
        // All three conditions must hold, since the banner data and the navigation arrive from
        // separate answers.
        waitUntil(() -> banner.getData().size() > 0 && root.findViewById(R.id.goodsTypeBanner).getVisibility() == View.VISIBLE
                && root.findViewById(R.id.ivGoodsPp).getVisibility() == View.VISIBLE);
        return root;
    }

    /** The navigation's item labels, in order (one row, or rows of five). */
    private static List<TextView> labels(ViewGroup group) {
        // Depth-first walk that keeps TextViews in child order and descends into nested groups.
        // Rows of items come out as one flat list. Views that are neither are skipped.
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) out.add((TextView) child);
            else if (child instanceof ViewGroup) out.addAll(labels((ViewGroup) child));
        }
        return out;
    }

    private static List<String> texts(ViewGroup navigation) {
        List<String> out = new ArrayList<>();
        for (TextView label : labels(navigation)) out.add(label.getText().toString());
        return out;
    }

    /**
     * getNextStartedActivity removes the intent it returns. When nothing was started it gives
     * null, and so does this method, which lets tests expect that a tap opened nothing.
     */
    private String nextUrl() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("url");
    }

    @Test
    public void showsTheServersBannersAndNavigationAndANavigationItemOpensItsCategory() {
        // Expected data is fetched directly: type 1 banners and the first page of up to ten
        // categories.
        List<BannerBean> banners = api().bannerAdvertise(new HashMap<>(Map.of("type", 1))).toBlocking().first().getData();
        List<DataDTO> categories = api().goodsCategory(new HashMap<>(Map.of("page", 1, "limit", 10))).toBlocking().first().getData();
        List<String> names = new ArrayList<>();
        for (DataDTO c : categories) names.add(c.getName());

        for (Fragment fragment : List.of(new TaskSubFragment())) {
            View root = add(fragment);
            MZBannerView banner = root.findViewById(R.id.mzBanner);
            HomeGoodsTypeNavigationView navigation = root.findViewById(R.id.goodsTypeBanner);

            // Banners are compared through their Gson JSON, so the check covers field contents.
            assertEquals(new Gson().toJson(banners), new Gson().toJson(banner.getData()));
            assertEquals(names, texts(navigation));
            // ivTk99 is expected to stay hidden in this fragment.
            assertEquals(View.GONE, root.findViewById(R.id.ivTk99).getVisibility());

            ((View) labels(navigation).get(1).getParent()).performClick();
            assertEquals(BrowserActivity.Companion.h5Url("pages/shop/classify/classify?id=" + categories.get(1).getId()), nextUrl());
            root.findViewById(R.id.ivShopCar).performClick();
            assertEquals(BrowserActivity.Companion.h5Url("pages/cart/cart"), nextUrl());
        }
    }

    @Test
    public void bannerTapsRouteByUrlKindAndStationStatus() {
        // Each row holds the banner url, station_status and the expected opened URL. A relative
        // page with status 1 goes through h5Url, and a full web URL with status 0 opens unchanged.
        // Status 2 or an empty url opens nothing, so the expected URL is null.
        String[][] cases = {
                {"pages/suck/cash_rule", "1", BrowserActivity.Companion.h5Url("pages/suck/cash_rule")},
                {"https://web.example/a?b=1", "0", "https://web.example/a?b=1"},
                {"pages/suck/cash_rule", "2", null},
                {"", "1", null},
        };
        for (Fragment fragment : List.of(new TaskSubFragment())) {
            View root = add(fragment);
            MZBannerView banner = root.findViewById(R.id.mzBanner);
            for (String[] c : cases) {
                // station_status is left unquoted so Gson reads it as a number.
                String json = "[{\"pic\":\"p.png\",\"url\":\"" + c[0] + "\",\"station_status\":" + c[1] + "}]";
                ((TaskView) fragment).onBannerSuccess(new Gson().fromJson(json, new TypeToken<List<BannerBean>>() {}.getType()));
                // Waits until the banner's first child holds exactly one page, so the tap reaches
                // the page built from the current case.
                waitUntil(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1);
                ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
                // The url and the status form the failure message, naming the case that failed.
                assertEquals(c[0] + " " + c[1], c[2], nextUrl());
            }
        }
    }

    @Test
    public void navigationShowsAtMostFiveAndTheAllItemOpensEveryCategory() {
        // Seven categories: an "all" entry with id 0 and an empty third field, then six numbered
        // ones.
        List<DataDTO> many = new ArrayList<>();
        many.add(new DataDTO(0, "全部", ""));
        for (int i = 1; i <= 6; i++) many.add(new DataDTO(i, "分类" + i, ""));
        for (Fragment fragment : List.of(new TaskSubFragment())) {
            View root = add(fragment);
            HomeGoodsTypeNavigationView navigation = root.findViewById(R.id.goodsTypeBanner);
            ((TaskView) fragment).onGoodsClassBeanSuccess(many);

            // Only the first five of the seven categories are expected as labels.
            assertEquals(List.of("全部", "分类1", "分类2", "分类3", "分类4"), texts(navigation));
            ((View) labels(navigation).get(0).getParent()).performClick();
            // The "all" item opens classify without an id parameter.
            assertEquals(BrowserActivity.Companion.h5Url("pages/shop/classify/classify"), nextUrl());

            ((TaskView) fragment).onGoodsClassBeanSuccess(new ArrayList<>());
            assertEquals(View.GONE, navigation.getVisibility());
        }
    }

    @Test
    public void leavingTheScreenAtOnceLeavesNoDelayedWorkOnItsView() {
        // The fragment is removed right after being added, before any server data could arrive.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskSubFragment fragment = new TaskSubFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Advancing the main looper by a second runs tasks posted within that time, and an
        // exception from one of them fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(fragment.getView());
    }
}
