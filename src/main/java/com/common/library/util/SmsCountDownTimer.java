/*
 * Runs a TextView through a countdown: each tick disables it and shows the seconds left with the
 * suffix, and finish re-enables it and puts back the text read in the constructor.
 */
package com.common.library.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts the "send code" button down ("59s" + suffix), disabled, and restores its text when done. */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final String suffix;
    private final CharSequence original;

    public SmsCountDownTimer(TextView textView, String suffix, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.suffix = suffix;
        this.original = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds up to whole seconds: 58001 ms left gives (58001 + 999) / 1000 = 59, and 1 ms left
        // gives 1.
        textView.setText((millisUntilFinished + 999) / 1000 + "s" + suffix);
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(original);
    }
}
