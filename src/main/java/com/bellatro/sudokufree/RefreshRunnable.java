package com.bellatro.sudokufree;

/**
 * Runnable that calls the ad manager
 */
class RefreshRunnable implements Runnable {

    /** host activity */
    final Main main;

    /**
     * construct the runnable
     */
    RefreshRunnable(final Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        // Calls the static AdManager.resumeAd on whatever thread runs this.
        AdManager.resumeAd();
    }
}
