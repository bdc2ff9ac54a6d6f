/*
 * Checks the home tab of MainKingActivity against the test server's data. The pool amount, the
 * order and news marquees and the two banners come from the same API calls the test repeats, and a
 * location given through a system property ends up saved in SPHelper. Taps on the music toggle,
 * banners and shortcut icons are checked by the drawable shown or by the next started activity.
 * That activity's "url" extra carries an h5 route followed by a token. A bare FragmentActivity
 * host shows that full-screen play waits for the home info.
 */
package moc.ytibeno.ing.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.library.util.sp.SPHelper;
import com.common.library.widget.MarqueeView;
import com.common.library.widget.mzbanner.MZBannerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.MainKingActivityTest;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.DrawNativeExpressVideoActivity;
import moc.ytibeno.ing.football.activity.SimplePlayer;
import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.BasicAnnouncement;
import moc.ytibeno.ing.football.bean.BasicInformationBean;
import moc.ytibeno.ing.football.widget.BannerViewHolder;
import moc.ytibeno.ing.football.widget.marqueen.SimpleMarqueeView;

@RunWith(RobolectricTestRunner.class)
public class HomeKingFragmentTest {
    @Test
    public void homeShowsTheServersBannersNewsPoolAndOrdersAndSavesTheLocation() {
        // The location is fed through a system property during start-up and cleared in finally, so
        // a failing start cannot leak it into other tests.
        System.setProperty("app.test.location", "23.1317,113.3245");
        MainKingActivity a;
        try {
            a = MainKingActivityTest.start();
        } finally {
            System.clearProperty("app.test.location");
        }
        View home = MainKingActivityTest.shown(a).requireView();
        // Expected values come from the same server through the API, so the assertions follow
        // whatever data it holds.
        BasicInformationBean info = TestSupport.api().homePageBasicInformation().toBlocking().first().getData();
        List<BasicAnnouncement> news = TestSupport.api().homeAnnouncementIndex().toBlocking().first().getData();
        MarqueeView orders = home.findViewById(R.id.marqueeViewVr);
        SimpleMarqueeView marquee = home.findViewById(R.id.marqueeViewHorss);
        MZBannerView banner = home.findViewById(R.id.mzBanner);
        // The three widgets fill from separate answers, so the test waits until each has content
        // before comparing.
        TestSupport.waitUntil(() -> orders.getChildCount() > 0 && marquee.getChildCount() > 0 && banner.getData().size() > 0);

        // The pool label wraps the subsidies value, so 1200 becomes 互助金池1200元.
        assertEquals("互助金池" + info.getSubsidies() + "元", ((TextView) home.findViewById(R.id.tvHomeHelpMoney)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivHomeMaingood).getVisibility());
        assertEquals(info.getOrder_lists().size(), orders.getChildCount());
        assertEquals(info.getOrder_lists().get(0).getDescribe(), ((TextView) orders.getChildAt(0)).getText().toString());
        assertEquals(news.size(), marquee.getChildCount());
        assertEquals(news.get(0).getName(), ((TextView) marquee.getChildAt(0)).getText().toString());
        // The server data yields exactly two banner pages.
        assertEquals(2, banner.getData().size());
        // The latitude is stored as a quoted string inside the saved JSON and matches the value
        // from the property.
        assertTrue(SPHelper.getInstance().getString("app_gaodei").contains("\"latitude\":\"23.1317\""));

        // Each tap flips the music icon, first to the n drawable and then back to the s drawable.
        ImageView mute = home.findViewById(R.id.KivOpenMusic);
        mute.performClick();
        assertEquals(R.mipmap.ic_homg_musci_n, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        assertEquals(R.mipmap.ic_homg_musci_s, shadowOf(mute.getDrawable()).getCreatedFromResId());

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url")
                .contains("h5/" + ((BannerBean) banner.getData().get(0)).getUrl() + "&token="));
    }

    @Test
    public void bannerWithoutPictureShowsTheNativeAdSlot() {
        // The activity is built but not set up, since it only serves as the context for the
        // holder.
        MainKingActivity a = Robolectric.buildActivity(MainKingActivity.class).get();
        BannerViewHolder holder = new BannerViewHolder(a);
        View page = holder.createView(a);
        BannerBean bean = new BannerBean();
        // An empty picture makes the page hide its image and show the native ad container instead.
        bean.setPic("");
        holder.onBind(a, 0, bean);
        assertEquals(View.GONE, page.findViewById(R.id.banner_image).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_ad).getVisibility());
    }

    @Test
    public void shortcutsOpenTheirTabPageOrScreen() {
        MainKingActivity a = MainKingActivityTest.start();
        View home = MainKingActivityTest.shown(a).requireView();
        TestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.tvHomeHelpMoney)).getText().length() > 0);

        // Each shortcut maps to the h5 route its click must open; Map.of gives no fixed order, but
        // every click is checked against the activity it starts, so order does not matter.
        Map<Integer, String> routes = Map.of(R.id.HmineMoney, "pages/introduction/details?id=36&title=积分创投&token=",
                R.id.KivGamecenter, "pages/introduction/details?id=38&title=游戏中心&token=",
                R.id.Kminecustom, "pages/store/store?token=", R.id.KivSearch, "pages/shop/searchList/searchList?token=");
        routes.forEach((id, route) -> {
            home.findViewById(id).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the start caused by its own click.
            assertTrue(route, shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("h5/" + route));
        });
        // The ad shortcut opens a native screen instead of a web route, while the two image
        // shortcuts switch tabs inside the activity rather than starting one.
        home.findViewById(R.id.KmineAdlook).performClick();
        assertEquals(DrawNativeExpressVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivHomeTJ).performClick();
        assertTrue(MainKingActivityTest.shown(a) instanceof KingClassFragment);
        home.findViewById(R.id.ivHomeTS).performClick();
        assertTrue(MainKingActivityTest.shown(a) instanceof KingBoutiqueFragment);
    }

    @Test
    public void fullScreenOpensThePlayerOnceTheHomeInfoHasCome() {
        // Logs in before the fragment requests its home info.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeKingFragment fragment = new HomeKingFragment();
        // A plain FragmentActivity hosts the fragment alone; commitNow attaches it at once so its
        // view exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View home = fragment.requireView();
        // Before the home info arrives there is no video url, so the full-screen tap starts
        // nothing.
        home.findViewById(R.id.KivQuanPing).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        // Filled help-money text shows the info has arrived; the same tap then starts SimplePlayer
        // with the server's video_url as loadUrl.
        TestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.tvHomeHelpMoney)).getText().length() > 0);
        home.findViewById(R.id.KivQuanPing).performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(TestSupport.api().homePageBasicInformation().toBlocking().first().getData().getVideo_url(), player.getStringExtra("loadUrl"));
    }
}
