/*
 * Opens the main screen, taps a home-tab shortcut, and then builds the screen named by the intent
 * the tap started, checking what each one shows. The browser loads the H5 URL and takes its title
 * from the page. The player plays the stub server's home video and closes on back. The promo page
 * links to two shop URLs.
 */
package moc.ytibeno.ing.football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.MainKingActivityTest;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;

/** The screens the home tab opens: an H5 page in the browser, the full-screen video and the promo pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeReachedScreensTest {
    /**
     * Each call starts a new main screen and waits until the tvHomeHelpMoney text is filled, so
     * the home data has arrived before the shortcut is tapped. The intent returned is the one that
     * tap started.
     */
    private static Intent tap(int id) {
        MainKingActivity a = MainKingActivityTest.start();
        View home = MainKingActivityTest.shown(a).requireView();
        TestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.tvHomeHelpMoney)).getText().length() > 0);
        home.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aboutShortcutShowsTheStandInPageForItsRouteWithItsTitle() throws Exception {
        Intent intent = tap(R.id.KivAbout);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        moc.ytibeno.ing.football.databinding.ActivityBrowerBinding b = browser.getBinding();
        // The binding's web container holds the SDK WebView as its first child, and that view
        // exposes the system WebView, whose shadow records the URLs it loads.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) b.webView1.getChildAt(0);
        WebView system = (WebView) x5.getView();
        String url = intent.getStringExtra("url");
        assertEquals(url, shadowOf(system).getLastLoadedUrl());

        // the H5 front end routes by the part after "#/", as the page's router does in a browser
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<title>/pages/user/set/about-us</title>") && page.contains("token = "));
        // No script runs under the test, so the page title is passed through the chrome client by
        // hand to check that it reaches the title bar.
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "/pages/user/set/about-us");
        assertEquals("/pages/user/set/about-us", b.tvTitle.getText().toString());
    }

    @Test
    public void fullScreenVideoPlaysTheHomeVideoAndItsBackButtonClosesIt() {
        Intent intent = tap(R.id.KivQuanPing);
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        StandardGSYVideoPlayer video = player.findViewById(R.id.videoPlayer);
        // The player's first child is the platform VideoView, whose shadow records the URI set on
        // it.
        VideoView surface = (VideoView) ((ViewGroup) video).getChildAt(0);
        assertEquals(TestSupport.server().url + "files/home.mp4", shadowOf(surface).getVideoURIString());
        assertEquals(View.VISIBLE, video.getBackButton().getVisibility());

        video.getBackButton().performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void promoPagesOpenBothShops() {
        CnBuyingMeActivity promo = Robolectric.buildActivity(CnBuyingMeActivity.class, tap(R.id.KivCngoods)).setup().get();
        promo.findViewById(R.id.ivHomeGongHuo).performClick();
        // Checking the mid value at the end of each URL shows that each button opens its own shop.
        assertTrue(shadowOf(promo).getNextStartedActivity().getStringExtra("url").endsWith("mid=1046"));
        promo.findViewById(R.id.ivHomeYaoFang).performClick();
        assertTrue(shadowOf(promo).getNextStartedActivity().getStringExtra("url").endsWith("mid=711"));
    }
}
