// Stand-in for the cloud speech SDK's synthesizer (the SDK and its service are not served). It makes
// no sound: it "reads" the text on the main thread at a pace set by the speed parameter and reports
// begin, progress in percent, pause, resume and completion to the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int TICK_MS = 200;
    private static final int CHARS_PER_TICK_AT_SPEED_50 = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private int position;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(text.length(), position + charsPerTick());
            listener.onSpeakProgress(text.isEmpty() ? 100 : position * 100 / text.length(), 0, position);
            if (position >= text.length()) {
                SynthesizerListener done = listener;
                listener = null;
                done.onCompleted(null);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    /** Begin is reported after startSpeaking has returned, as an engine does. */
    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            listener.onSpeakBegin();
        }
    };

    private SpeechSynthesizer() {
    }

    /** Null until the app has set the engine up with SpeechUtility, as with the real SDK. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (initListener != null) {
            initListener.onInit(0);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    private int charsPerTick() {
        String speed = parameters.get(SpeechConstant.SPEED);
        int value = speed == null ? 50 : Integer.parseInt(speed);
        return Math.max(1, CHARS_PER_TICK_AT_SPEED_50 * value / 50);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text == null ? "" : text;
        this.listener = listener;
        position = 0;
        paused = false;
        handler.post(begin);
        handler.postDelayed(tick, TICK_MS);
        return 0;
    }

    public void pauseSpeaking() {
        if (listener != null && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (listener != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacks(begin);
        handler.removeCallbacks(tick);
        listener = null;
    }
}
