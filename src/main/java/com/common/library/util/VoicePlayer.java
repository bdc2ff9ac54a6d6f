/*
 * One shared player: its ToneGenerator on the music stream plays the tone at soundIndex in TONES
 * for 600 ms, and a main-thread handler calls the listener after the same delay. stop ends the
 * tone and removes every pending callback on that handler, so no listener fires after it.
 */
package com.common.library.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/** Plays the wheel's short sounds as tones; the listener hears when a sound has ended. */
public class VoicePlayer {
    private static final int[] TONES = {ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK,
            ToneGenerator.TONE_CDMA_ALERT_AUTOREDIAL_LITE, ToneGenerator.TONE_PROP_PROMPT, ToneGenerator.TONE_CDMA_CONFIRM};
    private static final int DURATION_MS = 600;
    private static VoicePlayer instance;
    private final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnPlayListener {
        void onComplete();
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /**
     * soundIndex must be 0 to 4; a second play within 600 ms leaves the first listener pending as
     * well, so both fire.
     */
    public void play(int soundIndex, OnPlayListener listener) {
        toneGenerator.startTone(TONES[soundIndex], DURATION_MS);
        handler.postDelayed(listener::onComplete, DURATION_MS);
    }

    public void stop() {
        toneGenerator.stopTone();
        handler.removeCallbacksAndMessages(null);
    }
}
