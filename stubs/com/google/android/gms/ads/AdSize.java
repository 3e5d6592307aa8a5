/*
 * Stand-in for the ads SDK's banner size (com.google.android.gms.ads), which is not served here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    /** An adaptive banner size for the given width in dp; no ad is ever shown, so it holds nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
                                                                           int width) {
        // Ignores context and width; the SDK works out the banner's height from them.
        return new AdSize();
    }
}
