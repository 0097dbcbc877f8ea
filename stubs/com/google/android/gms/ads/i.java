// Stand-in for the ad SDK's AdView banner (obfuscated name "i"): a(request) = loadAd,
// a() = destroy, b() = pause, c() = resume. It fetches nothing: loading shows a plain
// coloured strip reading "Ad" in the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Placeholder banner view.
 */
public class i extends TextView {
    private String adUnitId;
    private volatile boolean paused;

    public i(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    /**
     * Loads the request: shows the placeholder.
     */
    public void a(e request) {
        setText("Ad");
    }

    /**
     * Destroys the banner: the placeholder is cleared.
     */
    public void a() {
        setText("");
    }

    /**
     * Pauses the banner.
     */
    public void b() {
        paused = true;
    }

    /**
     * Resumes the banner; may be called off the main thread, so it only flips the flag.
     */
    public void c() {
        paused = false;
    }
}
