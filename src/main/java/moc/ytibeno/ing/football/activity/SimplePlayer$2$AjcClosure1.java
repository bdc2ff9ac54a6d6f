package moc.ytibeno.ing.football.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimplePlayer$2$AjcClosure1 extends AroundClosure {
    public SimplePlayer$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order (listener, view, join point) must match the array built in onClick, or
        // these casts fail.
        SimplePlayer$2.onClick_aroundBody0((SimplePlayer$2) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
