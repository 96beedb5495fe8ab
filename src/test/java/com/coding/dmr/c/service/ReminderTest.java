/*
 * Follows the reminder from alarm to result. AlarmReceiver1 and AlarmReceiver2 re-arm their own
 * alarms and queue NotificationService work. NotificationService turns a "QUIZ_1" or "QUIZ_2"
 * intent into a notification whose tap opens QuizActivity. QuizActivity pages through ten
 * questions in a ViewPager and then shows a result dialog. The alarm checks reuse
 * SettingsTest.assertAlarmAt. The quiz tests drive the real views and advance the main looper by
 * hand, because each answer moves on only after a delay. The back test relies on the stub
 * InterstitialAd, which loads at once and shows a dialog.
 */
package com.coding.dmr.c.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.coding.dmr.c.R;
import com.coding.dmr.c.StartTest;
import com.coding.dmr.c.ux.activity.MainActivity;
import com.coding.dmr.c.ux.activity.QuizActivity;
import com.coding.dmr.helper.PreferenceStore;
import com.coding.dmr.quiz.model.QuizQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** An alarm fires, the notification opens the daily quiz, and its result keeps the best score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Calls onHandleWork directly instead of going through JobScheduler. It returns the first
     * notification posted, so each test can use it once.
     */
    private Notification notify(String action) {
        Robolectric.setupService(NotificationService.class).onHandleWork(new Intent(action));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void alarmRearmsAndTheNotificationOpensTheQuiz() throws Exception {
        StartTest.forgetJobEnqueuers();
        new AlarmReceiver1().onReceive(app, new Intent());
        // Receiving the alarm arms the next one at the default morning time, 9:00.
        SettingsTest.assertAlarmAt(AlarmReceiver1.class, 9, 0);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The receiver does not post anything itself; it queues a job for NotificationService.
        assertEquals(NotificationService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        Notification notification = notify("QUIZ_1");
        assertEquals("Morning Quiz", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Its you quiz time. Play Now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.coding.dmr.c", notification.getChannelId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the package name, and the channel must have been created on the
        // manager, not only named on the notification.
        assertNotNull(manager.getNotificationChannel("com.coding.dmr.c"));
        // The content intent is a PendingIntent; its saved intent names the activity a tap would
        // start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(QuizActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void secondAlarmPostsTheSecondQuiz() {
        new AlarmReceiver2().onReceive(app, new Intent());
        // The evening receiver re-arms at the default 21:30.
        SettingsTest.assertAlarmAt(AlarmReceiver2.class, 21, 30);
        Notification notification = notify("QUIZ_2");
        assertEquals("Evening Quiz", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    private static int colour(View view) {
        // Works only when the option's background is a GradientDrawable; any other drawable throws
        // ClassCastException.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static Fragment currentPage(QuizActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // For a position whose fragment already exists, FragmentStatePagerAdapter.instantiateItem
        // returns that fragment and does not build a new one.
        return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
    }

    /** Answers the current question, rightly or wrongly, and checks how the options are marked. */
    private static void answer(QuizActivity activity, boolean right) {
        Fragment page = currentPage(activity);
        QuizQuestion question = page.requireArguments().getParcelable("QUESTION");
        int[] ids = {R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d};
        // Maps the answer letter to an index, for example "C" to 2. Any other letter gives -1, and
        // the lookup into ids then throws.
        int rightIndex = "ABCD".indexOf(question.getAnswer());
        // The wrong pick is the next option, modulo 3. A right index of 0 gives 1, 2 gives 0, and
        // 3 ("D") gives 1. It never equals the right index.
        int pick = right ? rightIndex : (rightIndex + 1) % 3;
        TextView picked = page.requireView().findViewById(ids[pick]);
        picked.performClick();
        TextView rightView = page.requireView().findViewById(ids[rightIndex]);
        // The right option gets the first colour whatever was picked; a wrong pick also gets the
        // second colour.
        assertEquals(0xFFC8E6C9, colour(rightView));
        if (!right) assertEquals(0xFFFFCDD2, colour(picked));
        // Once an answer is chosen, the option can no longer be clicked.
        assertFalse(picked.isClickable());
        // One second of main-looper time lets the delayed move to the next page, or to the result
        // after the last question, run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(QuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static QuizActivity play(QuizActivity activity, int rightAnswers) {
        assertEquals("1/10", text(activity, R.id.counter));
        // The first rightAnswers questions are answered right and the rest wrong. For example, 7
        // gives seven right and three wrong.
        for (int i = 0; i < 10; i++) answer(activity, i < rightAnswers);
        // The last answer's delay has already passed inside answer(), so the result dialog is
        // showing.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.findViewById(R.id.action_result_show).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void dailyQuizScoresAndKeepsTheBestScore() {
        // setup() runs create, start and resume; idling then runs anything the activity posted
        // while starting.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        ShadowLooper.idleMainLooper();
        QuizActivity activity = play(controller.get(), 7);
        assertEquals("7", text(activity, R.id.text_score));
        assertEquals("3", text(activity, R.id.text_wrong));
        assertEquals("7", text(activity, R.id.text_best_score));

        // Play again restarts the quiz in the same activity, which is why play() keeps using
        // controller.get().
        activity.findViewById(R.id.action_play).performClick();
        ShadowLooper.idleMainLooper();
        activity = play(controller.get(), 5);
        assertEquals("5", text(activity, R.id.text_correct));
        // A later score of 5 is lower, so the shown best score and the stored BEST-SCORE stay at
        // 7.
        assertEquals("7", text(activity, R.id.text_best_score));
        assertEquals(7, PreferenceStore.companion.getInstance(app).getInt("BEST-SCORE", 0));

        // Home in the action bar is handled (returns true) and starts MainActivity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingWithinASecondOfTheLastAnswerShowsNoResult() {
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 9; i++) answer(controller.get(), true);
        // The tenth answer is clicked directly instead of through answer(), so its one-second
        // delay has not yet run.
        currentPage(controller.get()).requireView().findViewById(R.id.answer_a).performClick();
        controller.pause().stop().destroy();
        // The delayed step comes due only after the activity is destroyed, and it must then show
        // no result dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backShowsTheAdFirstAndLeavesWhenItCloses() {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // With an ad already loaded, back shows the ad instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Dismissing the ad dialog fires onInterstitialDismissed, which is what finishes the
        // activity.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
