/*
 * Shows the splash layout and posts SplashFinishRunnable to run after 2500 ms. If inflating the
 * layout runs out of memory, the error is swallowed and no runnable is posted.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class SplashScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		try {
			setContentView(R.layout.splash);
		    new Handler().postDelayed(new SplashFinishRunnable(this), 2500);
		}
		catch (OutOfMemoryError e) {
			// No splash! Oh well.
		}
	}

}
