package moc.ytibeno.ing.football.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IBXAdapter$1$AjcClosure1 extends AroundClosure {
    public IBXAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order (listener, view, join point) must match the array built in onClick, or
        // these casts fail.
        IBXAdapter$1.onClick_aroundBody0((IBXAdapter$1) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
