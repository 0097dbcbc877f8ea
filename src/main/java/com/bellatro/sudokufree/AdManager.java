package com.bellatro.sudokufree;

import android.app.Activity;
import android.widget.LinearLayout;

final class AdManager {
    private static com.google.android.gms.ads.i bannerAd;

    static void destroyAd() {
        if (bannerAd != null) {
            bannerAd.a();
            bannerAd = null;
        }
    }

    static void showBanner(LinearLayout layout) {
        createBannerAd(layout);
    }

    static void resumeAd() {
        if (bannerAd != null) {
            bannerAd.c();
        }
    }

    static void pauseAd() {
        if (bannerAd != null) {
            bannerAd.b();
        }
    }

    static void initAds(Activity activity) {
        com.google.android.gms.ads.o.a(activity, "ca-app-pub-0000000000000000/0000000000");
    }

    private static void createBannerAd(LinearLayout layout) {
        Activity activity = ActivityRef.getCurrentActivity().get();
        if (activity != null) {
            bannerAd = new com.google.android.gms.ads.i(activity);
            bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            com.google.android.gms.ads.g adSize = com.google.android.gms.ads.g.g;
            if (Main.isSw600dp) {
                adSize = com.google.android.gms.ads.g.h;
            }
            if (Main.isSw720dp) {
                adSize = com.google.android.gms.ads.g.j;
            }
            bannerAd.setAdSize(adSize);
            layout.addView(bannerAd);
            bannerAd.a(new com.google.android.gms.ads.e().b("B3EEABB8EE11C2BE770B684D95219ECB").b("9F347265BFBD5108F43CC7FDB3A515C4").b("11251F41E70155941775E48DD03AD5AE").b("BB748C1676C1C2136717B36514A45619").b("9A9D9D70416BF9AB0642C9F18CBA56E6").b("3A6FBEC5ACAFBDD73D0B884BE66F64B4").b("DAC9CBC361C42E971DFC0B616BDA6765").a());
        }
    }
}
