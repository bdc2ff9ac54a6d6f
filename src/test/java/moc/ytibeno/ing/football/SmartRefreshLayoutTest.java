/*
 * Builds a SmartRefreshLayout with a ClassicsHeader around an empty RecyclerView in a plain
 * activity, then triggers autoRefresh. The listener counts refreshes and finishes each one at
 * once. After five seconds of looper time, the layout should have refreshed exactly once and
 * returned to RefreshState.None.
 */
package moc.ytibeno.ing.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SmartRefreshLayout is published against the support library; the build jetifies it (build-tools/Unshade.java). */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {
    @Test
    public void jetifiedRefreshLayoutRefreshesAListWithTheClassicsHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.setRefreshHeader(new ClassicsHeader(activity));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.setRefreshContent(list);
        activity.setContentView(layout);
        // A one-element array lets the lambda change the count.
        int[] refreshes = {0};
        layout.setOnRefreshListener(refreshLayout -> {
            refreshes[0]++;
            refreshLayout.finishRefresh();
        });

        // autoRefresh must accept the request; the header animation and the listener then run on
        // the main looper.
        assertTrue(layout.autoRefresh());
        // Five seconds of looper time covers the opening animation, the listener call and the
        // closing animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, refreshes[0]);
        assertEquals(RefreshState.None, layout.getState());
    }
}
