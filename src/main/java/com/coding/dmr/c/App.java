/*
 * Sets up app-wide services once at process start: the code view classifier, a Firebase Cloud
 * Messaging subscription to the "all" topic, and Audience Network ads.
 */
package com.coding.dmr.c;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.kbiakov.codeview.classifier.CodeProcessor;

public final class App extends Application {

    @Override public void onCreate() {
        super.onCreate();
        CodeProcessor.init(this);
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        AudienceNetworkAds.initialize(this);
    }
}
