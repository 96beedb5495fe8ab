/*
 * Drives SettingActivity and checks three things: what it shows, what it saves, and which alarms
 * AlarmManager then holds. By default notification, sound and the morning quiz are on, the evening
 * quiz is off, and the times are 9:00 and 21:30. Switches and the time picker both save at once
 * and arm or cancel the matching receiver's alarm. The static helpers alarmsFor and assertAlarmAt
 * are shared with ReminderTest. Other cases cover the 12-hour labels, a time already past rolling
 * over to tomorrow, and NotificationService's "SET_ALARM" start-up.
 */
package com.coding.dmr.c.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.coding.dmr.c.R;
import com.coding.dmr.c.ux.activity.SettingActivity;
import com.coding.dmr.database.DataAccess;
import com.coding.dmr.helper.Helpers;
import com.coding.dmr.quiz.model.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** Settings, and the alarms they arm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling runs work the activity posted while loading its settings, before any view is
        // read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The trigger times of the alarms now armed for a receiver. */
    static List<Calendar> alarmsFor(Class<?> receiver) {
        // Static, so it reads the application from RuntimeEnvironment and not from the instance
        // field.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<Calendar> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Alarms are matched to a receiver by the component of the PendingIntent's saved
            // intent; alarms for other receivers are skipped.
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                Calendar time = Calendar.getInstance();
                // The trigger time is read in the default time zone, so the hour and minute
                // compare with local wall-clock values.
                time.setTimeInMillis(alarm.getTriggerAtMs());
                times.add(time);
            }
        }
        return times;
    }

    static void assertAlarmAt(Class<?> receiver, int hour, int minute) {
        List<Calendar> times = alarmsFor(receiver);
        // Exactly one alarm is expected, so arming the same receiver again must replace the
        // earlier alarm and not add a second.
        assertEquals(1, times.size());
        assertEquals(hour, times.get(0).get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, times.get(0).get(Calendar.MINUTE));
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowSaveAndArmTheQuizAlarms() {
        SettingActivity activity = open();
        Switch notification = activity.findViewById(R.id.notification);
        Switch sound = activity.findViewById(R.id.sound);
        Switch quiz1 = activity.findViewById(R.id.quiz_1);
        Switch quiz2 = activity.findViewById(R.id.quiz_2);
        // The first screen shows the defaults: every switch on except the evening quiz.
        assertTrue(notification.isChecked() && sound.isChecked() && quiz1.isChecked());
        assertFalse(quiz2.isChecked());
        assertEquals("Morning", quiz1.getText().toString());
        assertEquals("Evening", quiz2.getText().toString());
        assertEquals("09:00 AM", text(activity, R.id.quiz1_time));
        assertEquals("09:30 PM", text(activity, R.id.quiz2_time));
        // Only an enabled quiz shows its time row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quiz_1_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.quiz_2_time).getVisibility());

        sound.performClick();
        // Sound and notification are turned off here and checked only after reopening, which shows
        // the change was saved.
        notification.performClick();
        // Turning the evening quiz on both shows its time row and arms its alarm at the saved
        // 21:30.
        quiz2.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quiz_2_time).getVisibility());
        assertAlarmAt(AlarmReceiver2.class, 21, 30);
        // Turning the morning quiz off hides its row and cancels its alarm.
        quiz1.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.quiz_1_time).getVisibility());
        assertTrue(alarmsFor(AlarmReceiver1.class).isEmpty());

        // Tapping the time label opens the TimePickerDialog.
        activity.findViewById(R.id.quiz2_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("07:05 AM", text(activity, R.id.quiz2_time));
        // The new time also re-arms the evening alarm, still as a single alarm.
        assertAlarmAt(AlarmReceiver2.class, 7, 5);

        // A new screen reads what was saved.
        SettingActivity again = open();
        assertFalse(((Switch) again.findViewById(R.id.sound)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.notification)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.quiz_1)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.quiz_2)).isChecked());
        assertEquals("07:05 AM", text(again, R.id.quiz2_time));
        Setting saved = DataAccess.getInstance(app).getSettings();
        // The time is stored as unpadded hour:minute, so 7:05 is saved as "7:5", while the label
        // pads it to "07:05 AM".
        assertEquals("7:5", saved.getQuiz2Time());
    }

    @Test
    public void timeLabelsUseTwelveHoursWithAmOrPm() {
        HashMap<String, String> values = new HashMap<>();
        values.put("quiz1_time", "12:15");
        values.put("quiz2_time", "0:45");
        // Writes the times straight into the setting table before the screen opens, so the labels
        // come from stored values.
        DataAccess.getInstance(app).updateRows("setting", values, new HashMap<>());
        SettingActivity activity = open();
        assertEquals("12:15 PM", text(activity, R.id.quiz1_time));
        // Hours 12 and 0 both show as 12: 12:15 is PM and 0:45 is 12:45 AM.
        assertEquals("12:45 AM", text(activity, R.id.quiz2_time));
    }

    @Test
    public void aTimeAlreadyPassedTodayFiresTomorrow() {
        // Taken before scheduling, so "today" and "tomorrow" are measured from the same moment.
        Calendar now = Calendar.getInstance();
        // 0:00 is never later than now, so the alarm must move to the next day.
        Helpers.AlarmHolder.AlarmScheduler.scheduleAlarm(app, new Intent(app, AlarmReceiver1.class), 0, 0);
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        // Both sides come from the same tomorrow calendar, so this also holds when tomorrow is the
        // first day of a new year.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), alarmsFor(AlarmReceiver1.class).get(0).get(Calendar.DAY_OF_YEAR));
        // Skipped only at 23:59, when 23:59 would no longer be later than now.
        if (now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 59) {
            Helpers.AlarmHolder.AlarmScheduler.scheduleAlarm(app, new Intent(app, AlarmReceiver2.class), 23, 59);
            assertEquals(now.get(Calendar.DAY_OF_YEAR), alarmsFor(AlarmReceiver2.class).get(0).get(Calendar.DAY_OF_YEAR));
        }
    }

    @Test
    public void startArmsOnlyTheEnabledQuizzes() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // "SET_ALARM" arms alarms from the saved settings, and with the defaults only the morning
        // quiz is enabled.
        service.onHandleWork(new Intent("SET_ALARM"));
        assertAlarmAt(AlarmReceiver1.class, 9, 0);
        assertTrue(alarmsFor(AlarmReceiver2.class).isEmpty());
    }
}
