/*
 * Reaches the daily-task list from VideoTaskActivity's task button by replaying the captured
 * intent, and waits until it shows one row per tasks row in the store. It checks the title and the
 * first row's texts, then clicks every row in turn. Each click's started intent is reduced to
 * "class url", or "action data" when the intent has no component, and compared with the expected
 * page at the same index.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.library.util.sp.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.BrowserActivity;
import moc.ytibeno.ing.football.activity.BrowserNoTitleActivity;

@RunWith(RobolectricTestRunner.class)
public class TaskHomeSubActivityTest {

    @Test
    public void dailyListShowsTheServersEntriesAndEachTypeOpensItsPage() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        VideoTaskActivity video = Robolectric.buildActivity(VideoTaskActivity.class).setup().get();
        video.findViewById(R.id.ivTask).performClick();
        // Building from the captured intent checks both that the button targets this activity and
        // that its extras suffice.
        TaskHomeSubActivity activity = Robolectric.buildActivity(TaskHomeSubActivity.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int count = server().store.t("tasks").size();
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        assertEquals("每日必赚", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("每日签到", ((TextView) first.itemView.findViewById(R.id.tvName)).getText().toString());
        assertEquals("签到领取金币", ((TextView) first.itemView.findViewById(R.id.tvContent)).getText().toString());

        String h5 = server().url + "h5/", token = "token=" + SPHelper.getInstance().getString("app_token");
        // One expected page per row, in list order; the list length must match the tasks count or
        // get(i) fails.
        List<String> opened = List.of(
                BrowserNoTitleActivity.class.getName() + " " + h5 + "pages/user/sign/sign?appEqualsIdentification=1&" + token,
                BrowserActivity.class.getName() + " " + server().url + "h5/pages/shop/browse",
                BrowserNoTitleActivity.class.getName() + " " + h5 + "pages/user/myTeam/myTeam?" + token,
                "android.settings.APP_NOTIFICATION_SETTINGS null",
                BrowserActivity.class.getName() + " " + server().url + "h5/pages/video/reward",
                Intent.ACTION_VIEW + " " + server().url + "h5/pages/partner/partner");
        for (int i = 0; i < count; i++) {
            // Scrolling and idling first makes sure the row has a view holder before it is
            // clicked.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            String page = next.getComponent() != null ? next.getComponent().getClassName() + " " + next.getStringExtra("url")
                    : next.getAction() + " " + next.getDataString();
            assertEquals(opened.get(i), page);
        }
    }
}
