/*
 * Starts activities for another app. openStore sends a view intent to the store details page built
 * from the package name. openApp starts the package's launch intent, but only when the package
 * manager returns one.
 */
package com.coding.dmr.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page, or the app itself when it is installed.
 */
public final class RateHelper {

    private RateHelper() {
    }

    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        context.startActivity(intent);
    }

    /**
     * Does nothing when the package has no launch intent, e.g. once it has been removed.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
