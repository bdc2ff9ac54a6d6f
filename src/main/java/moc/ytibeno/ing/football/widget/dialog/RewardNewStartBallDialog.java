package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;

/** The wheel stopped on a player card: the card and the player's name. */
public class RewardNewStartBallDialog extends RewardNewSuccessDialog {
    public RewardNewStartBallDialog(Context context) {
        super(context);
    }

    @Override
    String title() {
        return "恭喜获得球员卡";
    }
}
