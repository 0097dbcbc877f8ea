/*
 * Keeps one static banner AdView. initAds registers the app with MobileAds, and showBanner builds,
 * sizes and loads a banner inside a given layout. pauseAd, resumeAd and destroyAd pass lifecycle
 * events to that banner and do nothing when no banner is held.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

final class AdManager {
    /**
     * Null until createBannerAd builds a banner, and null again after destroyAd.
     */
    private static AdView bannerAd;

    static void destroyAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Clearing the field makes later pause and resume calls skip the destroyed view.
            bannerAd = null;
        }
    }

    static void showBanner(LinearLayout layout) {
        createBannerAd(layout);
    }

    static void resumeAd() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    static void pauseAd() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    static void initAds(Activity activity) {
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000/0000000000");
    }

    private static void createBannerAd(LinearLayout layout) {
        Activity activity = ActivityRef.getCurrentActivity().get();
        // Without a current activity no banner is built, and bannerAd keeps its previous value.
        if (activity != null) {
            bannerAd = new AdView(activity);
            bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdSize adSize = AdSize.BANNER;
            if (Main.isSw600dp) {
                adSize = AdSize.FULL_BANNER;
            }
            // Checked after the 600dp test, so the leaderboard size wins when both flags are set.
            if (Main.isSw720dp) {
                adSize = AdSize.LEADERBOARD;
            }
            bannerAd.setAdSize(adSize);
            layout.addView(bannerAd);
            bannerAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("9FAD4793A2EBAF36637B7E4A2F813AAC").addTestDevice("118CACA06ABA117FC364C1EEA5675F15").addTestDevice("BB3730A98A4336CED2CDD5833C6266EA").addTestDevice("9A25DC82550F86C0C7FDA713AA256BD7").addTestDevice("3AFC39A5C1983B85F4C054A72B1D0D22").addTestDevice("DACCEE97C1B196716E89D80F34AF93D5").build());
        }
    }
}
