/*
 * Lets the user edit one settings row in the app database: the notification and sound flags, plus
 * two quiz reminders that each have an on/off flag and a time of day. Every control writes its
 * change straight to the "setting" table, keyed by the loaded row's id. The notification switch,
 * the sound switch and the time pickers then reload that row into the shared setting field, so
 * later handlers read fresh values. The quiz switches and time pickers also schedule or cancel an
 * alarm through AlarmHolder.AlarmScheduler, using AlarmReceiver1 for the first quiz and
 * AlarmReceiver2 for the second.
 */
package com.coding.dmr.c.ux.activity;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.coding.dmr.c.R;
import common.ui.view.click.listener.ViewClickListener;
import com.coding.dmr.app.databinding.SettingBinding;
import com.coding.dmr.helper.Helpers.AdFactory;
import com.coding.dmr.helper.Helpers.AlarmHolder;
import com.coding.dmr.c.service.AlarmReceiver1;
import com.coding.dmr.c.service.AlarmReceiver2;
import com.coding.dmr.base.BaseAdActivity;
import com.coding.dmr.quiz.model.Setting;

import java.util.HashMap;

public final class SettingActivity extends BaseAdActivity {

    private Switch soundSwitch;
    private Switch notificationSwitch;
    private Switch quiz1Switch;
    private Switch quiz2Switch;
    private TextView quiz1TimeView;
    private TextView quiz2TimeView;
    private SettingBinding binding;
    private RelativeLayout viewQuizTime1;
    private RelativeLayout viewQuizTime2;
    /**
     * Cached copy of the settings row; handlers read its id and stored times, so it is reloaded
     * after most writes to stay in step with the table.
     */
    private Setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setAppTitle("Settings");

        setupHomeButton();

        // Loaded before any view is set up because every switch and time label below takes its
        // starting state from this row.
        setting = getDataBase().getSettings();

        AdFactory.INSTANCE.createMediumAd(binding.adsViewLayout);

        // Notification switch
        notificationSwitch = binding.notificationSwitch;
        // Flags are stored as 1 or 0. The checked state is set before the listener is attached,
        // and setChecked never fires an OnClickListener, so this initial sync writes nothing back.
        notificationSwitch.setChecked(setting.getNotification() == 1);
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> dataMap = new HashMap<>();
                // The click arrives after the switch has toggled, so isChecked already holds the
                // new value to store as "1" or "0".
                dataMap.put("notification", notificationSwitch.isChecked() ? "1" : "0");

                HashMap<String, String> whereMap = new HashMap<>();
                // Limiting the update to the loaded row's id confines the write to the single
                // settings record.
                whereMap.put("id", String.valueOf(setting.getId()));

                getDataBase().updateRows("setting", dataMap, whereMap);

