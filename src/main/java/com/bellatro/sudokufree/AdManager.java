package com.bellatro.sudokufree;

import android.app.Activity;
import android.widget.LinearLayout;

final class AdManager {
    private static com.google.android.gms.ads.i interstitialAd;

    static void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.a();
            interstitialAd = null;
        }
    }

    static void showBanner(LinearLayout layout) {
        createBannerAd(layout);
    }

    static void resumeAd() {
        if (interstitialAd != null) {
            interstitialAd.c();
        }
    }

    static void pauseAd() {
        if (interstitialAd != null) {
            interstitialAd.b();
        }
    }

    static void initAds(Activity activity) {
        com.google.android.gms.ads.o.a(activity, "ca-app-pub-0000000000000000/0000000000");
    }

    private static void createBannerAd(LinearLayout layout) {
        Activity activity = (Activity) ActivityRef.getCurrentActivity().get();
        if (activity != null) {
            interstitialAd = new com.google.android.gms.ads.i(activity);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            com.google.android.gms.ads.g adSize = com.google.android.gms.ads.g.g;
            if (Main.isSw600dp) {
                adSize = com.google.android.gms.ads.g.h;
            }
            if (Main.isSw720dp) {
                adSize = com.google.android.gms.ads.g.j;
            }
            interstitialAd.setAdSize(adSize);
            layout.addView(interstitialAd);
            interstitialAd.a(new com.google.android.gms.ads.e().b("B3EEABB8EE11C2BE770B684D95219ECB").b("9F347265BFBD5108F43CC7FDB3A515C4").b("11251F41E70155941775E48DD03AD5AE").b("BB748C1676C1C2136717B36514A45619").b("9A9D9D70416BF9AB0642C9F18CBA56E6").b("3A6FBEC5ACAFBDD73D0B884BE66F64B4").b("DAC9CBC361C42E971DFC0B616BDA6765").a());
        }
    }
}
