package moc.ytibeno.ing.football.activity;

import android.view.View;

import com.common.library.clicklimt.aspectj.ClickLimitAspect;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click body is routed through ClickLimitAspect rather than running directly.
 */
class IBXAdapter$1 implements View.OnClickListener {
    final IBXAdapter adapter;
    final Map map;

    IBXAdapter$1(final IBXAdapter adapter, final Map map) {
        this.adapter = adapter;
        this.map = map;
    }


    /**
     * Set once in the static initializer, before any onClick can build a join point from it.
     */
    private static JoinPoint.StaticPart PLACEHOLDER$tjp_0 = null;

    private static void PLACEHOLDER$preClinit$0() {
        Factory factory = new Factory(
                "DrawNativeExpressVideoActivity.java",
                IBXAdapter$1.class
        );
        PLACEHOLDER$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "moc.ytibeno.ing.football.activity.IBXAdapter$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                895);
    }

    static {
        PLACEHOLDER$preClinit$0();
    }

    /**
     * The real click body, which grabs a task for the captured row. It runs only if the aspect
     * proceeds the join point.
     */
    static final void onClick_aroundBody0(IBXAdapter$1 listener,
                                          View v,
                                          JoinPoint jP) {
        listener.adapter.activity.robTask(listener.map);
    }

    @Override
    public void onClick(View view) {
        try {
            // The aspect receives the listener, the view and a closure wrapping the body. Whether
            // the body runs is up to the aspect.
            JoinPoint joinPoint = Factory.makeJP(PLACEHOLDER$tjp_0, this, this, view);
            ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new IBXAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            clickLimitAspect.processJoinPoint(proceedingJoinPoint);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
