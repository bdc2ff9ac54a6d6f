/*
 * Checks the category tab reached through llClass: four categories on the left, the goods of the
 * picked one on the right, a highlight colour on the picked category and a web page for a tapped
 * good. Its row and text helpers are shared by the other tab tests and wait until a position has a
 * laid-out view holder before reading it.
 */
package moc.ytibeno.ing.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.MainKingActivityTest;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean;

@RunWith(RobolectricTestRunner.class)
public class KingClassFragmentTest {
    /** The row at a position once the list has laid it out (a data change drops the rows until the next layout). */
    static View row(RecyclerView list, int position) {
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts the found view to TextView, so the id must belong to a TextView in that row.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Fetches up to 50 goods of one category from the first page, the expected contents of the
     * right-hand list.
     */
    private static List<ClassGoodsListsBean> goodsOf(int category) {
        Map<String, Object> q = new HashMap<>();
        q.put("page", 1);
        q.put("limit", 50);
        q.put("product_category_id", category);
        return TestSupport.api().classGoodsLists(q).toBlocking().first().getData().getData();
    }

    @Test
    public void pickedCategoryShowsItsGoodsAndAGoodOpensItsPage() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llClass).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        RecyclerView left = tab.findViewById(R.id.rvLeftView), right = tab.findViewById(R.id.rvRightView);
        // Category 1 is shown first, so its goods fill the right list before any tap.
        TestSupport.waitUntil(() -> left.getChildCount() == 4 && right.getChildCount() > 0);
        assertEquals("球衣", text(left, 0, R.id.item_left_text_name));
        assertEquals(goodsOf(1).size(), right.getAdapter().getItemCount());
        assertEquals(goodsOf(1).get(0).getName(), text(right, 0, R.id.tvGoodTitle));

        // Picking the second category loads category 2; the wait compares the first title so it
        // cannot pass on the old list.
        row(left, 1).performClick();
        List<ClassGoodsListsBean> balls = goodsOf(2);
        TestSupport.waitUntil(() -> right.getChildCount() > 0 && text(right, 0, R.id.tvGoodTitle).equals(balls.get(0).getName()));
        assertEquals(balls.size(), right.getAdapter().getItemCount());
        // The sale label wraps the sale count, so 30 gives 已售30盒.
        assertEquals("已售" + balls.get(0).getSale() + "盒", text(right, 0, R.id.tvGoodOldSale));
        // The picked category's name turns #EB554D.
        assertEquals(Color.parseColor("#EB554D"), ((TextView) row(left, 1).findViewById(R.id.item_left_text_name)).getCurrentTextColor());

        row(right, 0).performClick();
        // A good opens its goodDetails page by id, with an empty mode before the token.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url")
                .contains("h5/pages/shop/goodDetails/goodDetails?id=" + balls.get(0).getId() + "&mode=&token="));
    }

    @Test
    public void aCategoryAnsweredWithoutDataShowsNoGoods() {
        MainKingActivity a = MainKingActivityTest.start();
        a.findViewById(R.id.llClass).performClick();
        View tab = MainKingActivityTest.shown(a).requireView();
        RecyclerView left = tab.findViewById(R.id.rvLeftView), right = tab.findViewById(R.id.rvRightView);
        TestSupport.waitUntil(() -> left.getChildCount() == 4 && right.getChildCount() > 0);
        // With data withheld, picking a category empties the right list without any toast; the
        // wait accepts either outcome so that a toast fails the assertion instead of timing out.
        TestSupport.withoutData(() -> {
            ShadowToast.reset();
            row(left, 1).performClick();
            TestSupport.waitUntil(() -> right.getAdapter().getItemCount() == 0 || ShadowToast.shownToastCount() > 0);
            assertEquals(0, right.getAdapter().getItemCount());
            assertEquals(0, ShadowToast.shownToastCount());
        });
    }
}
