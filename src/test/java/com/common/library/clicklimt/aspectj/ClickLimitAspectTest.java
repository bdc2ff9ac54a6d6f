/*
 * Drives the click-throttling aspect directly, without woven code. The static block builds one
 * StaticPart that describes the execution of an onClick(View). Each call to click wraps a counter
 * increment in an AroundClosure that processJoinPoint may or may not proceed into. The test counts
 * how many clicks get through, per view and over time.
 */
package com.common.library.clicklimt.aspectj;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClickLimitAspectTest {
    /**
     * Built once in the static block with the aspectj Factory, so every simulated click carries
     * the same method signature.
     */
    private static final JoinPoint.StaticPart ON_CLICK;
    /**
     * Incremented only when the aspect lets the closure run. JUnit creates a new instance for each
     * test, so it starts at 0.
     */
    private int clicks;

    static {
        Factory factory = new Factory("ClickLimitAspectTest.java", ClickLimitAspectTest.class);
        ON_CLICK = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.common.library.clicklimt.aspectj.ClickLimitAspectTest", "android.view.View", "v", "", "void"), 1);
    }

    /** What a woven onClick does: the aspect decides whether the body runs. */
    private void click(View view) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK, this, this, view);
        // The state array holds the view and the join point, and linkClosureAndJoinPoint ties the
        // closure to that join point so the aspect can proceed through it.
        ClickLimitAspect.aspectOf().processJoinPoint(new AroundClosure(new Object[]{view, joinPoint}) {
            @Override
            public Object run(Object[] state) {
                clicks++;
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    @Test
    public void aSecondClickOnTheSameViewRightAwayIsDropped() throws Throwable {
        View button = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        // Two immediate clicks on one view count once. A different view is throttled on its own,
        // so its first click still counts, giving 2.
        click(button);
        click(button);
        assertEquals(1, clicks);
        click(other);
        assertEquals(2, clicks);

        // This second click on other is dropped. After 600 ms of looper time the next click
        // passes, giving 3.
        click(other);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        click(other);
        assertEquals(3, clicks);
    }
}
