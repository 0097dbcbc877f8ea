/*
 * Countdown timer that calls Main.refreshTime on each tick. pendingRestart makes a finish start
 * Main.gameTimer again when GameState.displayTime is set.
 */
package com.bellatro.sudokufree;

import android.os.CountDownTimer;

class GameTimer extends CountDownTimer {
    boolean isRunning = false;
    /**
     * A restart request that the next onFinish consumes; stopTimer clears it.
     */
    boolean pendingRestart = false;

    @Override
    public void onFinish() {
        if (pendingRestart) {
            pendingRestart = false;
            if (GameState.displayTime) {
                Main.gameTimer.start();
            } else {
                isRunning = false;
            }
            Main.refreshTime();
        } else {
            isRunning = false;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Main.refreshTime();
    }

    GameTimer(long startTime, long interval) {
        super(startTime, interval);
    }

    void stopTimer() {
        pendingRestart = false;
        isRunning = false;
        cancel();
    }
}
