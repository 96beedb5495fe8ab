/*
 * Receives Firebase Cloud Messaging messages and, when one carries a data payload, copies its
 * version fields into a row update in the local database. Only keys present in the payload are
 * copied, and the update is limited to rows whose application_id equals this app's fixed id. A
 * notification part is only logged.
 */
package com.coding.dmr.c.api.fcm

import android.util.Log
import com.coding.dmr.database.DataAccess
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.from)
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(
                "MyFirebaseMsgService",
                "Message data payload: " + remoteMessage.data
            )
            // Only the listed keys are copied, and only when present, so absent fields are left
            // out of the update instead of being written as null; each !! relies on the
            // containsKey check just before it.
            val map = HashMap<String, String>()
            if (remoteMessage.data.containsKey("application_id"))
                map["application_id"] = remoteMessage.data["application_id"]!!
            if (remoteMessage.data.containsKey("name"))
                map["name"] = remoteMessage.data["name"]!!
            if (remoteMessage.data.containsKey("code"))
                map["code"] = remoteMessage.data["code"]!!
            if (remoteMessage.data.containsKey("title"))
                map["title"] = remoteMessage.data["title"]!!
            if (remoteMessage.data.containsKey("message"))
                map["message"] = remoteMessage.data["message"]!!
            if (remoteMessage.data.containsKey("status"))
                map["status"] = remoteMessage.data["status"]!!
            if (remoteMessage.data.containsKey("update_on"))
                map["update_on"] = remoteMessage.data["update_on"]!!
            // The row filter uses the fixed id below, not the payload's application_id, which is
            // only written as a value.
            val conditions = HashMap<String, String>()
            conditions["application_id"] = "com.coding.dmr.c"
            DataAccess.getInstance(this).updateRows("version", map, conditions)
        }
        // The notification body is logged and not stored.
        remoteMessage.notification?.let { Log.d("MyFirebaseMsgService", "Message Notification Body: " + it.body) }
    }
}
