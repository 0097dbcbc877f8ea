// Stand-in for the ad SDK's AdSize (obfuscated name "g"): the banner sizes AdManager picks
// (g = banner 320x50, h = full banner 468x60, j = leaderboard 728x90, in dp).
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class g {
    public static final g g = new g(320, 50);
    public static final g h = new g(468, 60);
    public static final g j = new g(728, 90);

    final int width;
    final int height;

    private g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
