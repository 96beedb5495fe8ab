/*
 * Splash screen that asks Google Play for an in-app update before moving on to MainActivity.
 * onCreate starts the update check and enqueues a "SET_ALARM" job with NotificationService, and
 * later resumes repeat the check. If no update is available or the check fails, MainActivity opens
 * after 500 ms and the splash finishes. If an update is available, an immediate update flow
 * starts, and its result under request code 102 decides whether to ask again.
 */
package com.coding.dmr.c.ux.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.coding.dmr.c.R;
import com.coding.dmr.c.service.NotificationService;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public final class SplashActivity extends AppCompatActivity {

    /**
     * Priority from the latest update info, kept so onActivityResult can decide whether a
     * cancelled or failed flow is retried.
     */
    private int updatePriority;
    /**
     * Replaced on every check; startUpdate and the install listener use whichever instance the
     * latest check created.
     */
    private AppUpdateManager appUpdateManager;
    /** Set by the first onResume, which follows onCreate's check and so runs none of its own. */
    private boolean resumedBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        if (window != null) {
            // Lets the splash window extend past the screen bounds, behind the system bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        checkUpdateAvailability();

        // schedule alarm
        Intent intent = new Intent("SET_ALARM");
        // Hands the alarm setup to NotificationService as background work, separate from the
        // update check.
        NotificationService.enqueuer.enqueueWork(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from the update screen, run a fresh check, which moves
        // on to MainActivity once no update is pending.
        if (resumedBefore) {
            checkUpdateAvailability();
        }
        resumedBefore = true;
    }

    private void requestUpdateInfo() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {
                // Play reports a priority from 0 to 5; it is stored before branching so the retry
                // decision can use it later.
                updatePriority = appUpdateInfo.updatePriority();
                Log.d("AppUpdate", "updateAvailability : " + appUpdateInfo.updateAvailability());
                if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                    // Update not available
                    navigateToMainDelayed(500);
                } else {
                    // Update available
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
                }
            }
        });

        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                // Update check failed or not possible
                Log.d("AppUpdate", "updateAvailability Failure : " + e.getMessage());
                navigateToMainDelayed(500);
            }
        });
    }

    private void checkUpdateAvailability() {
        requestUpdateInfo();
    }

    private void navigateToMainDelayed(final long delay) {
        // The no-argument Handler posts to the current thread's looper, so the navigation runs on
        // the thread that received the callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                SplashActivity.this.finish();
            }
        }, delay);
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo, @AppUpdateType int updateType) {
        InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull final InstallState installState) {
                switch (installState.installStatus()) {
                    case InstallStatus.DOWNLOADING:
                        Log.d("AppUpdate", "InstallStatus.DOWNLOADING : " + installState.bytesDownloaded() + " / " + installState.totalBytesToDownload());
                        break;
                    case InstallStatus.DOWNLOADED:
                        // When the download has finished, completeUpdate installs it and restarts
                        // the app.
                        appUpdateManager.completeUpdate();
                        break;
                }
            }
        };
        appUpdateManager.registerListener(listener);

        // Must equal the code checked in onActivityResult.
        int updateFlowRequestCode = 102;
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, updateFlowRequestCode);
        } catch (IntentSender.SendIntentException e) {
            // A failure to launch the update screen is rethrown unchecked, which ends the activity
            // with a crash.
            throw new RuntimeException(e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            // The result code contains information about whether the update flow
            // completed.
            if (resultCode != RESULT_OK) {
                // If the update is cancelled or fails,
                // you can request to start the update again.
                if (updatePriority >= 5) {
                    // Only priority 5, the highest, retries; the new check starts the immediate
                    // flow again if the update is still available.
                    requestUpdateInfo();
                }
            }
        }
    }

}
