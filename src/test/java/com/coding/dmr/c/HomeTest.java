/*
 * Drives MainActivity under Robolectric and checks where each home card, drawer entry and exit
 * path leads, by reading started intents, toasts and dialogs. A fresh activity is built before
 * every test. The rating tests change this app's rating row through DataAccess before pressing
 * back twice, and the expected prompt, interstitial or saved row follows from that row. Tests that
 * use the drawer must call settle so its animation actually runs.
 */
package com.coding.dmr.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.coding.dmr.c.ux.activity.MainActivity;
import com.coding.dmr.c.ux.activity.MoreAppsActivity;
import com.coding.dmr.c.ux.activity.QuizHomeActivity;
import com.coding.dmr.c.ux.activity.SettingActivity;
import com.coding.dmr.c.ux.activity.TopicsActivity;
import com.coding.dmr.database.DataAccess;
import com.coding.dmr.quiz.model.DatabaseItem;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** Home and leaving, through MainActivity as the start opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The drawer slides only while frames are drawn. */
    private void settle() {
        // Forty 16 ms steps give the drawer about 640 ms of animation time. Each step ends with a
        // draw into an off-screen canvas sized to the configured screen, so the frame callbacks
        // fire.
        Canvas canvas = new Canvas(Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private Intent next() {
        // Takes the oldest started intent that has not been read yet. Each assertion therefore
        // consumes exactly one start, and a later null means nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen) {
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void assertStorePage() {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link ends with this app's own package, so rating targets the app under test.
        assertEquals("https://play.google.com/store/apps/details?id=com.coding.dmr.c", intent.getDataString());
    }

    @Test
    public void cardsDrawerAndBanner() {
        activity.findViewById(R.id.action_tutorials).performClick();
        assertOpens(TopicsActivity.class);
        activity.findViewById(R.id.action_quiz).performClick();
        assertOpens(QuizHomeActivity.class);
        activity.findViewById(R.id.action_more_apps).performClick();
        assertOpens(MoreAppsActivity.class);
        activity.findViewById(R.id.action_setting).performClick();
        assertOpens(SettingActivity.class);
        activity.findViewById(R.id.action_rate).performClick();
        assertStorePage();
        activity.findViewById(R.id.action_chat).performClick();
        // The chat card must start nothing, which also shows that the earlier clicks left no
        // unread intent behind.
        assertNull(next());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which includes the navigation icon that
        // opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_quiz, 0);
        assertOpens(QuizHomeActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertOpens(SettingActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_more_app, 0);
        assertOpens(MoreAppsActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_rating, 0);
        assertStorePage();
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share is checked through the toast the activity shows when no app can handle it, not
        // through a started intent.
        assertEquals("No app found on your phone which can perform this action", ShadowToast.getTextOfLatestToast());

        LinearLayout banner = activity.findViewById(R.id.adsViewLayout);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    /**
     * Changes one column of the rating row whose application_id is this app's package, so a test
     * can set up the state the exit logic reads.
     */
    private void setRating(String column, String value) {
        HashMap<String, String> values = new HashMap<>();
        values.put(column, value);
        HashMap<String, String> where = new HashMap<>();
        where.put("application_id", "com.coding.dmr.c");
        DataAccess.getInstance(activity).updateRows("rating", values, where);
    }

    private void backTwice() {
        // The first back only warns with a toast. The second, inside the two-second window, is the
        // one that leaves.
        activity.onBackPressed();
        assertEquals("Another Click To Leave App.", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
    }

    @Test
    public void leavingNewUserSeesRatingDialogAndRateSavesTheRow() {
        backTwice();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.action_rate).performClick();
        // Rate must close the dialog before the store intent is read. It also marks the row as
        // rated, with a UTC timestamp that starts with today's date.
        assertFalse(dialog.isShowing());
        assertStorePage();
        DatabaseItem rating = DataAccess.getInstance(activity).getLastRating("com.coding.dmr.c");
        assertEquals(1, rating.getIsRating());
        assertTrue(rating.getRatingTime().startsWith(com.coding.dmr.helper.Helpers.DateHelper.DateFormatter.formatUtcTime("yyyy-MM-dd")));
    }

    private boolean interstitialShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The interstitial is told apart from the rating prompt by type: any showing dialog that
        // is not an AlertDialog counts.
        return latest != null && !(latest instanceof AlertDialog) && latest.isShowing();
    }

    @Test
    public void leavingRulesFollowTheRatingRow() {
        // A new user (is_rating 0): the prompt as a direct exit; Later shows the ad and saves nothing.
        backTwice();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.action_remind_later).performClick();
        assertTrue(interstitialShowing());
        assertEquals(0, DataAccess.getInstance(activity).getLastRating("com.coding.dmr.c").getIsRating());
    }

    @Test
    public void leavingAfterRatingPromptsOnlyOnceTheIntervalHasPassed() {
        // A rated row with a rating_time far in the past passes the interval check, so the prompt
        // appears even though the user has already rated.
        setRating("is_rating", "1");
        setRating("rating_time", "2000-01-01 00:00:00");
        backTwice();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.action_remind_later).performClick();
        DatabaseItem rating = DataAccess.getInstance(activity).getLastRating("com.coding.dmr.c");
        // Later rewrites rating_time, so the staged 2000 value is gone and the next exit counts
        // from the new time.
        assertFalse(rating.getRatingTime().startsWith("2000"));

        // Rated just now: within day_after days the ad shows instead.
        open();
        // The activity was just rebuilt over the same database. Resetting the alert shadow keeps
        // the earlier prompt from being taken as the latest dialog.
        ShadowAlertDialog.reset();
        backTwice();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(interstitialShowing());
    }

    @Test
    public void leavingWithAnInactiveRatingRowShowsTheAd() {
        // Only status changes here, so is_rating stays at its new-user 0, which alone would bring
        // the prompt; the inactive row overrides that.
        setRating("status", "0");
        backTwice();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(interstitialShowing());
    }

    @Test
    public void backAfterTwoSecondsOrWithTheDrawerOpenIsNoExit() {
        activity.onBackPressed();
        // Waiting 2001 ms lets the two-second window lapse, so the next back starts the warning
        // again instead of leaving.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Another Click To Leave App.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.toggleDrawer(true);
        settle();
        // Back while the drawer is open is spent closing it. settle is needed again so the close
        // animation finishes before isDrawerOpen is read.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(interstitialShowing());
    }
}
