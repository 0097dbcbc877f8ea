/*
 * Closes the splash screen activity it was given whenever it is run.
 */
package com.bellatro.sudokufree;

class SplashFinishRunnable implements Runnable {
	final SplashScreenActivity activity;

	SplashFinishRunnable(SplashScreenActivity splashscreenactivity) {
		activity = splashscreenactivity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
