/*
 * Checks the frequently-asked-questions screen against the test server: after a logged-in launch,
 * both the common list and the category list show two entries. The first test types searches and
 * checks which panel is shown. It also opens the one matching answer, building
 * WebViewTagContentAct from the captured intent, and checks its title and the HTML loaded into the
 * web view. The second test expands a category, follows one of its questions and collapses it
 * again.
 */
package moc.ytibeno.ing.football.activity.question;

import static moc.ytibeno.ing.football.TestSupport.PASSWORD;
import static moc.ytibeno.ing.football.TestSupport.PHONE;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.library.widget.webview.X5WebView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.WebViewTagContentAct;
import moc.ytibeno.ing.football.util.MyTagJavaInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OftenQuestionActTest {
    /**
     * Runs before each test so the activity's requests reach a started test server under a
     * logged-in session.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        login(PHONE, PASSWORD);
    }

    @Test
    public void searchFindsAFaqAndOpensItsAnswerAndClearingShowsTheCommonListAgain() {
        // setup() drives the activity through create, start and resume, so its data requests are
        // already sent when the wait below starts.
        OftenQuestionAct act = Robolectric.buildActivity(OftenQuestionAct.class).setup().get();
        RecyclerView often = act.findViewById(R.id.reclyViewOften);
        RecyclerView cls = act.findViewById(R.id.reclyView);
        // Two common questions and two categories are what the seeded data yields; the later
        // searches are measured against this starting state.
        waitUntil(() -> often.getAdapter().getItemCount() == 2 && cls.getAdapter().getItemCount() == 2);

        EditText search = act.findViewById(R.id.etSearch);
        // A query that matches nothing must swap the content scroll view for the llNoData panel.
        search.setText("没有的问题");
        waitUntil(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.scContent).getVisibility());

        // A query matching exactly one question shows the content again with one row, relabels the
        // header and hides the category block.
        search.setText("微信");
        waitUntil(() -> act.findViewById(R.id.scContent).getVisibility() == View.VISIBLE && often.getAdapter().getItemCount() == 1);
        assertEquals("相关问题", ((TextView) act.findViewById(R.id.tvOften)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.rlCls).getVisibility());
        // Clicking the only result must start WebViewTagContentAct, which the shadow records
        // instead of launching.
        often.getChildAt(0).performClick();

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewTagContentAct.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into a real activity build so the answer screen fetches
        // its own data.
        WebViewTagContentAct answer = Robolectric.buildActivity(WebViewTagContentAct.class, next).setup().get();
        TextView name = answer.findViewById(R.id.tvQuestion);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("如何绑定微信？", name.getText().toString());
        X5WebView web = answer.findViewById(R.id.webView);
        // The answer body is read from the last loadDataWithBaseURL call that the shadow saw on
        // the web view X5WebView wraps, not from rendered text.
        String html = shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("使用微信登录后按提示绑定手机号即可。"));
        // The page's script bridge must be registered under the name "imagelistner" with a
        // MyTagJavaInterface instance.
        assertTrue(shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("imagelistner") instanceof MyTagJavaInterface);

        // Going through the empty-result state before clearing checks that an empty query restores
        // both panel visibilities, not just the row count.
        search.setText("没有的问题");
        waitUntil(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        search.setText("");
        waitUntil(() -> often.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, act.findViewById(R.id.scContent).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void aCategoryOpensOnItsQuestionsAndClosesAgain() {
        // Uses a fresh activity; nothing from the search test carries over except the server and
        // login set up before each test.
        OftenQuestionAct act = Robolectric.buildActivity(OftenQuestionAct.class).setup().get();
        RecyclerView cls = act.findViewById(R.id.reclyView);
        // Waits on laid-out children rather than adapter counts because the test clicks the views
        // themselves.
        waitUntil(() -> cls.getChildCount() == 2);
        cls.getChildAt(1).performClick();
        // Clicking the second category fills the nested rcContent list inside that row with its
        // two questions and shows rlContent.
        waitUntil(() -> ((RecyclerView) cls.getChildAt(1).findViewById(R.id.rcContent)).getChildCount() == 2);
        assertEquals(View.VISIBLE, cls.getChildAt(1).findViewById(R.id.rlContent).getVisibility());

        RecyclerView questions = cls.getChildAt(1).findViewById(R.id.rcContent);
        assertEquals("支付失败怎么办？", ((TextView) questions.getChildAt(1).findViewById(R.id.tvQuestion)).getText().toString());
        questions.getChildAt(1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        // The question opens with its id passed as the string "4" and the int extra type 1, which
        // the answer screen reads.
        assertEquals("4", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("type", 0));

        // A second click on the same category collapses it; idling the main looper is enough
        // because no server reply is awaited.
        cls.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cls.getChildAt(1).findViewById(R.id.rlContent).getVisibility());
    }
}
