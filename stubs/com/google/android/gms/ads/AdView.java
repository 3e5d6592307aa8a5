/*
 * Stand-in for the ads SDK's banner view (com.google.android.gms.ads), which is not served here.
 * There is no ad service: every load fails, and the listener hears so after loadAd returns.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    /** The error code the listener gets: no ad service to ask. */
    private static final int ERROR_NO_SERVICE = 0;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** With no ad service to ask, the unit id has no use here. */
    public void setAdUnitId(String adUnitId) {
    }

    /** With no ad ever shown, the size has no use here. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, nothing is fetched: every load posts a failure to the main looper, and
        // the listener hears it only when that looper runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_NO_SERVICE);
                }
            }
        });
    }
}
