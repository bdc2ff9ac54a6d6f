/*
 * Robolectric tests of the feedback history list, its detail screen, paging and clearing, against
 * the test server. setUp logs in and posts one feedback with a single picture through the API
 * before each test, so the history always has at least one row. Expected values are read from the
 * server's store rows, and some tests edit those rows directly to stand in for a server-side
 * reply. myFeedbacks counts the logged-in phone's rows so paging and clearing can be checked
 * against the server.
 */
package moc.ytibeno.ing.football.activity.question;

import static moc.ytibeno.ing.football.TestSupport.PASSWORD;
import static moc.ytibeno.ing.football.TestSupport.PHONE;
import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.adapter.QuestionDetailAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedQuestionActTest {
    private String picture;

    @Before
    public void setUp() {
        // The picture URL points at the test server's files path, and the detail screen must show
        // it unchanged.
        picture = server().url + "files/feedback1.png";
        login(PHONE, PASSWORD);
        String files = "[{\"type\":0,\"url\":\"" + picture + "\"}]";
        assertEquals(200, api().questionCommit(Map.of("description", "兑换的金币没到账", "images_video", files)).toBlocking().first().getCode());
    }

    /**
     * Looks up the user id for PHONE, staying 0 if no user matches, then counts feedback rows with
     * that id.
     */
    private static int myFeedbacks() {
        int uid = 0;
        for (JsonObject u : server().store.t("users")) if (u.get("phone").getAsString().equals(PHONE)) uid = u.get("id").getAsInt();
        int n = 0;
        for (JsonObject f : server().store.t("feedbacks")) if (f.get("user_id").getAsInt() == uid) n++;
        return n;
    }

    private static FeedQuestionAct openHistory() {
        FeedQuestionAct act = Robolectric.buildActivity(FeedQuestionAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.reclyView);
        // The list fills asynchronously, so this waits for the first row before any test reads it.
        waitUntil(() -> list.getChildCount() > 0);
        return act;
    }

    @Test
    public void historyListsTheFeedbackAndItsDetailShowsThePictureAndTheReply() {
        List<JsonObject> stored = server().store.t("feedbacks");
        JsonObject mine = stored.get(stored.size() - 1);
        // Editing the stored row marks the feedback answered with a reply, as the server would
        // after a reply.
        mine.addProperty("status", 1);
        mine.addProperty("reply_description", "已为您补发金币，请查收。");

        FeedQuestionAct act = openHistory();
        View row = ((RecyclerView) act.findViewById(R.id.reclyView)).getChildAt(0);
        assertEquals("已回复", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        // The date row shows the stored created_at after the fixed label.
        assertEquals("反馈时间：" + mine.get("created_at").getAsString(), ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
        row.performClick();

        Intent next = shadowOf(act).getNextStartedActivity();
        // The row passes the feedback id to the detail screen as a string extra.
        assertEquals(mine.get("id").getAsString(), next.getStringExtra("id"));
        QuestionDetailAct detail = Robolectric.buildActivity(QuestionDetailAct.class, next).setup().get();
        TextView content = detail.findViewById(R.id.tvContent);
        waitUntil(() -> content.getText().length() > 0);
        assertEquals("兑换的金币没到账", content.getText().toString());
        QuestionDetailAdapter pictures = (QuestionDetailAdapter) ((RecyclerView) detail.findViewById(R.id.reclyViewCommit)).getAdapter();
        assertEquals(1, pictures.getItemCount());
        assertEquals(picture, pictures.getData().get(0).getUrl());
        assertEquals("已为您补发金币，请查收。", ((TextView) detail.findViewById(R.id.tvAnswerContent)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvAnswerContent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvState).getVisibility());
    }

    /**
     * Feedback is posted until the user has at least twelve, so a first page of ten leaves more to
     * load.
     */
    @Test
    public void loadingMoreAppendsTheNextPageEvenAfterAFailedTry() {
        while (myFeedbacks() < 12) api().questionCommit(Map.of("description", "第" + myFeedbacks() + "条")).toBlocking().first();
        FeedQuestionAct act = openHistory();
        RecyclerView list = act.findViewById(R.id.reclyView);
        assertEquals(10, list.getAdapter().getItemCount());

        TestSupport.offline(() -> {
            ((SmartRefreshLayout) act.findViewById(R.id.refreshLayout)).autoLoadMore();
            // A load-more while offline fails and leaves the page at 1.
            waitUntil(() -> act.getPage() == 1);
        });
        // Runs two seconds of queued main looper work before the next load-more is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) act.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        // The second page appends up to ten more, so the list holds at most twenty rows.
        assertEquals(Math.min(20, myFeedbacks()), list.getAdapter().getItemCount());
    }

    @Test
    public void clearingEmptiesTheHistoryOnTheServerAndAFailedClearLetsTheScreenGo() {
        FeedQuestionAct act = openHistory();
        TextView clear = act.findViewById(R.id.tvBtnText);
        assertEquals("清空记录", clear.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        // A clear tried while offline ends with the latest dialog closed; the screen is then still
        // usable for the next tap.
        TestSupport.offline(() -> {
            clear.performClick();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // The second clear, now online, empties the list, hides the clear button and the list, and
        // shows the empty view.
        clear.performClick();

        waitUntil(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.reclyView).getVisibility());
        // The server no longer holds any feedback for this user.
        assertEquals(0, myFeedbacks());
    }
}
