/*
 * Tests the card-flip screen: it reads the user's gold info through the API, opens
 * RotorRedActivity and checks the labels built from that data. The VIP reward button is refused
 * with a toast for this user. Two taps on the first panel child first spend a free flop, leaving
 * one card to turn, then turn it; the last flops row must then carry status 1 and two signatures.
 * The test rebuilds the signatures itself from the app's ad-reward time and stored token.
 */
package moc.ytibeno.ing.football.activity.red;

import static moc.ytibeno.ing.football.TestSupport.api;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import moc.ytibeno.ing.football.App;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.bean.GoldInfoBean;

@RunWith(RobolectricTestRunner.class)
public class RotorRedActivityTest {

    private static String text(RotorRedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * MD5 of type, ad-reward time and app token as UTF-8; BigInteger with signum 1 reads the
     * digest as unsigned, and %032x pads to 32 hex digits so leading zero bytes are kept.
     */
    private static String sign(String type) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((type + App.getInstance().getAdRewardTime()
                + SPHelper.getInstance().getString("app_token")).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    public void showsTheFlopInfoAndASignedFlopIsRecordedByTheServer() throws Exception {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        GoldInfoBean gold = api().goldCoinsInfo().toBlocking().first().getData();
        RotorRedActivity activity = Robolectric.buildActivity(RotorRedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RotorRedActivity.class)).setup().get();
        waitUntil(() -> !text(activity, R.id.tvOrder).isEmpty() && !text(activity, R.id.tvLjBanlace).isEmpty()
                && !text(activity, R.id.tvGold).isEmpty() && !text(activity, R.id.tvBanlace).isEmpty());
        // Three free flops and none pending at start; the points label reads 300.
        assertEquals("免费翻牌3次  待翻0张", text(activity, R.id.tvOrder));
        assertEquals("金币 " + gold.getGold_points(), text(activity, R.id.tvGold));
        assertEquals("余额 " + gold.getBalance(), text(activity, R.id.tvBanlace));
        assertEquals("积分 300", text(activity, R.id.tvLjBanlace));

        // This user is not VIP here, so the VIP reward is refused with a toast.
        activity.findViewById(R.id.tv_vip_reward).performClick();
        waitUntil(() -> "开通VIP后才能领取".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewGroup) activity.findViewById(R.id.luckyPanelView)).getChildAt(0).performClick();
        // The first tap uses a free flop and leaves one card pending: 3/0 becomes 2/1.
        waitUntil(() -> text(activity, R.id.tvOrder).equals("免费翻牌2次  待翻1张"));
        ((ViewGroup) activity.findViewById(R.id.luckyPanelView)).getChildAt(0).performClick();
        // The second tap turns the pending card: 2/1 becomes 2/0.
        waitUntil(() -> text(activity, R.id.tvOrder).equals("免费翻牌2次  待翻0张"));

        List<JsonObject> flops = server().store.t("flops");
        JsonObject flop = flops.get(flops.size() - 1);
        assertEquals(1, flop.get("status").getAsInt());
        // The stored free_avi and issue_avi must equal the signature for types "7" and "8",
        // computed with the same ad time and token the app holds.
        assertEquals(sign("7"), flop.get("free_avi").getAsString());
        assertEquals(sign("8"), flop.get("issue_avi").getAsString());
        // The last toast must be the contens text of the prize recorded for this flop.
        for (JsonObject prize : server().store.t("prizes"))
            if (prize.get("id").getAsInt() == flop.get("prize_id").getAsInt())
                assertEquals(prize.get("contens").getAsString(), ShadowToast.getTextOfLatestToast());
    }
}
