/*
 * When quiz 1's alarm fires, this reads the quiz 1 time from the stored settings and arms the next
 * alarm for that hour and minute. It then queues QUIZ_1 work, which makes NotificationService post
 * the notification.
 */
package com.coding.dmr.c.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.coding.dmr.database.DataAccess;
import com.coding.dmr.helper.Helpers;
import com.coding.dmr.quiz.model.Setting;

import java.util.List;

import kotlin.text.StringsKt;

public final class AlarmReceiver1 extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver1.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "ALARM 1 RUN");
        DataAccess database = DataAccess.getInstance(context);
        Setting setting = database.getSettings();
        String quiz1Time = setting.getQuiz1Time();
        // The time is split on ':', so "07:30" gives ["07", "30"], which is hours 7 and minute 30.
        // A value with no ':' yields one element, and get(1) throws.
        List<String> time = StringsKt.split(quiz1Time, new String[]{":"}, false, 0);
        int hours = Integer.parseInt(time.get(0));
        int minute = Integer.parseInt(time.get(1));
        // Targeting this same receiver means the next alarm returns here, which keeps the cycle
        // going.
        Intent intent1 = new Intent(context, AlarmReceiver1.class);
        Helpers.AlarmHolder.AlarmScheduler scheduler = Helpers.AlarmHolder.AlarmScheduler;
        scheduler.scheduleAlarm(context, intent1, hours, minute);
        // The action string must match the one onHandleWork tests.
        NotificationService.enqueuer.enqueueWork(context, new Intent("QUIZ_1"));
    }
}
