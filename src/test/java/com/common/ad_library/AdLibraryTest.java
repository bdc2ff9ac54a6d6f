/*
 * Robolectric tests of the ad helpers when no ad is filled. setUp initialises the ad SDK on the
 * test application, then builds an activity and an empty FrameLayout container that both tests
 * use. Each test starts a load, drains the main looper so callbacks posted there run, releases the
 * ad, and then checks the outcome.
 */
package com.common.ad_library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.common.ad_library.csj.OnSplashListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    private Activity activity;
    private FrameLayout fl;

    @Before
    public void setUp() {
        AdTools.initCsjAd(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fl = new FrameLayout(activity);
    }

    @Test
    public void splashWithoutFillReportsAnErrorSoTheSplashCanFinish() {
        List<String> heard = new ArrayList<>();
        AdSplashWord.getInstance().initSplashAd(activity, fl, new OnSplashListener() {
            @Override
            public void onResultListener(boolean isError) {
                heard.add("result " + isError);
            }

            @Override
            public void onResultLoadedListener() {
                heard.add("loaded");
            }
        });
        // Runs everything queued on the main looper, so any callback the load posted has run
        // before onDestory and the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        AdSplashWord.getInstance().onDestory();

        assertEquals(List.of("result true"), heard);
    }

    @Test
    public void nativeExpressWithoutFillLeavesTheContainerEmpty() {
        // A placeholder child, so a final count of 0 shows the container was emptied rather than
        // never filled.
        fl.addView(new View(activity));
        ADNativeExpress ad = new ADNativeExpress();
        ad.initExpressAd(activity, fl);
        shadowOf(Looper.getMainLooper()).idle();
        ad.clearAd();

        assertEquals(0, fl.getChildCount());
    }
}
