package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up call: there is no ad network to join here, so it does
 * nothing.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
