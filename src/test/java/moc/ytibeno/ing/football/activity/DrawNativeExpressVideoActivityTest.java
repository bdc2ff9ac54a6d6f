/*
 * Tests the task and ad screen against two sources: the task platform, reached directly with
 * OkHttp, and the app server, reached through the Retrofit API. Setup logs in, gets a platform
 * token from the app server, then grabs and gives up task IBX1001 so that it is not running when a
 * test begins. The cpa helper posts JSON to the platform, so tests can compare what the screen
 * lists with the platform's own state, and openTasks builds the screen and waits for rows. The
 * last test swaps in a fake ad loader through reflection so that it can fire video play and
 * completion events by hand.
 */
package moc.ytibeno.ing.football.activity;

import static moc.ytibeno.ing.football.TestSupport.PASSWORD;
import static moc.ytibeno.ing.football.TestSupport.PHONE;
import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.library.util.sp.SPHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.widget.dialog.TaskGiveupDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawNativeExpressVideoActivityTest {
    /**
     * Platform token obtained in setUp. grabbingATaskOpensItsDetailPage replaces it with the token
     * the screen put in its detail URL, so its later cpa call acts as the screen's session.
     */
    private String token;
    private DrawNativeExpressVideoActivity screen;
    private RecyclerView tasks;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(PHONE, PASSWORD);
        SPHelper.getInstance().put("app_phone", PHONE);
        // The access request names the logged-in phone as target, the same value just saved as
        // app_phone, so the token is issued for that account.
        Map<String, Object> access = new HashMap<>();
        access.put("app_key", "YOUR_APP_KEY");
        access.put("target_id", PHONE);
        token = api().advertisingViewingCplApi(access).toBlocking().first().getData().getToken();
        // Grabbing and at once giving up the first task leaves IBX1001 not running, whatever an
        // earlier test on the shared server did to it.
        JSONObject held = cpa("robTask", new JSONObject().put("orderId", "IBX1001").put("taskType", "1")).getJSONObject("data");
        cpa("giveUpTask", new JSONObject().put("taskId", held.getString("taskId")));
    }

    /**
     * Wraps params as {"params": ...}, posts it with the current token as a header, and parses the
     * reply body as a JSON object.
     */
    private JSONObject cpa(String path, JSONObject params) throws Exception {
        Request request = new Request.Builder().url("https://api.aibianxian.net/igame/api/v1.0/cpa/" + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), new JSONObject().put("params", params).toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private void openTasks() {
        screen = Robolectric.buildActivity(DrawNativeExpressVideoActivity.class).setup().get();
        tasks = screen.findViewById(R.id.iBianx_recycler);
        // Waits for both an adapter and at least one laid-out row, because text() finds rows
        // through their view holders, which exist only after layout.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getChildCount() > 0);
    }

    /**
     * Reads a TextView inside the row at the given adapter position; the row must already be laid
     * out, or the view holder lookup returns null.
     */
    private String text(int row, int id) {
        return ((TextView) tasks.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private Intent waitForNextScreen() {
        // Peeking leaves the intent queued until one exists; getNextStartedActivity then consumes
        // it, so a later call sees only newer starts.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void tasksTabListsThePlatformsTasks() throws Exception {
        openTasks();

        // The platform's own list is the expected value: the same count, and for each row the
        // name, the price followed by its unit, the remaining count after its label, and an empty
        // state because setUp left nothing running.
        JSONArray held = cpa("getList", new JSONObject()).getJSONArray("data");
        assertEquals(held.length(), tasks.getAdapter().getItemCount());
        for (int i = 0; i < held.length(); i++) {
            JSONObject t = held.getJSONObject(i);
            assertEquals(t.getString("appName"), text(i, R.id.tvName));
            assertEquals(t.getString("price") + t.getString("unit"), text(i, R.id.tvPrice));
            assertEquals("剩余:" + t.getString("remainNum"), text(i, R.id.tvLastCount));
            assertEquals("", text(i, R.id.tvTaskState));
        }
    }

    @Test
    public void grabbingATaskOpensItsDetailPage() throws Exception {
        openTasks();
        // Tapping the second row grabs its task. Afterwards, robbing IBX1001 with the screen's
        // token answers code 102 with the task already running, which must be IBX1002 and carry
        // the taskId the URL names.
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = waitForNextScreen();
        assertEquals(ListH5FragmentActivity.class.getName(), detail.getComponent().getClassName());
        Uri page = Uri.parse(detail.getStringExtra("url"));
        // The detail page is an H5 route carried in the URL fragment, so the fragment is parsed
        // again as its own URI to read its path and query.
        assertEquals("https://api.aibianxian.net/igameh5/", page.getScheme() + "://" + page.getHost() + page.getPath());
        Uri url = Uri.parse(page.getFragment());
        assertEquals("/cpadetail", url.getPath());
        token = url.getQueryParameter("token");
        JSONObject running = cpa("robTask", new JSONObject().put("orderId", "IBX1001").put("taskType", "1"));
        assertEquals(102, running.getInt("code"));
        assertEquals(running.getJSONObject("data").getString("taskId"), url.getQueryParameter("taskId"));
        assertEquals("IBX1002", running.getJSONObject("data").getString("orderId"));
    }

    @Test
    public void grabbingWhileATaskIsInProgressOffersToGiveItUp() throws Exception {
        // Remaining count of the first task before it is grabbed, so the end of the test can show
        // that giving it up restores the count.
        String remain = cpa("getList", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("remainNum");
        // Grabbing IBX1001 before the screen opens makes row 0 show the in-progress label.
        cpa("robTask", new JSONObject().put("orderId", "IBX1001").put("taskType", "1"));
        openTasks();
        assertEquals("进行中", text(0, R.id.tvTaskState));

        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TaskGiveupDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Cancelling only closes the offer: the platform still reports the first task as running.
        offer.findViewById(R.id.tvCancel).performClick();
        assertFalse(offer.isShowing());
        assertEquals("1", cpa("getList", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("running"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waiting for a dialog other than the cancelled one makes the confirm click land on the
        // new offer.
        waitUntil(() -> ShadowDialog.getLatestDialog() != offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();

        Intent detail = waitForNextScreen();
        // Confirming gives up the first task and grabs the second. Row 0 is no longer running and
        // its remaining count is back to the value read at the start, while row 1 is running.
        assertTrue(detail.getStringExtra("url").contains("taskType=1&token="));
        JSONArray now = cpa("getList", new JSONObject()).getJSONArray("data");
        assertEquals("0", now.getJSONObject(0).getString("running"));
        assertEquals(remain, now.getJSONObject(0).getString("remainNum"));
        assertEquals("1", now.getJSONObject(1).getString("running"));
    }

    /** A draw-feed ad as the feed hands it over: it renders at once and plays when the test says. */
    private static final class FeedAd implements TTNativeExpressAd {
        private final View view;
        /**
         * Set by the screen; render() calls it at once, so the screen must set it before
         * rendering.
         */
        private ExpressAdInteractionListener shown;
        /**
         * Package-visible so that the test can fire the play and completion events itself.
         */
        ExpressVideoAdListener video;

        FeedAd(View view) {
            this.view = view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            shown = listener;
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
            video = listener;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void render() {
            // Reports a successful render immediately at a fixed 320 by 480 size, so the feed
            // receives its view with no network.
            shown.onRenderSuccess(view, 320, 480);
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void destroy() {
        }
    }

    @Test
    public void aCompletedVideoIsRecordedByTheServerAndTheTabsSwitchToAFreshBatch() throws Exception {
        openTasks();
        RecyclerView feed = screen.findViewById(R.id.csj_recycler);
        // The first tap uses the screen's own loader, which yields no ads under the test, so a
        // toast containing the expected word appears and the feed stays empty.
        screen.findViewById(R.id.ivAdCenterRight).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("广告"));
        assertEquals(0, feed.getAdapter().getItemCount());

        List<FeedAd> ads = new ArrayList<>();
        // Replacing the private mTTAdNative field makes each draw-feed load hand back one new
        // FeedAd. Each ad is kept in ads so that the test can reach its listeners.
        Field loader = DrawNativeExpressVideoActivity.class.getDeclaredField("mTTAdNative");
        loader.setAccessible(true);
        loader.set(screen, new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            }

            @Override
            public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
                ads.add(new FeedAd(new View(screen)));
                listener.onNativeExpressAdLoad(List.of(ads.get(ads.size() - 1)));
            }
        });
        screen.findViewById(R.id.ivAdCenterRight).performClick();
        waitUntil(() -> feed.getChildCount() > 0);
        // Gold points read from the app server before playing, as the baseline for the reward.
        int gold = Integer.parseInt(api().member().toBlocking().first().getData().getGold_points());

        ads.get(0).video.onVideoAdStartPlay();
        // Starts and then completes the first ad, as a player would; completion is the event the
        // screen reports to the server.
        ads.get(0).video.onVideoAdComplete();

        // The server records the view asynchronously, so the member call is polled until gold is
        // exactly 5 above the baseline.
        waitUntil(() -> Integer.parseInt(api().member().toBlocking().first().getData().getGold_points()) == gold + 5);
        assertEquals(2, feed.getAdapter().getItemCount());

        // Switching to the left tab and back replaces the feed's items with a fresh batch holding
        // one ad.
        screen.findViewById(R.id.ivAdCenterLeft).performClick();
        screen.findViewById(R.id.ivAdCenterRight).performClick();
        assertEquals(1, feed.getAdapter().getItemCount());
    }
}
