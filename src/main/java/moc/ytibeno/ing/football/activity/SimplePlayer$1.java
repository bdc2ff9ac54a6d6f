package moc.ytibeno.ing.football.activity;

import android.view.View;

import com.common.library.clicklimt.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The fullscreen-button click is routed through ClickLimitAspect rather than running directly.
 */
class SimplePlayer$1 implements View.OnClickListener {
    final SimplePlayer player;

    SimplePlayer$1(final SimplePlayer player) {
        this.player = player;
    }


    /**
     * Set once in the static initializer, before any onClick can build a join point from it.
     */
    private static JoinPoint.StaticPart PLACEHOLDER$tjp_0 = null;

    private static void PLACEHOLDER$preClinit$0() {
        Factory factory = new Factory(
                "SimplePlayer.java",
                SimplePlayer$1.class
        );
        PLACEHOLDER$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "moc.ytibeno.ing.football.activity.SimplePlayer$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                52);
    }

    static {
        PLACEHOLDER$preClinit$0();
    }

    /**
     * The real click body, which closes the player page. It runs only if the aspect proceeds the
     * join point.
     */
    static final void onClick_aroundBody0(SimplePlayer$1 listener,
                                          View v,
                                          JoinPoint jP) {
        listener.player.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            // The aspect receives the listener, the view and a closure wrapping the body. Whether
            // the body runs is up to the aspect.
            JoinPoint joinPoint = Factory.makeJP(PLACEHOLDER$tjp_0, this, this, view);
            ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SimplePlayer$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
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
