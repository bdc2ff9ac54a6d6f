package moc.ytibeno.ing.football.activity;

import android.view.View;

import com.common.library.clicklimt.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The back-button click is routed through ClickLimitAspect rather than running directly.
 */
class SimplePlayer$2 implements View.OnClickListener {
    final SimplePlayer player;

    SimplePlayer$2(final SimplePlayer player) {
        this.player = player;
    }


    private static JoinPoint.StaticPart PLACEHOLDER$tjp_0 = null;

    private static void PLACEHOLDER$preClinit$0() {
        Factory factory = new Factory("SimplePlayer.java", SimplePlayer$2.class);
        PLACEHOLDER$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "moc.ytibeno.ing.football.activity.SimplePlayer$2", "android.view.View", "v", "", "void"), 61);
    }

    static {
        PLACEHOLDER$preClinit$0();
    }

    /**
     * Calls onBackPressed rather than finish so that the playback callbacks are cleared first.
     */
    static final void onClick_aroundBody0(SimplePlayer$2 listener,
                                          View v,
                                          JoinPoint jP) {
        listener.player.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        try {
            // The aspect decides whether the body runs. A Throwable is rethrown unchecked through
            // rethrow.
            JoinPoint joinPoint = Factory.makeJP(PLACEHOLDER$tjp_0, this, this, view);
            ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SimplePlayer$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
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
