/*
 * Opens the star-card screen after login, checks its title and record button text, and checks that
 * the button opens BrowserActivity on the card-history H5 page with the stored app token appended.
 */
package moc.ytibeno.ing.football.activity.red;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class StartCardActivityTest {

    @Test
    public void recordButtonOpensTheCardHistory() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        StartCardActivity activity = Robolectric.buildActivity(StartCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartCardActivity.class)).setup().get();
        assertEquals("星球卡", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView button = activity.findViewById(R.id.tvBtnText);
        assertEquals("记录", button.getText().toString());

        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The expected url is the server base, the history path and token= followed by the token
        // saved at login.
        assertEquals(TestSupport.server().url + "h5/pages/startcard/history/history?token="
                + SPHelper.getInstance().getString("app_token"), next.getStringExtra("url"));
    }
}
