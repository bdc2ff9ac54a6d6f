/*
 * Robolectric tests for ChooseStartDialog, which lists PositionData players in a RecyclerView and
 * reports the picked player's id to its confirm listener. setUiData fills the list and the count
 * label, and the dialog is then shown. Confirming without a pick, or picking a player who is
 * already playing, only shows a toast. A valid pick reports the id and dismisses, and new data
 * clears the previous pick. With no players the list is hidden and tapping the image opens
 * RotorRedActivity.
 */
package moc.ytibeno.ing.football.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.activity.red.RotorRedActivity;
import moc.ytibeno.ing.football.bean.PositionData;
import moc.ytibeno.ing.football.util.PageUtils;

@RunWith(RobolectricTestRunner.class)
public class ChooseStartDialogTest {
    /**
     * Recreated for each test by setUp, so no dialog state carries over between tests.
     */
    private Activity activity;
    private ChooseStartDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ChooseStartDialog(activity);
    }

    /**
     * Arguments go in order id, hadId, quality, power and isSame. The remaining flag is always
     * false and the picture string is empty.
     */
    private static PositionData player(int id, int hadId, int quality, int power, int isSame, String name) {
        return new PositionData(id, hadId, quality, power, isSame, false, new PositionData.FootballPlayers("", name));
    }

    /**
     * Idles the main looper after clicking, so posted list updates and toasts land before
     * assertions.
     */
    private View tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void confirmReturnsThePlayerPicked() {
        int[] picked = {-1};
        dialog.setOnConfirmListener(id -> picked[0] = id);
        // The players differ in hadId (0 and 3) and isSame (0 and 2). The second is expected to
        // show as already on the field and the first as a substitute.
        dialog.setUiData(new ArrayList<>(List.of(player(11, 0, 5, 900, 0, "前锋小李"), player(12, 3, 2, 700, 2, "后卫老张"))), null, 0);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tvNUm)).getText().toString());
        RecyclerView list = dialog.findViewById(com.common.ad_library.R.id.recyclerView);
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("前锋小李", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // Power is shown with an up arrow: 900 becomes "900↑".
        assertEquals("900↑", ((TextView) first.findViewById(R.id.tvEnergy)).getText().toString());
        assertEquals("替补", ((TextView) first.findViewById(R.id.tvBtnTeam)).getText().toString());
        assertEquals("已上场", ((TextView) second.findViewById(R.id.tvBtnTeam)).getText().toString());
        // Quality 5 selects the drawable that PageUtils.teamRes(5) returns.
        assertEquals(PageUtils.INSTANCE.teamRes(5),
                shadowOf(((ImageView) first.findViewById(R.id.ivStartLevel)).getDrawable()).getCreatedFromResId());

        // Confirming before any pick shows a toast and reports nothing.
        tap(dialog.findViewById(R.id.btnVip));
        assertEquals("请选择球员", ShadowToast.getTextOfLatestToast());
        tap(second);
        assertEquals("该球员已上场", ShadowToast.getTextOfLatestToast());
        // The holder is looked up again after the tap, not reused from before it.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(R.mipmap.ic_start_choose, shadowOf(((ImageView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivChooseState)).getDrawable()).getCreatedFromResId());
        // A valid pick reports player 11 and closes the dialog.
        tap(dialog.findViewById(R.id.btnVip));
        assertEquals(11, picked[0]);
        assertFalse(dialog.isShowing());

        // New data drops the earlier pick, so confirming again only toasts and picked keeps the
        // old 11.
        dialog.setUiData(new ArrayList<>(List.of(player(21, 0, 3, 800, 0, "中场小王"))), null, 0);
        dialog.show();
        tap(dialog.findViewById(R.id.btnVip));
        assertEquals("请选择球员", ShadowToast.getTextOfLatestToast());
        assertEquals(11, picked[0]);
    }

    @Test
    public void withoutPlayersItsImageOpensTheFlopScreen() {
        // A null player list gives a count of "0" and hides the RecyclerView.
        dialog.setUiData(null, null, 0);
        dialog.show();
        assertEquals("0", ((TextView) dialog.findViewById(R.id.tvNUm)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(com.common.ad_library.R.id.recyclerView).getVisibility());

        // The image tap starts RotorRedActivity and dismisses the dialog.
        tap(dialog.findViewById(R.id.ivRuoSi));
        assertEquals(RotorRedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
