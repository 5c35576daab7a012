package com.altenix.mall.framework;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * Countdown shown as "mm:ss". initTime sets the length, reStart starts it from the full length,
 * and the listener hears when it reaches zero. The time left is worked out from the start time, so
 * the count stays right while the view is hidden or the screen is in the background.
 */
public class Anticlockwise extends Chronometer {

    private long mTotalSeconds;
    private OnTimeCompleteListener mListener;

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(chronometer -> onTick());
    }

    public void initTime(long minutes, long seconds) {
        mTotalSeconds = minutes * 60 + seconds;
        setText(formatTime(mTotalSeconds));
    }

    public void reStart() {
        setBase(SystemClock.elapsedRealtime());
        start();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.mListener = listener;
    }

    private void onTick() {
        long secondsLeft = mTotalSeconds - (SystemClock.elapsedRealtime() - getBase()) / 1000;
        if (secondsLeft > 0) {
            setText(formatTime(secondsLeft));
            return;
        }
        stop();
        setText(formatTime(0));
        if (mListener != null) {
            mListener.onTimeComplete();
        }
    }

    private String formatTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
