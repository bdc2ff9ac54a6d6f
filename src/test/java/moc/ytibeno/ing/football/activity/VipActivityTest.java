/*
 * Robolectric tests of the VIP screen against the test server's data: plan listing, the pay choice
 * dialog, Alipay and WeChat payment answers, and the daily cash-back steps. Every test starts
 * through start(), which logs in a given user and waits until the plan list matches the server's
 * plan count, so later view lookups find bound rows. Order and user state are read straight from
 * the server's store rows, so the tests check what the server recorded and not only what the
 * screen shows. Payment results are fed in the way the app receives them: a message to
 * PageToolUtils' handler for Alipay, and WXPayEntryActivity for WeChat, with PayEvents recording
 * the PayEvent types posted on the default EventBus.
 */
package moc.ytibeno.ing.football.activity;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.adapter.VipLeadAdapter;
import moc.ytibeno.ing.football.bean.RechargeCashbackPackage;
import moc.ytibeno.ing.football.bean.VipInoBeanItem;
import moc.ytibeno.ing.football.mvp.PayEvent;
import moc.ytibeno.ing.football.util.PageToolUtils;
import moc.ytibeno.ing.football.widget.dialog.PayChooseDialog;
import moc.ytibeno.ing.football.widget.dialog.VipRedDialog;
import moc.ytibeno.ing.football.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /** PageToolUtils' message for an Alipay answer. */
    private static final int ALIPAY_ANSWER = 5;
    /**
     * Test accounts: PAID_USER has its orders marked paid by the tests, and VIP_USER already has
     * cash-back steps to collect.
     */
    private static final String PAID_USER = "13611110002", VIP_USER = "13611110001";

    /**
     * server() runs before login so the test server is ready for the login call.
     */
    private VipActivity start(String phone) {
        server();
        login(phone, TestSupport.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("isVIp", 0);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        RecyclerView plans = activity.findViewById(R.id.recyclerViewVip);
        int count = api().vipInformation().toBlocking().first().getData().size();
        // The adapter fills after an asynchronous load, so this waits until its count equals the
        // count the API returns for the same call.
        waitUntil(() -> plans.getAdapter().getItemCount() == count);
        return activity;
    }

    /**
     * Scrolls the row into place and runs 100 ms of main looper work so the holder is laid out;
     * without it findViewHolderForAdapterPosition can return null for an off-screen row.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first users row with this phone; it throws if the store has no such user.
     */
    private static JsonObject user(String phone) {
        return server().store.rows("users", "phone", phone).get(0);
    }

    /**
     * Orders belonging to the phone's user id with the given kind, in store order, so the last
     * entry is the newest.
     */
    private static List<JsonObject> orders(String phone, String kind) {
        return server().store.rows("orders", "user_id", user(phone).get("id").getAsInt()).stream()
                .filter(o -> o.get("kind").getAsString().equals(kind)).toList();
    }

    /**
     * Opens the pay dialog from the buy button, checks it is the pay choice dialog, and picks
     * Alipay.
     */
    private static void payWithAlipay(VipActivity activity) {
        activity.findViewById(R.id.btnVip).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayChooseDialog);
        pay.findViewById(R.id.tvAli).performClick();
    }

    /**
     * Alipay cannot succeed under Robolectric, so a purchase leaves an unpaid order and the screen
     * shows the failure toast.
     */
    @Test
    public void listsTheServersPlansAndAnAlipayPurchaseEndsUnpaid() {
        VipActivity activity = start(TestSupport.PHONE);
        RecyclerView plans = activity.findViewById(R.id.recyclerViewVip);
        assertEquals("月卡会员", text(item(plans, 0), R.id.tvVip1));
        assertEquals("¥19.90 立即开通", text(activity.getWindow().getDecorView(), R.id.btnVip));
        // Counted before paying so the check below sees exactly one new order, whatever earlier
        // tests left in the store.
        int before = orders(TestSupport.PHONE, "vip").size();

        activity.findViewById(R.id.btnVip).performClick();
        // Opening and closing the dialog first shows that closing it places no order, since the
        // count below grows by one only.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        // Selecting the second plan changes the price on the buy button, so the price follows the
        // selected plan.
        item(plans, 1).performClick();
        assertEquals("¥49.90 立即开通", text(activity.getWindow().getDecorView(), R.id.btnVip));
        payWithAlipay(activity);
        waitUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> placed = orders(TestSupport.PHONE, "vip");
        assertEquals(before + 1, placed.size());
        JsonObject order = placed.get(placed.size() - 1);
        // The selected row at position 1 is stored with vip_id 2; status 0 and the user's missing
        // vip_id show the order stayed unpaid.
        assertEquals(2, order.get("vip_id").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(user(TestSupport.PHONE).has("vip_id"));
        assertFalse(activity.isFinishing());

        // Each rule view is paired by index with the H5 route it must open; the info row uses
        // vip_rule and the other three use vipRule.
        int[] rules = {R.id.llVipInfo, R.id.ivRules2, R.id.tvRules, R.id.tvRules1};
        String[] routes = {"pages/user/vip_rule", "pages/user/vipRule", "pages/user/vipRule", "pages/user/vipRule"};
        for (int k = 0; k < rules.length; k++) {
            activity.findViewById(rules[k]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the start caused by its own click.
            assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("h5/" + routes[k]));
        }
    }

    /**
     * EventBus subscriber that keeps the type of each PayEvent in arrival order; the tests use
     * type 0 after a successful payment and 1 after a failed one.
     */
    public static class PayEvents {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onPayEvent(PayEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void aPaidAlipayAnswerMakesTheUserVipAndClosesTheScreen() {
        VipActivity activity = start(PAID_USER);
        PayEvents events = new PayEvents();
        // Registered before paying so no event from this purchase is missed; it is unregistered
        // once the screen closes.
        EventBus.getDefault().register(events);
        payWithAlipay(activity);
        waitUntil(() -> !orders(PAID_USER, "vip").isEmpty());

        // The order is marked paid in the store before the answer arrives, so the server's plan
        // data reflects the purchase checked at the end.
        server().store.markPaid(orders(PAID_USER, "vip").get(0).get("order_sn").getAsString());
        // Sends the Alipay answer to PageToolUtils' handler as the app receives it, with a
        // resultStatus the screen treats as paid, as the success toast asserted below shows.
        PageToolUtils.Companion.getMHandler().obtainMessage(ALIPAY_ANSWER, Map.of("resultStatus", "9000", "result", "")).sendToTarget();
        waitUntil(activity::isFinishing);
        EventBus.getDefault().unregister(events);

        assertTrue(events.types.contains(0));
        assertTrue(ShadowToast.showedToast("支付宝支付成功"));
        // After the purchase the server reports index 1 for the first plan.
        VipInoBeanItem plan = api().vipInformation().toBlocking().first().getData().get(0);
        assertEquals(1, plan.getIndex());
    }

    @Test
    public void weChatsPayAnswerReachesTheScreenThroughItsPayEntry() {
        VipActivity activity = start(PAID_USER);
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        // Counted first so the new WeChat order sits at index before in the user's order list.
        int before = orders(PAID_USER, "vip").size();
        activity.findViewById(R.id.btnVip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWx).performClick();
        waitUntil(() -> orders(PAID_USER, "vip").size() > before);

        // The same PayResp is reused: first as a user cancel, then changed to ERR_OK for the
        // second answer.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The pay entry screen finishes as soon as it hands the answer on, whatever the code.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.weChatAnswer(resp, "WXPayEntryActivity"))
                .setup().get().isFinishing());
        // The event and toast are posted to the main looper, so it is drained before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel posts exactly one event of type 1 and leaves the VIP screen open.
        assertEquals(List.of(1), events.types);
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Index before is the order placed by this test's tap, so that is the one marked paid.
        server().store.markPaid(orders(PAID_USER, "vip").get(before).get("order_sn").getAsString());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.weChatAnswer(resp, "WXPayEntryActivity")).setup();
        waitUntil(activity::isFinishing);
        EventBus.getDefault().unregister(events);
        // Only the first two events are compared, so anything posted after the screen closes does
        // not affect the check.
        assertEquals(List.of(1, 0), events.types.subList(0, 2));
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingTodaysCashBackShowsTheRedPacketAndReloads() {
        // VIP_USER has seven steps; the cash-back area is shown for this account.
        VipActivity activity = start(VIP_USER);
        RecyclerView steps = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlRed).getVisibility());
        assertEquals(7, steps.getAdapter().getItemCount());

        // Tapping step 0 leaves the balance at 0.0 after 500 ms of looper time, so that step pays
        // nothing for this account.
        item(steps, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0.0, user(VIP_USER).get("balance").getAsDouble(), 0);

        // Step 6 pays 3.00: the red packet dialog shows it, the balance becomes 3.0 and day 7 is
        // added to vip_claimed, so position 6 is day 7.
        item(steps, 6).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipRedDialog);
        assertEquals("3.00现金", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvContent));
        assertEquals(3.0, user(VIP_USER).get("balance").getAsDouble(), 0);
        assertTrue(user(VIP_USER).getAsJsonArray("vip_claimed").contains(new JsonPrimitive(7)));
        // The list reloads after collecting, so the row is looked up again each poll until it
        // shows the collected label.
        waitUntil(() -> "已领取".equals(text(item(steps, 6), R.id.tvDay)));
    }

    @Test
    public void aLaterStepAlreadyCollectedShowsCollectedOnItsOpenRedPacket() {
        VipActivity activity = start(TestSupport.PHONE);
        RecyclerView steps = activity.findViewById(R.id.recyclerView);
        VipLeadAdapter adapter = (VipLeadAdapter) steps.getAdapter();
        // Replaces the server data with two packages whose last constructor argument differs, and
        // sets the adapter index to 1, so the row at position 1 is the later step.
        adapter.setIndex(1);
        adapter.setNewInstance(new ArrayList<>(List.of(new RechargeCashbackPackage("1.00", 1, 0), new RechargeCashbackPackage("1.00", 2, 1))));
        View later = item(steps, 1);
        assertEquals(View.VISIBLE, later.findViewById(R.id.clOpen).getVisibility());
        assertEquals("已领取", text(later, R.id.tvDay));
    }

    @Test
    public void aPlanWithoutCashBackHidesTheSteps() {
        VipActivity activity = start(TestSupport.PHONE);
        RecyclerView plans = activity.findViewById(R.id.recyclerViewVip);

        // The plan at position 2 has no cash back, so both the steps area and the info row are
        // hidden; choosing plan 0 again shows the steps.
        item(plans, 2).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rlRed).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llVipInfo).getVisibility());
        item(plans, 0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlRed).getVisibility());
    }
}
