package moc.ytibeno.ing.football.widget.lucky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The strip above the flop game's panel (activity_reward_rotor). */
public class LuckyDrawLayout extends LinearLayout {
    public LuckyDrawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
