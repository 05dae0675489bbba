/*
 * Animates a TextView with a growing row of loading dots after a fixed text. start schedules a
 * Timer whose task hops to the main looper, and switchText posts once more to the view to redraw
 * and advance the dot count from 1 to 5, then back to 1. pause, resume and stop act through the
 * shared switchStop flag; stop also cancels the timer.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.obraro.obraro.R;

import java.util.Timer;
import java.util.TimerTask;

public final class TextViewSwitcher<TV extends TextView> {
    private final TV textView;
    private final Context context;

    private Timer switchTimer;
    private boolean switchStop = false;

    private int dotCount = 1;
    private String lastText = "";

    public TextViewSwitcher(Context context, TV textView) {
        this.textView = textView;
        this.context = context;
    }

    private void switchText() {
        if (textView != null) {
            textView.post(() -> {
                if (!switchStop) {
                    updateText(lastText, dotCount);
                    dotCount++;
                    // The count cycles 1, 2, 3, 4, 5, then 1 again, so at most five dots appear.
                    if (dotCount >= 6) {
                        dotCount = 1;
                    }
                }
            });
        }
    }

    /**
     * A dotCount of 0 or less leaves the stored count unchanged and appends no dots; the text is
     * always stored for the next tick.
     */
    public void updateText(String text, int dotCount) {
        if (dotCount > 0) {
            this.dotCount = dotCount;
        }
        this.lastText = text;
        String dots = "";
        for (int i = 0; i < dotCount; i++) {
            dots += context.getString(R.string.loading_dot);
        }
        textView.setText(text + dots);
    }

    public void start(int switchDelay) {
        TimerTask timerTask = new SwitcherTimerTask();
        switchTimer = new Timer();
        // The first tick runs immediately, and later ticks repeat every switchDelay milliseconds.
        switchTimer.scheduleAtFixedRate(timerTask, 0, switchDelay);
    }

    public String getLastText() {
        return lastText;
    }

    public boolean isStarted() {
        return switchTimer != null;
    }

    /**
     * The timer reference is always dropped, so isStarted returns false afterwards even if cancel
     * threw.
     */
    public void stop() {
        try {
            switchStop = true;
            if (switchTimer != null) {
                switchTimer.cancel();
            }
        } catch (Exception ignored) {
        } finally {
            switchTimer = null;
        }
    }

    public void pause() {
        switchStop = true;
    }

    public void resume() {
        switchStop = false;
    }

    private class SwitcherTimerTask extends TimerTask {
        @Override
        public void run() {
            if (context != null && textView != null) {
                // The timer runs on its own thread, so the work is handed to the main looper
                // before touching the view.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(() -> switchText());
            }
        }
    }
}
