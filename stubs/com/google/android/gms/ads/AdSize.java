// Stand-in for the ad SDK's AdSize: the banner sizes AdManager picks (BANNER 320x50,
// FULL_BANNER 468x60, LEADERBOARD 728x90, in dp).
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
