/*
 * Checks the cold start. The application object is App, the splash screen hands over to
 * MainActivity once and finishes, and a job for NotificationService is left pending. Clearing the
 * cached enqueuers first makes that job land in this test's scheduler.
 */
package com.coding.dmr.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.coding.dmr.c.service.NotificationService;
import com.coding.dmr.c.ux.activity.MainActivity;
import com.coding.dmr.c.ux.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JobIntentService keeps each service's enqueuer, with the JobScheduler of the first test that
     * used it, in a static map that outlives the test: drop it so this test's scheduler is used.
     */
    public static void forgetJobEnqueuers() throws ReflectiveOperationException {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private, so reflection must unlock it before the static map can be read and
        // cleared.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @Test
    public void launcherOpensHomeAfterFailedUpdateCheck() throws Exception {
        forgetJobEnqueuers();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 600 ms of looper time is enough for the splash screen to start its next screen.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null shows that MainActivity was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // get(0) takes the first pending job, and the test expects it to be the notification job.
        assertEquals(NotificationService.class.getName(),
                scheduler.getAllPendingJobs().get(0).getService().getClassName());
    }
}
