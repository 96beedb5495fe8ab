/*
 * Checks the More apps screen against its seeded apps table. Rows are read from the RecyclerView
 * by name, and each row's button text and click result show whether the package is installed. The
 * second test turns every row inactive through DataAccess before the activity is built, so the
 * screen must fall back to its placeholder row.
 */
package com.coding.dmr.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.ux.activity.MoreAppsActivity;
import com.coding.dmr.c.ux.activity.SplashActivity;
import com.coding.dmr.database.DataAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** More apps: the active rows of `apps`, OPEN for an installed package, INSTALL (store page) otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoreAppsTest {

    private MoreAppsActivity open() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Idling after setup runs work posted during startup, so the rows exist before the test
        // reads the RecyclerView's children.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listsActiveAppsWithOpenOrInstall() {
        MoreAppsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A TreeMap keyed by app name sorts the rows, so the checks don't depend on the order in
        // which the screen lists them.
        Map<String, Button> actions = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            actions.put(((TextView) row.findViewById(R.id.name)).getText().toString(), row.findViewById(R.id.action_install));
        }
        assertEquals("[Coding Quiz, Kotlin Tutorials]", actions.keySet().toString());
        // Coding Quiz is the app under test, so it is installed and shows OPEN. Its launch intent
        // leads to SplashActivity.
        assertEquals("OPEN", actions.get("Coding Quiz").getText().toString());
        assertEquals("INSTALL", actions.get("Kotlin Tutorials").getText().toString());

        actions.get("Coding Quiz").performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        actions.get("Kotlin Tutorials").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.kotlin.tutorials", store.getDataString());
    }

    @Test
    public void noActiveAppsShowsThePlaceholderRow() {
        HashMap<String, String> values = new HashMap<>();
        values.put("status", "0");
        // An empty where map is passed while setting status to 0, and the test then expects no
        // active row to remain.
        DataAccess.getInstance(RuntimeEnvironment.getApplication()).updateRows("apps", values, new HashMap<>());
        RecyclerView list = open().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0) instanceof TextView);
        assertEquals("Nothing here yet", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
