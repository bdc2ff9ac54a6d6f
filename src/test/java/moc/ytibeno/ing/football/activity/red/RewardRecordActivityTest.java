/*
 * Tests the prize-record list: start logs in, opens RewardRecordActivity and waits for the first
 * page of 20 records. loadAll then pages in the rest by triggering load-more until the adapter
 * holds every record the store has for user 1. row scrolls a record into view by shop_goods_id so
 * its claim button can be clicked, and status reads the server's stored status for that record
 * afterwards. Claims are checked both by the server-side status change and by which activity, if
 * any, gets started.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.adapter.RewardRecordAdapter;
import moc.ytibeno.ing.football.bean.RotorSubRecordData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardRecordActivityTest {
    /**
     * Set by start and read by the helpers, so start must run first in each test.
     */
    private RewardRecordActivity activity;
    private RecyclerView list;

    /**
     * Twenty is the first page size; waiting for it means the initial request has been applied to
     * the adapter.
     */
    private RewardRecordAdapter start() {
        server();
        login(TestSupport.PHONE, TestSupport.PASSWORD);
        activity = Robolectric.setupActivity(RewardRecordActivity.class);
        list = activity.findViewById(R.id.recyclerView);
        RewardRecordAdapter adapter = (RewardRecordAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 20);
        return adapter;
    }

    /**
     * Reads the first store row for the id; it throws if the id has no record.
     */
    private int status(int shopGoodsId) {
        return server().store.rows("records", "shop_goods_id", shopGoodsId).get(0).get("status").getAsInt();
    }

    /**
     * Linear search through the adapter data; an id that is absent runs past the end and throws.
     */
    private View row(RewardRecordAdapter adapter, int shopGoodsId) {
        List<RotorSubRecordData> rows = adapter.getData();
        int position = 0;
        while (rows.get(position).getShop_goods_id() != shopGoodsId) position++;
        list.scrollToPosition(position);
        // The short idle lets the RecyclerView lay out after scrolling; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void loadAll(RewardRecordAdapter adapter) {
        // The expected total comes from the store, so the wait fits whatever the seed holds for
        // user 1.
        int total = server().store.rows("records", "user_id", 1).size();
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> adapter.getData().size() == total);
    }

    @Test
    public void theRecordsPageAndAClaimMarksThePrizeHandedOut() {
        RewardRecordAdapter adapter = start();
        loadAll(adapter);

        // Record 2 is already handed out (status 2): clicking it changes nothing on the server and
        // opens no page.
        row(adapter, 2).findViewById(R.id.btnReward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, status(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(1, status(1));
        row(adapter, 1).findViewById(R.id.btnReward).performClick();
        // A successful claim on record 1 moves its status from 1 to 2 and the list reloads back to
        // its first page of 20, so loadAll must run again before row 1 can be found.
        waitUntil(() -> status(1) == 2 && adapter.getData().size() == 20);
        loadAll(adapter);
        assertEquals("已发放", ((TextView) row(adapter, 1).findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void aPrizeSentByMailOpensTheAddressPage() {
        RewardRecordAdapter adapter = start();

        // Record 20 is on the first page; its prize is sent by mail, so the click opens the
        // address page with id=20 and leaves status at 1.
        row(adapter, 20).findViewById(R.id.btnReward).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").contains("h5/pages/startcard/address_seting/address_seting?id=20"));
        assertEquals(1, status(20));
    }
}
