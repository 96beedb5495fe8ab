/*
 * Runs the Firebase messaging service inside Robolectric and feeds it RemoteMessage objects built
 * by the stub constructor. The versionRow helper reads the version table through its own read-only
 * SQLite connection, which it closes each time. Each assertion compares the row before and after a
 * message, so the test depends on the service writing to database5.db.
 */
package com.coding.dmr.c.api.fcm;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.coding.dmr.database.DataAccess;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** A push data message updates the `version` row of com.coding.dmr.c with the known keys only. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private String versionRow(MyFirebaseMessagingService service) {
        // Asked for first so that DataAccess can create database5.db; opening with OPEN_READONLY
        // never creates a missing file.
        DataAccess.getInstance(service);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(service.getDatabasePath("database5.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT application_id, name, code, title, message, status, update_on FROM version", null)) {
            // Only the first row is read, so the string describes a single version row.
            c.moveToFirst();
            StringBuilder row = new StringBuilder();
            // Every column is followed by '|', so seven columns give a string with a trailing
            // pipe. A null column appends the text "null".
            for (int i = 0; i < c.getColumnCount(); i++) row.append(c.getString(i)).append('|');
            return row.toString();
        } finally {
            // Closes only this helper connection; the connection DataAccess holds is left alone.
            db.close();
        }
    }

    @Test
    public void dataMessageWritesKnownKeysAndNotificationOnlyChangesNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String before = versionRow(service);
        // The data map is empty and only a notification body is set, so the row must come back
        // unchanged.
        service.onMessageReceived(new RemoteMessage("server", new HashMap<>(), "Hello"));
        assertEquals(before, versionRow(service));

        Map<String, String> data = new HashMap<>();
        data.put("code", "7");
        data.put("title", "New lessons");
        data.put("message", "Collections are in");
        data.put("colour", "blue");
        service.onMessageReceived(new RemoteMessage("server", data, null));
        // The map supplies only code, title and message. The other four values were not in the
        // message, and no column is named colour.
        assertEquals("com.coding.dmr.c|Coding Quiz|7|New lessons|Collections are in|1|2026-01-01|", versionRow(service));
    }
}
