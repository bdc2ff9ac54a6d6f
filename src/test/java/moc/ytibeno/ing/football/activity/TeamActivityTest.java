/*
 * Robolectric check that the club screen is reached from the video task screen and that its header
 * button opens the PK history page. The test logs in first, taps the clubs icon on the video
 * screen, and builds the club screen from the intent that tap started. It then checks that the
 * header button's tap starts the browser screen with the PK history URL.
 */
package moc.ytibeno.ing.football.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.red.VideoTaskActivity;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Test
    public void clubOpensFromTheVideoScreenAndItsButtonOpensThePkHistory() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        VideoTaskActivity video = Robolectric.buildActivity(VideoTaskActivity.class).setup().get();
        video.findViewById(R.id.ivballteams).performClick();
        // Building from the intent recorded by the video screen means the club screen gets exactly
        // the extras that real navigation passes.
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        assertEquals("我的俱乐部", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView button = activity.findViewById(R.id.tvBtnText);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("PK记录", button.getText().toString());

        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is the server's base URL, the fixed history path, and the login token
        // currently stored under app_token, so it only matches if login stored a token.
        assertEquals(TestSupport.server().url + "h5/pages/club/pk_detail_history?token="
                + SPHelper.getInstance().getString("app_token"), next.getStringExtra("url"));
    }
}
