/*
 * Background work queued through JobIntentService, where the intent's action picks one of two
 * jobs. SET_ALARM reads the stored settings and arms an alarm for each enabled quiz, each aimed at
 * its own receiver. Each receiver re-arms itself and queues QUIZ_1 or QUIZ_2, which builds and
 * posts a notification that opens QuizActivity. Both jobs read the same settings row through
 * DataAccess, so the receivers and this service rely on its time format and its 1-means-on flags.
 */
package com.coding.dmr.c.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.coding.dmr.c.R;
import com.coding.dmr.database.DataAccess;
import com.coding.dmr.helper.Helpers;
import com.coding.dmr.quiz.model.Setting;
import com.coding.dmr.c.ux.activity.QuizActivity;

import java.util.List;
import java.util.Random;

import kotlin.text.StringsKt;

public final class NotificationService extends JobIntentService {
    /**
     * A single shared instance, through which the alarm receivers queue work.
     */
    public static final NotificationEnqueuer enqueuer = new NotificationEnqueuer();
    /**
     * Every piece of work is queued under this one id, because JobIntentService expects a fixed
     * job id per service class.
     */
    private static final int jobId = 1;

    public static final class NotificationEnqueuer {
        private NotificationEnqueuer() {
        }

        public final void enqueueWork(Context context, Intent intent) {
            // The intent is passed through unchanged, and its action later picks the branch in
            // onHandleWork.
            JobIntentService.enqueueWork(context, NotificationService.class, NotificationService.getJobId(), intent);
        }
    }

    public static final int getJobId() {
        return jobId;
    }

    private final void showNotification(String action) {
        DataAccess database = DataAccess.getInstance(this);
        Setting setting = database.getSettings();
        Intent intent = new Intent(this, QuizActivity.class);
        // These flags start QuizActivity in a fresh task and drop any existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and a new call updates it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel ID must match a registered notification channel for the notification to
        // appear, so the channel is created first (creating it again changes nothing).
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "com.coding.dmr.c", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.coding.dmr.c");
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        // All defaults but the sound, which is set below only when sound is on.
        builder.setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_SOUND);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Sound is added only when the flag is exactly 1, so any other value leaves the
        // notification silent.
        if (setting.getSoundEnabled() == 1) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // An action other than these two leaves the notification without a title.
        switch (action) {
            case "QUIZ_1":
                builder.setContentTitle(new StringBuilder().append(setting.getQuiz1Name()).append(" Quiz").toString());
                break;
            case "QUIZ_2":
                builder.setContentTitle(new StringBuilder().append(setting.getQuiz2Name()).append(" Quiz").toString());
                break;
        }
        builder.setContentText("Its you quiz time. Play Now");
        Notification notification = builder.build();
        // The id ranges from 0 to 9. Posting with an id that is already showing replaces that
        // notification instead of adding a new one.
        NotificationManagerCompat.from(this).notify(new Random().nextInt(10), notification);
    }

    private final void scheduleAlarms() {
        Context context = this;
        DataAccess database = DataAccess.getInstance(context);
        Setting setting = database.getSettings();
        // With no settings row, nothing is scheduled.
        if (setting == null) {
            return;
        }
        // A quiz gets an alarm only when its flag equals 1, and its time is parsed the same way
        // the receivers parse it.
        if (setting.getQuiz1Enabled() == 1) {
            String quiz1Time = setting.getQuiz1Time();
            List<String> time = StringsKt.split(quiz1Time, new String[]{":"}, false, 0);
            int hours = Integer.parseInt(time.get(0));
            int minute = Integer.parseInt(time.get(1));
            Intent intent = new Intent(context, AlarmReceiver1.class);
            Helpers.AlarmHolder.AlarmScheduler.scheduleAlarm(context, intent, hours, minute);
        }
        if (setting.getQuiz2Enabled() == 1) {
            String quiz2Time = setting.getQuiz2Time();
            List<String> time = StringsKt.split(quiz2Time, new String[]{":"}, false, 0);
            int hours = Integer.parseInt(time.get(0));
            int minute = Integer.parseInt(time.get(1));
            Intent intent = new Intent(context, AlarmReceiver2.class);
            Helpers.AlarmHolder.AlarmScheduler.scheduleAlarm(context, intent, hours, minute);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // StringsKt.equals with ignoreCase false is a null-safe exact match, so a null or unknown
        // action does nothing.
        if (StringsKt.equals(intent.getAction(), "SET_ALARM", false)) {
            scheduleAlarms();
        } else if (StringsKt.equals(intent.getAction(), "QUIZ_1", false)) {
            showNotification("QUIZ_1");
        } else if (StringsKt.equals(intent.getAction(), "QUIZ_2", false)) {
            showNotification("QUIZ_2");
        }
    }
}
