/*
 * Inflates each listed view-binding class through its static inflate method, so any binding whose
 * layout lacks a view it expects fails under that binding's name. The inflater wraps a bare
 * activity in the app theme. Two further checks pin how the splash binding maps its views and that
 * a literal resource number still resolves to the llBtn entry.
 */
package moc.ytibeno.ing.football.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.reflect.InvocationTargetException;

import moc.ytibeno.ing.football.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Class names without the Binding suffix, resolved in this test's own package; a binding is
     * covered only once its name is added here.
     */
    private static final String[] BINDINGS = {
        "ActivityAboutUs",
        "ActivityBindWx",
        "ActivityBrower",
        "ActivityCnBuyingMe",
        "ActivityCommitQuestion",
        "ActivityContactUs",
        "ActivityCpaAso",
        "ActivityDrawNativeVideo",
        "ActivityForgetPwd",
        "ActivityH5Fragment",
        "ActivityKingBoutiqueDetail",
        "ActivityLogin",
        "ActivityMain2",
        "ActivityOftenQuestion",
        "ActivityQuestionDetail",
        "ActivityQuestionFeed",
        "ActivityRegister",
        "ActivityRewardRotor",
        "ActivitySimplePlay",
        "ActivitySplash",
        "FragmentHomeKingFoot",
        "FragmentHomeKingHead",
        "FragmentKingBoutique",
        "FragmentKingClass",
        "FragmentKingShopcat",
        "FragmentMineKing",
        "ItemExpand",
        "ItemFeedQuesition",
        "ItemHomeGoods",
        "ItemLayoutBoutidetail",
        "ItemLayoutCart",
        "ItemLayoutClassleft",
        "ItemLayoutClassright",
        "ItemLayoutClastore",
        "ItemLayoutStart",
        "ItemLayoutTask",
        "ItemOftenQuestion",
        "ItemQuestionChoose",
    };

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Layouts are inflated under AppTheme rather than the bare activity's own theme.
        inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        for (String name : BINDINGS) {
            try {
                // Reflection reaches inflate as a static call, so null is the receiver; a missing
                // class or method is thrown straight out as a test error.
                Class.forName(getClass().getPackage().getName() + "." + name + "Binding")
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside inflate arrive wrapped; the cause is rethrown under the
                // binding's name so the failure points at its layout.
                throw new AssertionError(name + "Binding", e.getCause());
            }
        }
    }

    @Test
    public void splashBindingBindsTheAdLibraryContainer() {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
        // The splash root is itself the showSplash view, so both refer to one object.
        assertSame(binding.getRoot(), binding.showSplash);
        // The fl field must be the view that carries the ad library's fl id, found from the root.
        assertSame(binding.fl, binding.getRoot().findViewById(com.common.ad_library.R.id.fl));
    }

    @Test
    public void dialogsLiteralIdIsTheClaimButton() {
        // A hard-coded numeric id is checked against the generated resources; if ids are
        // regenerated and this number no longer names llBtn, the test fails.
        assertEquals("llBtn", inflater.getContext().getResources().getResourceEntryName(2131363521));
    }
}
