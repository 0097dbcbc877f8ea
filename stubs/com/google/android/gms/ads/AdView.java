// Stand-in for the ad SDK's AdView banner. It fetches nothing: loadAd shows a plain coloured
// strip reading "Ad" in the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Placeholder banner view.
 */
public class AdView extends TextView {
    private String adUnitId;
    private volatile boolean paused;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    /**
     * Loads the request: shows the placeholder.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    /**
     * Destroys the banner: the placeholder is cleared.
     */
    public void destroy() {
        setText("");
    }

    /**
     * Pauses the banner.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Resumes the banner; may be called off the main thread, so it only flips the flag.
     */
    public void resume() {
        paused = false;
    }
}
