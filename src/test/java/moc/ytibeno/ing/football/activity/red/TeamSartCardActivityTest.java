/*
 * Checks the team-channel screen: the speaker notices are fetched through the API first, then the
 * activity is opened and its marquee children must show the same texts in the same order. The
 * title reads the channel name, the header action button is hidden and the ad container stays
 * empty.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.library.widget.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TeamSartCardActivityTest {

    @Test
    public void channelShowsTheServersSpeakerNotices() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        List<String> notices = api().collectionCardNotificationSpeaker().toBlocking().first().getData();
        TeamSartCardActivity activity = Robolectric.buildActivity(TeamSartCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamSartCardActivity.class)).setup().get();
        MarqueeView marquee = activity.findViewById(R.id.marqueeViewVr);
        // Waits for the activity's own notice request to fill the marquee before reading it.
        waitUntil(() -> marquee.getChildCount() > 0);

        List<String> shown = new ArrayList<>();
        // Each marquee child is a TextView, one per notice, in the order the server sent them.
        for (int i = 0; i < marquee.getChildCount(); i++) shown.add(((TextView) marquee.getChildAt(i)).getText().toString());
        assertEquals(notices, shown);
        assertEquals("团长通道", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvBtnText).getVisibility());
        // No ad view may be added to flAd on this screen.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.flAd)).getChildCount());
    }
}
