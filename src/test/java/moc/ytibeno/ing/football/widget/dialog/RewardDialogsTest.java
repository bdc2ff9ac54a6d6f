/*
 * Robolectric tests for several reward dialogs that extend BaseDialog. The show helper registers
 * reported::add as the confirm listener before showing, so every test ends by checking the
 * integers reported, in tap order. Each test fills a dialog through its setUiData-style method and
 * then checks labels, visibility, started activities and toasts. tap idles the main looper after
 * each click, so posted work and toasts are done before the next assertion.
 */
package moc.ytibeno.ing.football.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.activity.BrowserNoTitleActivity;
import moc.ytibeno.ing.football.activity.MallActivity;
import moc.ytibeno.ing.football.bean.LevelBonus;
import moc.ytibeno.ing.football.bean.RewardFiveBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    private Activity screen;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Generic in the dialog type, so a call like show(new OffLinePkDialog(screen)) returns the
     * concrete dialog for further calls.
     */
    private <D extends BaseDialog> D show(D dialog) {
        dialog.setOnConfirmListener(reported::add);
        dialog.show();
        return dialog;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayRedPacketShowsTheAmountAndReportsTheClaimWay() {
        DayRedDialog red = new DayRedDialog(screen);
        // An amount of 8.5 with unit "元" is shown with two decimals as "8.50元".
        red.setUiData(0, 8.5, "元", 1, true);
        show(red);
        assertEquals("8.50元", text(red, R.id.tvValue));
        assertEquals("看视频领取", text(red, R.id.tvBtn));
        assertEquals("免观看广告", text(red, R.id.tvState));
        // This view is found by a raw numeric id; the dialog is expected to stay open after the
        // tap.
        tap(red, 2131363521);
        assertTrue(red.isShowing());
        tap(red, R.id.tvState);
        assertFalse(red.isShowing());

        DayRedDialog vip = new DayRedDialog(screen);
        vip.setUiData(2, 6, "元", 2, true);
        // The success amount 3.7 is shown without its fraction, as "3金币".
        vip.setUiSucData(3.7, 2, "金币");
        show(vip);
        assertEquals("3金币", text(vip, R.id.tvValue));
        assertEquals("开心收下", text(vip, R.id.tvBtn));
        tap(vip, R.id.llBtn);
        // Three reports from the two dialogs, in the order the listener received them.
        assertEquals(List.of(10, 3, 12), reported);
    }

    @Test
    public void pkIncomeDialogsShowTheIncomeAndReportDoubling() {
        OffLinePkDialog pk = show(new OffLinePkDialog(screen));
        // 30 coins shown plainly. With the last flag true the same 30 appears as "*2=60", and the
        // title gains the double prefix.
        pk.setUiData(1, 0, 30, "离线超过8小时不再累计", false);
        assertEquals("离线PK收益", text(pk, R.id.tvTitle));
        assertEquals("30金币", text(pk, R.id.tvValue));
        assertEquals("离线超过8小时不再累计", text(pk, R.id.tvTip));
        tap(pk, R.id.llBtn);
        pk.setUiData(1, 0, 30, "", true);
        assertEquals("双倍离线PK收益", text(pk, R.id.tvTitle));
        assertEquals("*2=60", text(pk, R.id.tvValue));
        tap(pk, R.id.llBtn);

        OffLineSubPkDialog sub = show(new OffLineSubPkDialog(screen));
        // With these arguments the dialog is expected to show the VIP title and the renew label on
        // tvState.
        sub.setUiData(2, 1, 15, "");
        assertEquals("VIP主动PK奖励", text(sub, R.id.tvTitle));
        assertEquals("续费VIP", text(sub, R.id.tvState));
        tap(sub, R.id.llBtn);
        tap(sub, R.id.tvState);
        assertFalse(sub.isShowing());

        DivBubbleDialog bubble = show(new DivBubbleDialog(screen));
        // The title comes from the numeric arguments and the value string is shown unchanged.
        bubble.setUiData(2, 3, "+120金币");
        assertEquals("战力奖励", text(bubble, R.id.tvTitle));
        assertEquals("+120金币", text(bubble, R.id.tvValue));
        tap(bubble, R.id.llBtn);
        assertFalse(bubble.isShowing());
        // Five reports in total: two from the PK dialog, two from the sub dialog and one from the
        // bubble.
        assertEquals(List.of(11, 0, 1, 0, 2), reported);
    }

    @Test
    public void autoPkShowsTheMinutesAndReportsTheStartWay() {
        PkAutoDialog auto = show(new PkAutoDialog(screen));
        // 150 is shown as two minutes: 150 / 60 truncates to 2. The first argument 2 selects the
        // VIP label and hides tvState.
        auto.setUiData(2, 150);
        assertEquals("持续2分钟", text(auto, R.id.tvValue));
        assertEquals("VIP立即开启", text(auto, R.id.tvBtn));
        assertEquals(View.GONE, auto.findViewById(R.id.tvState).getVisibility());
        tap(auto, 2131363521);
        // Changing the first argument to 0 switches the button to the video label.
        auto.setUiData(0, 600);
        assertEquals("看视频开启", text(auto, R.id.tvBtn));
        tap(auto, R.id.tvState);
        assertEquals(List.of(1, 3), reported);
    }

    @Test
    public void dividendDialogsShowTheBonusAndLeadToTheMallAndInvitePages() {
        LevelBonus bonus = new LevelBonus("1元", "2元", "3元", "4元", "5元");
        DivRedConfirmDialog div = show(new DivRedConfirmDialog(screen));
        // The coin cost 300 fills the tip text, and the limit message gains the "注：" prefix.
        div.setUiData(1, 0, 2, "¥12.00", bonus, 2, 300, "今日名额仅剩5个");
        assertEquals("④领取需消耗300金币", text(div, R.id.tvTipCoin));
        assertEquals("注：今日名额仅剩5个", text(div, R.id.lllimit_msg));
        assertEquals("¥12.00", text(div, R.id.tvValue));
        // ivscdiv starts MallActivity and ivinvitediv starts BrowserNoTitleActivity on the invite
        // page. Neither tap reports, so only llBtn's 1 is recorded.
        tap(div, R.id.ivscdiv);
        assertEquals(MallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(div, R.id.ivinvitediv);
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserNoTitleActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra("url").contains("h5/pages/user/invitateFriend"));
        tap(div, R.id.llBtn);
        assertEquals(List.of(1), reported);

        DivRedConfirmDialog full = show(new DivRedConfirmDialog(screen));
        // With a first argument of 0 the claim button is expected to be disabled.
        full.setUiData(0, 0, 2, "¥12.00", bonus, 1, 300, "今日名额已满");
        assertFalse(full.findViewById(R.id.llBtn).isEnabled());

        RedDivTipDialog tip = show(new RedDivTipDialog(screen));
        // Level 3 marks the third row with a star, while the second row shows its bonus plainly.
        tip.setUi(bonus, 3);
        assertEquals("二级:2元", text(tip, R.id.tvR2));
        assertEquals("★三级:3元", text(tip, R.id.tvR3));
    }

    @Test
    public void newUserGiftDialogsReportTheClaim() {
        NewGiftDialog gift = show(new NewGiftDialog(screen));
        tap(gift, R.id.ivbl);
        assertFalse(gift.isShowing());

        NewGiftLeadDialog lead = new NewGiftLeadDialog(screen);
        lead.setUiData("88.88");
        show(lead);
        assertEquals("88.88", text(lead, R.id.tvPrice));
        tap(lead, R.id.ivNowCash);
        assertFalse(lead.isShowing());
        assertEquals(List.of(0, 0), reported);
    }

    @Test
    public void shareAndExchangeDialogsReportTheChosenCount() {
        AddGoldRewardDialog add = new AddGoldRewardDialog(screen);
        // Mode 1 with 2500 coins at 100 per share: the maximum is 2500 / 100 = 25 shares.
        add.setUiData(1, 2500, 100);
        show(add);
        assertEquals("Tips：100金币=1份", text(add, R.id.tvTip));
        // Decreasing and then confirming is refused with a toast, so the count has dropped below
        // 1.
        tap(add, R.id.ivSub);
        tap(add, R.id.btnVip);
        assertEquals("添加的抽奖份数不能小于1", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.ivAdd);
        tap(add, R.id.ivAdd);
        assertEquals("2", text(add, R.id.etNum));
        tap(add, R.id.btnMax);
        // After max, tvState is expected to read "25", and confirming reports 25 and closes.
        assertEquals("25", text(add, R.id.tvState));
        tap(add, R.id.btnVip);
        assertFalse(add.isShowing());

        AddGoldRewardDialog exchange = new AddGoldRewardDialog(screen);
        exchange.setBanlace(12.8);
        // Mode 2 exchanges money for coins at 100 per unit. One increase shows 200 coins, and max
        // with 12.8 yields 12, the reported value.
        exchange.setUiData(2, 12.8, 100);
        show(exchange);
        assertEquals("1元可兑换100金币", text(exchange, R.id.tvTip));
        tap(exchange, R.id.ivAdd);
        assertEquals("200", text(exchange, R.id.tvState));
        tap(exchange, R.id.btnMax);
        tap(exchange, R.id.btnVip);

        AddGoldRewardDialog poor = new AddGoldRewardDialog(screen);
        // 50 coins cannot pay for one share at 100, so the count is 0. Confirming is refused and
        // the dialog stays open.
        poor.setUiData(1, 50, 100);
        show(poor);
        assertEquals("0", text(poor, R.id.etNum));
        tap(poor, R.id.btnVip);
        assertEquals("添加的抽奖份数不能小于1", ShadowToast.getTextOfLatestToast());
        assertTrue(poor.isShowing());

        JoinRewardDialog join = new JoinRewardDialog(screen);
        join.setUiData("50");
        show(join);
        assertEquals("需要消耗50金币", text(join, R.id.tvState));
        // Joining reports -1, which ends the expected list after 25 and 12.
        tap(join, R.id.tvConfirm);
        assertEquals(List.of(25, 12, -1), reported);
    }

    @Test
    public void fiveDrawResultShowsEachReward() {
        List<RewardFiveBean> five = new ArrayList<>();
        // Five rewards fill tvReward1 to tvReward5 in list order.
        for (String name : new String[]{"金币x100", "积分券", "红包1元", "球员卡", "谢谢参与"}) five.add(new RewardFiveBean("", name));
        ShowRewardFiveDialog dialog = show(new ShowRewardFiveDialog(screen));
        dialog.setUiDta(five);
        assertEquals("金币x100", text(dialog, R.id.tvReward1));
        assertEquals("谢谢参与", text(dialog, R.id.tvReward5));
        // Inserting a sixth entry at the front shifts the others: the first slot shows the new
        // entry and the fifth shows the old fourth.
        five.add(0, new RewardFiveBean("", "金币x500"));
        dialog.setUiDta(five);
        assertEquals("金币x500", text(dialog, R.id.tvReward1));
        assertEquals("球员卡", text(dialog, R.id.tvReward5));
        // Closing through ivKind dismisses the dialog and reports 1.
        tap(dialog, R.id.ivKind);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(1), reported);
    }

    @Test
    public void guideStepsThroughItsImagesAndCloses() {
        GlueShowDialog guide = show(new GlueShowDialog(screen));
        // Each image must be visible when reached and its predecessor hidden. Tapping the fifth
        // closes the guide.
        int[] images = {R.id.iV1, R.id.iV2, R.id.iV3, R.id.iV4, R.id.iV5};
        for (int i = 0; i < images.length; i++) {
            assertEquals(View.VISIBLE, guide.findViewById(images[i]).getVisibility());
            if (i > 0) assertEquals(View.GONE, guide.findViewById(images[i - 1]).getVisibility());
            tap(guide, images[i]);
        }
        assertFalse(guide.isShowing());
    }
}
