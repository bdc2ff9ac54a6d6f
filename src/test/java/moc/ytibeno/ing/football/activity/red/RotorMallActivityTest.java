/*
 * Tests the prize wheel against the test server's store. start logs in, opens RotorMallActivity
 * and waits until the panel holds its prize cells, the gold label matches the user's gold_won and
 * the pay tip is filled in. The tests then tap the panel's first child, the start button, and
 * compare what the screen shows with the store's users, records, prizes and orders rows. Some
 * tests edit store rows, draws and prize ids, to force refusals or odd results before tapping.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import moc.ytibeno.ing.football.App;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.BrowserActivity;
import moc.ytibeno.ing.football.widget.dialog.DialogAddRewardOrder;
import moc.ytibeno.ing.football.widget.dialog.RewardThanksDialog;
import moc.ytibeno.ing.football.widget.lucky.LuckyPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RotorMallActivityTest {
    /** Seeded with three invited friends and no draws. */
    private static final String INVITER = "13611110001";

    /**
     * Returns the store's first users row for the phone; tests change its draws through this
     * object before tapping start and expect the server's answers to follow.
     */
    private static JsonObject user(String phone) {
        return server().store.rows("users", "phone", phone).get(0);
    }

    private static String text(RotorMallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the wheel and waits until the prizes, the user's statistics and the draw offer are shown. */
    private static RotorMallActivity start(String phone) {
        server();
        login(phone, TestSupport.PASSWORD);
        RotorMallActivity activity = Robolectric.setupActivity(RotorMallActivity.class);
        ViewGroup panel = activity.findViewById(R.id.lucky_panel_view);
        // A missing gold_won is shown as 0, so the expected label is "0" in that case; otherwise
        // it is the stored integer as text.
        String gold = String.valueOf(user(phone).get("gold_won") == null ? 0 : user(phone).get("gold_won").getAsInt());
        waitUntil(() -> panel.getChildCount() > 1 && gold.equals(text(activity, R.id.tvGold))
                && !text(activity, R.id.tvBtnPayTip).isEmpty());
        return activity;
    }

    /**
     * Panel child 0 is the start button, so prize cell index k is child k+1, and the cell's name
     * label is its second child; index 0 reads child 1.
     */
    private static String cellName(ViewGroup panel, int index) {
        return ((TextView) ((ViewGroup) panel.getChildAt(index + 1)).getChildAt(1)).getText().toString();
    }

    @Test
    public void aDrawSpendsOneDrawAndStopsOnThePrizeTheServerDrew() {
        RotorMallActivity activity = start(TestSupport.PHONE);
        LuckyPanelView panel = activity.findViewById(R.id.lucky_panel_view);
        // Maps the wheel order from the API onto the store's prize rows, so indexOf on a store row
        // later gives the cell position.
        List<JsonObject> prizes = api().newFlopGridInformation().toBlocking().first().getData().stream()
                .map(p -> server().store.rows("prizes", "id", p.getId()).get(0)).toList();
        // One child per prize plus the start button.
        assertEquals(prizes.size() + 1, panel.getChildCount());
        for (int k = 0; k < prizes.size(); k++) assertEquals(prizes.get(k).get("name").getAsString(), cellName(panel, k));
        int draws = user(TestSupport.PHONE).get("draws").getAsInt();
        assertEquals(String.valueOf(draws), text(activity, R.id.tvOrder));

        // Tapping start spends one draw; the count label updates first, and the twelve-second idle
        // lets the spin animation finish before the stop cell is checked.
        panel.getChildAt(0).performClick();
        waitUntil(() -> String.valueOf(draws - 1).equals(text(activity, R.id.tvOrder)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals(draws - 1, user(TestSupport.PHONE).get("draws").getAsInt());
        List<JsonObject> records = server().store.rows("records", "user_id", 1);
        // The newest record for user 1 is the draw just made; its prize_id identifies the prize
        // the server chose.
        JsonObject prize = server().store.rows("prizes", "id", records.get(records.size() - 1).get("prize_id").getAsInt()).get(0);
        int stop = prizes.indexOf(prize);
        // The wheel must stop on the cell of that prize, offset by one for the start button.
        assertTrue(panel.getChildAt(stop + 1).isSelected());
        Dialog dialog = ShadowDialog.getLatestDialog();
        int type = prize.get("type").getAsInt();
        // A type 0 prize shows the thanks dialog; types 4 and 6 show name and player joined by a
        // hyphen ("A" and "B" give "A-B"), and any other type shows contens.
        if (type == 0) {
            assertTrue(dialog instanceof RewardThanksDialog);
        } else {
            String shown = type == 4 || type == 6 ? prize.get("name").getAsString() + "-" + prize.get("football_player_name").getAsString()
                    : prize.get("contens").getAsString();
            assertEquals(shown, ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        }
    }

    @Test
    public void aRefusedDrawOrAPrizeOffTheWheelStillLetsTheNextTapDraw() {
        RotorMallActivity activity = start(TestSupport.PHONE);
        ViewGroup panel = activity.findViewById(R.id.lucky_panel_view);
        int draws = user(TestSupport.PHONE).get("draws").getAsInt();
        // With draws forced to 0 the server refuses the draw and its message appears as a toast.
        user(TestSupport.PHONE).addProperty("draws", 0);
        panel.getChildAt(0).performClick();
        waitUntil(() -> "抽奖次数不足".equals(ShadowToast.getTextOfLatestToast()));

        user(TestSupport.PHONE).addProperty("draws", draws);
        List<JsonObject> prizes = server().store.t("prizes");
        // Shifting every prize id by 1000 makes the drawn prize match no wheel cell, testing that
        // the screen still reacts to a prize that is not on the wheel.
        prizes.forEach(p -> p.addProperty("id", p.get("id").getAsInt() + 1000));
        try {
            panel.getChildAt(0).performClick();
            waitUntil(() -> String.valueOf(draws - 1).equals(text(activity, R.id.tvOrder)));
        } finally {
            // The finally block restores the ids even if the wait fails, so the store keeps its
            // original ids.
            prizes.forEach(p -> p.addProperty("id", p.get("id").getAsInt() - 1000));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the class name prefix is checked, since which dialog appears depends on the prize
        // drawn.
        assertTrue(dialog.getClass().getSimpleName(), dialog.getClass().getSimpleName().startsWith("Reward"));
    }

    @Test
    public void withNoDrawsLeftTheStartButtonSaysSo() {
        server();
        login(INVITER, TestSupport.PASSWORD);
        while (api().turntableExtraction().toBlocking().first().getCode() == 200) ;
        RotorMallActivity activity = start(INVITER);
        int records = server().store.rows("records", "user_id", user(INVITER).get("id").getAsInt()).size();

        ((ViewGroup) activity.findViewById(R.id.lucky_panel_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("次数不足", ShadowToast.getTextOfLatestToast());
        // The refused tap must add no record for the inviter.
        assertEquals(records, server().store.rows("records", "user_id", user(INVITER).get("id").getAsInt()).size());
    }

    @Test
    public void withinFifteenSecondsOfARewardAdANonVipCannotDraw() {
        RotorMallActivity activity = start(TestSupport.PHONE);
        int draws = user(TestSupport.PHONE).get("draws").getAsInt();
        // Stamping the ad-reward time as now puts the user inside the fifteen-second wait, so the
        // tap is refused with a toast and no draw is spent.
        App.getInstance().setAdLookRewardTime(System.currentTimeMillis());

        ((ViewGroup) activity.findViewById(R.id.lucky_panel_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("观看广告15秒后才能抽奖", ShadowToast.getTextOfLatestToast());
        assertEquals(draws, user(TestSupport.PHONE).get("draws").getAsInt());
    }

    @Test
    public void buyingDrawsPlacesAnOrderThatStaysUnpaid() {
        RotorMallActivity activity = start(TestSupport.PHONE);
        int draws = user(TestSupport.PHONE).get("draws").getAsInt();
        int orders = server().store.rows("orders", "user_id", 1).size();
        // The offer label reads one yuan for five draws, which sets the price arithmetic below.
        assertEquals("1元购买5次抽奖", text(activity, R.id.tvBtnPay));

        activity.findViewById(R.id.tvBtnPay).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order instanceof DialogAddRewardOrder);
        ViewGroup count = order.findViewById(R.id.padView);
        // The order dialog's pad is minus, count, plus; pressing minus leaves the count at 1, and
        // one plus makes 2 units, shown as 2 × 5 = 10 draws for 2 × 1.00 = 2.00.
        count.getChildAt(0).performClick();
        assertEquals("1", ((TextView) count.getChildAt(1)).getText().toString());
        count.getChildAt(2).performClick();
        assertEquals("购买抽奖次数x10次", ((TextView) order.findViewById(R.id.tvTip)).getText().toString());
        assertEquals("2.00元\t购买", ((TextView) order.findViewById(R.id.btnVip)).getText().toString());
        order.findViewById(R.id.btnVip).performClick();
        // Choosing the Alipay button in the payment dialog fails in the test environment, which
        // shows as a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAli).performClick();
        waitUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> placed = server().store.rows("orders", "user_id", 1);
        assertEquals(orders + 1, placed.size());
        // Orders for user 1 are in insertion order, so index orders is the one just placed: kind
        // turntable, 10 draws, amount 2.00, status 0 unpaid.
        JsonObject last = placed.get(orders);
        assertEquals("turntable", last.get("kind").getAsString());
        assertEquals(10, last.get("draws").getAsInt());
        assertEquals("2.00", last.get("amount").getAsString());
        assertEquals(0, last.get("status").getAsInt());
        // An unpaid order must not add draws.
        assertEquals(draws, user(TestSupport.PHONE).get("draws").getAsInt());
    }

    @Test
    public void claimingInviteDrawsAddsThemAndTheWalletLinksOpenTheirPages() {
        RotorMallActivity activity = start(INVITER);
        int draws = user(INVITER).get("draws").getAsInt();
        // The inviter's three seeded friends make the invite reward claimable.
        assertEquals("立即领取！", text(activity, R.id.tvState));

        activity.findViewById(R.id.llLeadOrder).performClick();
        // Claiming adds 10 draws on the server and the count label follows; the label switches to
        // the already-given text.
        waitUntil(() -> "次数已赠送！".equals(text(activity, R.id.tvState)));
        assertEquals(draws + 10, user(INVITER).get("draws").getAsInt());
        waitUntil(() -> String.valueOf(draws + 10).equals(text(activity, R.id.tvOrder)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second tap after claiming must not add draws again.
        activity.findViewById(R.id.llLeadOrder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(draws + 10, user(INVITER).get("draws").getAsInt());

        // Each wallet link and its expected H5 route share an index; every click must start
        // BrowserActivity with a url containing "h5/" plus that route.
        int[] links = {R.id.tvTx, R.id.tvOrderRecord, R.id.tvRules, R.id.ivRecod};
        String[] routes = {"pages/user/myAssets/withdrawal", "pages/suck/cash_numtime", "pages/suck/cash_rule", "pages/suck/cash_record"};
        for (int k = 0; k < links.length; k++) {
            activity.findViewById(links[k]).performClick();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("h5/" + routes[k]));
        }
    }
}
