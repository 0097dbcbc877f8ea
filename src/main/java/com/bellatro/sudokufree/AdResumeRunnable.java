package com.bellatro.sudokufree;

/**
 * Runnable that calls the ad manager
 */
class AdResumeRunnable implements Runnable {

    /** host activity */
    final Main main;

    /**
     * construct the runnable
     */
    AdResumeRunnable(final Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        // Calls the static AdManager.resumeAd on whatever thread runs this.
        AdManager.resumeAd();
    }
}
