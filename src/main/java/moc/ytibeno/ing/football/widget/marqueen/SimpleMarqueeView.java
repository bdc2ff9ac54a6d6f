/*
 * setMarqueeFactory replaces every child with the factory's text views and pairs view i with data
 * item i, and the ViewFlipper base shows them one at a time. Taps are forwarded to the single
 * listener.
 */
package moc.ytibeno.ing.football.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import moc.ytibeno.ing.football.widget.marqueen.util.OnItemClickListener;

/**
 * Flips through the text views of a SimpleMF; a tap reports the item's view, data and position.
 */
public class SimpleMarqueeView extends ViewFlipper {
    private OnItemClickListener<TextView, Object> onItemClickListener;

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(SimpleMF<?> factory) {
        // Clearing first keeps repeated calls from piling up old views.
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            TextView view = factory.views.get(i);
            Object data = factory.data.get(i);
            // A fresh copy of i for the lambda, so each view reports its own index from when the
            // factory was set.
            int pos = i;
            view.setOnClickListener(v -> {
                // The listener is read at tap time, so it can be set before or after
                // setMarqueeFactory. With none set, a tap does nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClickListener(view, data, pos);
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
