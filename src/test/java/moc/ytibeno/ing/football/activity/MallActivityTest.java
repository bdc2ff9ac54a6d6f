/*
 * Robolectric check that the mall screen opens with its title and that tapping the back arrow
 * finishes the activity.
 */
package moc.ytibeno.ing.football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import moc.ytibeno.ing.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {
    @Test
    public void opensWithItsTitleAndBackCloses() {
        MallActivity activity = Robolectric.buildActivity(MallActivity.class).setup().get();

        assertEquals("商城", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The arrow is clicked directly on the built activity, so isFinishing reflects its own
        // finish call and no other screen is involved.
        activity.findViewById(R.id.ic_arrow_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
