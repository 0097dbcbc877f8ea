/*
 * Turns a press and hold into repeated clicks on the wrapped listener.
 */
package com.bellatro.sudokufree;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once when a button is pressed and, while it is held, again after initialDelay and then
 * every interval milliseconds (undo and redo).
 */
final class RepeatTouchListener implements View.OnTouchListener {
    /**
     * The no-argument Handler runs the repeats on the looper of the thread that builds this
     * listener.
     */
    final Handler handler = new Handler();
    final int initialDelay;
    final int interval;
    final View.OnClickListener clickListener;
    View view;
    private final RepeatClickRunnable repeater = new RepeatClickRunnable(this);

    RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any repeat still queued from an earlier press, so two repeat chains never
                // run at once.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);
                // Stored before the first click, so the repeat step has a view to use.
                view = v;
                clickListener.onClick(v);
                // Returning true claims the gesture, so the later up or cancel event reaches this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling stops further repeats.
                handler.removeCallbacks(repeater);
                return true;
        }
        return false;
    }
}
