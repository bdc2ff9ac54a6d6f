/*
 * Drives the red-packet task screen against the test server. The activity's feed listener reports
 * finished videos, and a counter in SPHelper under "gx_task_time" counts them toward a target of
 * five. Tapping the red packet either reports how many videos remain or, once the packet is due,
 * collects 20 gold coins on the server. Gold is read through the API before and after collecting.
 * Each test first sets the logged-in user's server-side "red_last" value, so it controls whether
 * the server's cool-down has passed.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.library.util.sp.SPHelper;
import com.google.gson.JsonObject;
import com.kc.openset.listener.OSETVideoContentFragmentListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class VideoTaskActivityTest {

    /**
     * Fetches the current gold balance with a blocking API call; the server sends it as a string,
     * hence the parse.
     */
    private static int gold() {
        return Integer.parseInt(api().goldCoinsInfo().toBlocking().first().getData().getGold_points());
    }

    /** The activity's own feed listener, driven as the OSET feed would drive it. */
    private static OSETVideoContentFragmentListener feed(VideoTaskActivity activity) throws Exception {
        // Loads the nested listener class by its binary name and builds it with the activity as
        // its enclosing instance, so the test calls the same callbacks the activity hands to the
        // feed; setAccessible lets reflection call the constructor whatever its access.
        var c = Class.forName(VideoTaskActivity.class.getName() + "$showFragment$1").getDeclaredConstructor(VideoTaskActivity.class);
        c.setAccessible(true);
        return (OSETVideoContentFragmentListener) c.newInstance(activity);
    }

    /**
     * Idling the main looper runs what the click posted, so the toast it raises is the latest one
     * when compared.
     */
    private static void tap(View view, String toast) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Sets when the logged-in user last collected the red packet (epoch seconds) on the server. */
    private static void lastCollected(long epoch) {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        synchronized (server().store) {
            for (JsonObject u : server().store.t("users"))
                if (u.get("phone").getAsString().equals(TestSupport.PHONE)) u.addProperty("red_last", epoch);
        }
    }

    @Test
    public void redPacketCountsFinishedVideosAndCollectsWhenDue() throws Exception {
        // Epoch zero puts the last collection far in the past, so the server's cool-down cannot
        // block the collect at the end of this test.
        lastCollected(0);
        int before = gold();
        VideoTaskActivity activity = Robolectric.buildActivity(VideoTaskActivity.class).setup().get();
        View red = activity.findViewById(R.id.rlRed);
        waitUntil(() -> red.getVisibility() == View.VISIBLE);
        // With no finished videos yet, the tap only reports that all five are still needed.
        tap(red, "需要再看5个视频");

        OSETVideoContentFragmentListener feed = feed(activity);
        // The feed must deliver a fragment first; the activity places it in the ad library's fl
        // container, which the next assertion checks.
        feed.loadSuccess(new Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(com.common.ad_library.R.id.fl));
        // Three finished videos leave two to go: 5 - 3 = 2.
        for (int i = 0; i < 3; i++) feed.endVideo(i, false);
        tap(red, "需要再看2个视频");
        for (int i = 3; i < 7; i++) feed.endVideo(i, false);
        // Seven videos end in total, yet the counter holds at the target of 5, so videos past the
        // goal are not counted.
        assertEquals(5, SPHelper.getInstance().getInt("gx_task_time"));

        // Once due, the tap collects: the progress ring shows, the reward toast names 20 coins,
        // the lead label hides, the counter resets to 0 and the server balance rises by exactly
        // 20.
        red.performClick();
        waitUntil(() -> activity.findViewById(R.id.pbProgress).getVisibility() == View.VISIBLE);
        assertEquals("领取金币20", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tvLeadState).getVisibility());
        assertEquals(0, SPHelper.getInstance().getInt("gx_task_time"));
        assertEquals(before + 20, gold());
    }

    @Test
    public void collectingWaitsForTheRingAndTheServersCoolDown() {
        // The last collection is set 40 seconds ago, recent enough that the server still refuses a
        // collect later in this test.
        lastCollected(System.currentTimeMillis() / 1000 - 40);
        // Presetting the counter to the target makes the packet due at once, so the progress ring
        // is visible from the start.
        SPHelper.getInstance().put("gx_task_time", 5);
        VideoTaskActivity activity = Robolectric.buildActivity(VideoTaskActivity.class).setup().get();
        View red = activity.findViewById(R.id.rlRed), label = activity.findViewById(R.id.tvLeadState);
        waitUntil(() -> red.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbProgress).getVisibility());
        // A tap while the ring is still running does nothing: no toast appears and the label stays
        // hidden.
        red.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, label.getVisibility());

        // The ring has not finished after 15 seconds of looper time but has after 25, when the
        // lead label appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.GONE, label.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, label.getVisibility());
        // Now the tap reaches the server, which answers with its cool-down message; the counter
        // stays at 5 because nothing was collected.
        red.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("红包还在冷却中，请稍后再领", ShadowToast.getTextOfLatestToast());
        assertEquals(5, SPHelper.getInstance().getInt("gx_task_time"));
    }
}
