/*
 * Drives the cart tab reached through llShopcart against the server cart. Selecting rows and
 * changing quantities updates the total. The action button checks out the chosen rows through an
 * h5 order page or, in edit mode, deletes them on the server. The expected cart is fetched through
 * the API, and deletions are confirmed by fetching it again. Select-all before loading and an
 * empty recommendation answer are covered separately.
 */
package moc.ytibeno.ing.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.MainKingActivityTest;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.bean.GoodsCartItemBean;

@RunWith(RobolectricTestRunner.class)
public class KingShopcatFragmentTest {
    /**
     * Returns the cart as the server holds it now, read fresh on each call.
     */
    private static List<GoodsCartItemBean> serverCart() {
        return TestSupport.api().goodsCartItemListsV2().toBlocking().first().getData().getGoods_lists();
    }

    private static void tap(RecyclerView list, int position, int id) {
        KingClassFragmentTest.row(list, position).findViewById(id).performClick();
    }

    @Test
    public void cartTotalsTheChosenRowsChecksOutAndDeletesOnTheServer() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llShopcart).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        RecyclerView cart = tab.findViewById(R.id.rvShopcarView), like = tab.findViewById(R.id.rvUsrLikeView);
        TextView total = tab.findViewById(R.id.tvTotalPirce), action = tab.findViewById(R.id.tvGvieUpTure);
        List<GoodsCartItemBean> held = serverCart();
        // At least two items are needed so rows can be selected, grown and deleted separately.
        assertTrue(held.size() >= 2);
        TestSupport.waitUntil(() -> cart.getChildCount() == held.size() && like.getChildCount() > 0);
        assertEquals(held.get(0).getProduct_name(), KingClassFragmentTest.text(cart, 0, R.id.tvCartName));
        // The empty total has no space before 元, while a computed total does; each assertion
        // matches the form expected at that point.
        assertEquals("0.00元", total.getText().toString());

        tap(cart, 0, R.id.ivCartChooseState);
        // Selecting row 0 totals price times quantity, so price 12.50 and quantity 2 give 25.00 元.
        double first = Double.parseDouble(held.get(0).getPrice()) * held.get(0).getQuantity();
        assertEquals(String.format(Locale.US, "%.2f 元", first), total.getText().toString().trim());
        // The add button raises row 1's quantity by one in the shown field.
        tap(cart, 1, R.id.ivCartAdd);
        assertEquals(String.valueOf(held.get(1).getQuantity() + 1), KingClassFragmentTest.text(cart, 1, R.id.etCartNumb));
        ((CheckBox) tab.findViewById(R.id.cbCartSelect)).setChecked(true);
        // Select-all adds row 1 at its new quantity to row 0's total.
        double both = first + Double.parseDouble(held.get(1).getPrice()) * (held.get(1).getQuantity() + 1);
        assertEquals(String.format(Locale.US, "%.2f 元", both), total.getText().toString().trim());

        action.performClick();
        String order = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        // The checkout url carries the chosen rows as a JSON list; row 1 must appear with its cart
        // id and its raised quantity.
        assertTrue(order, order.contains("h5/pages/shop/goodsConfirmOrder/goodsConfirmOrder?mode=1&virtualShipment=0&list=[{")
                && order.contains("\"car_id\":" + held.get(1).getId()) && order.contains("\"quantity\":" + (held.get(1).getQuantity() + 1)));

        // The right-hand header switches to edit mode, where the action button reads 删除 and
        // deletes.
        tab.findViewById(R.id.tvShopcartRight).performClick();
        assertEquals("删除", action.getText().toString());
        ((CheckBox) tab.findViewById(R.id.cbCartSelect)).setChecked(false);
        tap(cart, 0, R.id.ivCartChooseState);
        action.performClick();
        TestSupport.waitUntil(() -> cart.getAdapter().getItemCount() == held.size() - 1);
        // The server cart shrinks by one and the total returns to the empty form.
        assertEquals(held.size() - 1, serverCart().size());
        assertEquals("0.00元", total.getText().toString());

        // emptying the cart leaves nothing to total or to check out
        ((CheckBox) tab.findViewById(R.id.cbCartSelect)).setChecked(true);
        action.performClick();
        TestSupport.waitUntil(() -> tab.findViewById(R.id.llNoCardData).getVisibility() == View.VISIBLE);
        assertEquals(0, serverCart().size());
        assertEquals("0.00元", total.getText().toString());
        // Leaving edit mode with the cart empty, checkout toasts that no goods are chosen.
        tab.findViewById(R.id.tvShopcartRight).performClick();
        action.performClick();
        TestSupport.waitUntil(() -> "还未选择商品".equals(ShadowToast.getTextOfLatestToast()));

        // A recommended good opens its goodDetails page.
        KingClassFragmentTest.row(like, 0).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("h5/pages/shop/goodDetails/goodDetails?id="));
    }

    @Test
    public void selectAllBeforeTheCartHasLoadedTotalsNothing() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llShopcart).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        ((CheckBox) tab.findViewById(R.id.cbCartSelect)).setChecked(true);
        // With no rows loaded, select-all yields the computed form with a space, 0.00 元.
        assertEquals("0.00 元", ((TextView) tab.findViewById(R.id.tvTotalPirce)).getText().toString().trim());
    }

    @Test
    public void recommendationsAnsweredWithoutDataAreEmptiedOnReturn() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llShopcart).performClick();
        Fragment tab = MainKingActivityTest.shown(a);
        RecyclerView like = tab.requireView().findViewById(R.id.rvUsrLikeView);
        TestSupport.waitUntil(() -> like.getChildCount() > 0);
        TestSupport.withoutData(() -> {
            ShadowToast.reset();
            // Detaching and re-attaching rebuilds the view and reloads the recommendations while
            // the server withholds data.
            a.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            a.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            // The wait ends on either an emptied list or the network-error toast; only the emptied
            // list passes.
            TestSupport.waitUntil(() -> like.getAdapter().getItemCount() == 0 || ShadowToast.showedToast("网络异常，请稍后重试"));
            assertEquals(0, like.getAdapter().getItemCount());
        });
    }
}
