/*
 * Robolectric tests of the mall home screen. The first test waits for banners and category
 * navigation to load, then compares them with fresh answers to the same API calls made through
 * TestSupport.api. It taps the second category to open its classify page, posts a PushEvent, and
 * switches to the profile tab. The second test feeds an empty tab menu and then a null one to the
 * mall fragment, and expects no tabs. label and collect find the navigation's labels by walking
 * the view tree.
 */
package moc.ytibeno.ing.football;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.library.widget.mzbanner.MZBannerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.activity.BrowserActivity;
import moc.ytibeno.ing.football.bean.DataDTO;
import moc.ytibeno.ing.football.fragment.MineKingFragment;
import moc.ytibeno.ing.football.fragment.TaskFragment;
import moc.ytibeno.ing.football.push.PushEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall home, started by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class MainZeroActivityTest {
    /** The navigation's n-th item label. */
    private static TextView label(ViewGroup group, int n) {
        // TextViews are collected depth-first in child order, so n counts labels in layout order;
        // an n past the end throws IndexOutOfBoundsException.
        List<TextView> found = new ArrayList<>();
        collect(group, found);
        return found.get(n);
    }

    private static void collect(ViewGroup group, List<TextView> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // TextViews are kept and other ViewGroups are walked recursively; plain views are
            // skipped.
            if (child instanceof TextView) found.add((TextView) child);
            else if (child instanceof ViewGroup) collect((ViewGroup) child, found);
        }
    }

    @Test
    public void showsTheServersBannersAndNavigationFollowsAPushAndSwitchesToTheProfile() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        MainZeroActivity activity = Robolectric.buildActivity(MainZeroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainZeroActivity.class)).setup().get();
        MZBannerView banner = activity.findViewById(R.id.mzBanner);
        ViewGroup navigation = activity.findViewById(R.id.goodsTypeBanner);
        waitUntil(() -> banner.getData().size() > 0 && navigation.getVisibility() == View.VISIBLE);

        // Compared as JSON, so the banner data and a fresh API answer match field by field without
        // relying on equals.
        assertEquals(new Gson().toJson(api().bannerAdvertise(new HashMap<>(Map.of("type", 1))).toBlocking().first().getData()),
                new Gson().toJson(banner.getData()));
        // The same category request the navigation made, so index 1 here should match the second
        // label.
        List<DataDTO> categories = api().goodsCategory(new HashMap<>(Map.of("page", 1, "limit", 10))).toBlocking().first().getData();
        ((View) label(navigation, 1).getParent()).performClick();
        assertEquals(BrowserActivity.Companion.h5Url("pages/shop/classify/classify?id=" + categories.get(1).getId()),
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        EventBus.getDefault().post(new PushEvent(3));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("h5/pages/user/myTeam/myTeam?token="));

        activity.findViewById(R.id.ll_mine).performClick();
        Fragment shown = null;
        // Keeps the last visible fragment in fragment-manager order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown = f;
        assertTrue(shown instanceof MineKingFragment);
    }

    @Test
    public void anEmptyOrMissingTabMenuLeavesTheMallHomeWithoutTabs() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        MainZeroActivity activity = Robolectric.buildActivity(MainZeroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainZeroActivity.class)).setup().get();
        TaskFragment mall = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof TaskFragment) mall = (TaskFragment) f;
        // An empty list and then null must both leave the tab layout empty without throwing.
        mall.onTabMenuSuccess(new ArrayList<>());
        mall.onTabMenuSuccess(null);
        assertEquals(0, ((TabLayout) mall.requireView().findViewById(R.id.tabLayout)).getTabCount());
    }
}
