package com.bellatro.sudokufree;

import android.os.SystemClock;

import java.util.Locale;

/**
 * The game clock. It keeps the time played in hundredths of a second: the stretches already
 * finished plus the one running now, so pausing and starting again carries on from where it was.
 */
final class ElapsedTimer {
    /** hundredths counted before the running stretch */
    private static long elapsed = 0L;
    /** elapsedRealtime in ms when the running stretch began */
    private static long startedAt = 0L;
    private static boolean running = false;

    private ElapsedTimer() {
    }

    static boolean isRunning() {
        return running;
    }

    static void start() {
        if (!running) {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    static void pause() {
        if (running) {
            elapsed = getElapsed();
            running = false;
        }
    }

    static void reset() {
        setElapsed(0L);
    }

    static long getElapsed() {
        if (running) {
            return elapsed + (SystemClock.elapsedRealtime() - startedAt) / 10;
        }
        return elapsed;
    }

    /**
     * While running, the stretch starts again from now, so the new value is not added to.
     */
    static void setElapsed(long hundredths) {
        elapsed = hundredths;
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * The live clock: "m:ss", or "h:mm:ss" from one hour on.
     */
    static String formatClock(long hundredths) {
        long seconds = hundredths / 100;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A finished time for the stats and the win screen: the clock with its hundredths, "m:ss.hh".
     */
    static String formatDuration(long hundredths) {
        return formatClock(hundredths) + String.format(Locale.US, ".%02d", hundredths % 100);
    }
}