                // Reloading keeps the cached row equal to what was just written.
                setting = getDataBase().getSettings();
            }
        });

        // Sound switch
        soundSwitch = binding.soundSwitch;
        soundSwitch.setChecked(setting.getSoundEnabled() == 1);
        soundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("sound", soundSwitch.isChecked() ? "1" : "0");

                HashMap<String, String> whereMap = new HashMap<>();
                whereMap.put("id", String.valueOf(setting.getId()));

                getDataBase().updateRows("setting", dataMap, whereMap);

                setting = getDataBase().getSettings();
            }
        });

        // Quiz 1 switch & timer
        quiz1Switch = binding.quiz1Switch;
        quiz1Switch.setChecked(setting.getQuiz1Enabled() == 1);

        // Quiz 2 switch & timer
        quiz2Switch = binding.quiz2Switch;
        quiz2Switch.setChecked(setting.getQuiz2Enabled() == 1);

        quiz1Switch.setText(String.valueOf(setting.getQuiz1Name()));
        quiz2Switch.setText(String.valueOf(setting.getQuiz2Name()));

        quiz1TimeView = findViewById(R.id.quiz1_time);
        quiz2TimeView = findViewById(R.id.quiz2_time);

        // Stored times are hour:minute in 24-hour form without zero padding, as the pickers below
        // write them, e.g. "9:5"; setTimeFromString splits on the colon and parses both parts.
        setTimeFromString(quiz1TimeView, setting.getQuiz1Time());
        setTimeFromString(quiz2TimeView, setting.getQuiz2Time());

        quiz1TimeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

                String time = setting.getQuiz1Time();

                // The picker opens on the stored time; a value without a colon or with non-numeric
                // parts throws here, before the dialog is shown.
                String[] elements = time.split(":");

                int hour = Integer.parseInt(elements[0]);
                int minute = Integer.parseInt(elements[1]);

                // The final false opens the picker in 12-hour mode, while onTimeSet still receives
                // the hour as 0 to 23.
                TimePickerDialog timePickerDialog = new TimePickerDialog(SettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        setTimeText(quiz1TimeView, selectedHour, selectedMinute);

                        HashMap<String, String> dataMap = new HashMap<>();
                        // Saved unpadded, e.g. 7:05 PM becomes "19:5", which the split-and-parse
                        // code reads back as 19 and 5.
                        dataMap.put("quiz1_time", selectedHour + ":" + selectedMinute);

                        HashMap<String, String> whereMap = new HashMap<>();
                        whereMap.put("id", String.valueOf(setting.getId()));

                        getDataBase().updateRows("setting", dataMap, whereMap);

                        Intent intent = new Intent(SettingActivity.this, AlarmReceiver1.class);

                        // Passes the receiver intent and the chosen hour and minute to the shared
                        // scheduler.
                        AlarmHolder.AlarmScheduler.scheduleAlarm(SettingActivity.this, intent, selectedHour, selectedMinute);

                        // Reloaded after the write so the next opening of this picker, and the
                        // quiz 1 switch handler, see the new time.
                        setting = getDataBase().getSettings();

                    }
                }, hour, minute, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });

        quiz2TimeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

                // Same flow as the first quiz, but for the quiz2_time column and AlarmReceiver2.
                String time = setting.getQuiz2Time();

                String[] elements = time.split(":");

                int hour = Integer.parseInt(elements[0]);
                int minute = Integer.parseInt(elements[1]);

                TimePickerDialog timePickerDialog = new TimePickerDialog(SettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        setTimeText(quiz2TimeView, selectedHour, selectedMinute);

                        HashMap<String, String> dataMap = new HashMap<>();
                        dataMap.put("quiz2_time", selectedHour + ":" + selectedMinute);

                        HashMap<String, String> whereMap = new HashMap<>();
                        whereMap.put("id", String.valueOf(setting.getId()));

                        getDataBase().updateRows("setting", dataMap, whereMap);

                        Intent intent = new Intent(SettingActivity.this, AlarmReceiver2.class);

                        AlarmHolder.AlarmScheduler.scheduleAlarm(SettingActivity.this, intent, selectedHour, selectedMinute);

                        setting = getDataBase().getSettings();
                    }
                }, hour, minute, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });

        viewQuizTime1 = findViewById(R.id.quiz_1_time);

        // Each time row is shown only while its quiz is enabled; the switch handlers below update
        // this on every click.
        viewQuizTime1.setVisibility(setting.getQuiz1Enabled() == 1 ? View.VISIBLE : View.GONE);

        viewQuizTime2 = findViewById(R.id.quiz_2_time);

        viewQuizTime2.setVisibility(setting.getQuiz2Enabled() == 1 ? View.VISIBLE : View.GONE);

        quiz1Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility follows the new checked state, so the time row appears or disappears
                // as soon as the switch is tapped.
                viewQuizTime1.setVisibility(quiz1Switch.isChecked() ? View.VISIBLE : View.GONE);

                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("quiz1", quiz1Switch.isChecked() ? "1" : "0");

                HashMap<String, String> whereMap = new HashMap<>();
                whereMap.put("id", String.valueOf(setting.getId()));

                getDataBase().updateRows("setting", dataMap, whereMap);

                // The same receiver class is used for scheduling and cancelling, so both branches
                // address the first quiz's alarm.
                Intent intent = new Intent(SettingActivity.this, AlarmReceiver1.class);

                if (quiz1Switch.isChecked()) {
                    // Switching the quiz on reschedules at the time in the cached row, which the
                    // time picker keeps current after each change.
                    String time = setting.getQuiz1Time();
                    String[] elements = time.split(":");
                    int hour = Integer.parseInt(elements[0]);
                    int minute = Integer.parseInt(elements[1]);
                    AlarmHolder.AlarmScheduler.scheduleAlarm(SettingActivity.this, intent, hour, minute);
                } else {
                    // Cancels using an intent built the same way as the one passed when
                    // scheduling.
                    AlarmHolder.AlarmScheduler.cancelAlarm(SettingActivity.this, intent);
                }
            }
        });

        // Mirrors the first quiz's switch for the quiz2 column and AlarmReceiver2.
        quiz2Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewQuizTime2.setVisibility(quiz2Switch.isChecked() ? View.VISIBLE : View.GONE);

                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("quiz2", quiz2Switch.isChecked() ? "1" : "0");

                HashMap<String, String> whereMap = new HashMap<>();
                whereMap.put("id", String.valueOf(setting.getId()));

                getDataBase().updateRows("setting", dataMap, whereMap);

                Intent intent = new Intent(SettingActivity.this, AlarmReceiver2.class);

                if (quiz2Switch.isChecked()) {
                    String time = setting.getQuiz2Time();
                    String[] elements = time.split(":");
                    int hour = Integer.parseInt(elements[0]);
                    int minute = Integer.parseInt(elements[1]);
                    AlarmHolder.AlarmScheduler.scheduleAlarm(SettingActivity.this, intent, hour, minute);
                } else {
                    AlarmHolder.AlarmScheduler.cancelAlarm(SettingActivity.this, intent);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setTimeText(TextView textView, int hour, int minute) {
        String hourMinute = getString(R.string.time, (hour > 12 ? hour - 12 : hour == 0 ? 12 : hour), minute);
        textView.setText(hourMinute + (hour < 12 ? " AM" : " PM"));
    }

    @SuppressLint("SetTextI18n")
    private void setTimeFromString(TextView textView, String time) {

        String[] elements = time.split(":");

        int hour = Integer.parseInt(elements[0]);
        int min = Integer.parseInt(elements[1]);

        String hourMinute = getString(R.string.time, (hour > 12 ? hour - 12 : hour == 0 ? 12 : hour), min);
        textView.setText(hourMinute + (hour < 12 ? " AM" : " PM"));
    }

}
