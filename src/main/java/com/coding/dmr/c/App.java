package com.coding.dmr.c;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.kbiakov.codeview.n.e_2;

public final class App extends Application {

    /**
     * Application.onCreate runs once per process, before any activity is created.
     */
    @Override public void onCreate() {
        super.onCreate();
        e_2.c(this);
        FirebaseMessaging.d().j("all");
        AudienceNetworkAds.initialize(this);
    }
}
