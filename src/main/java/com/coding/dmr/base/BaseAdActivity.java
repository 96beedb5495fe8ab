/*
 * Base activity for ad-bearing screens. onCreate gets the preference store and database instances,
 * wires the home button to back navigation, and starts loading an interstitial ad with this
 * activity as its listener. Banner, medium ad and title helpers look up views by id and do nothing
 * when the current layout lacks them, so subclasses call them after their content view is set.
 * onDestroy releases the interstitial, and every ad callback here only logs.
 */
package com.coding.dmr.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.coding.dmr.c.R;
import com.coding.dmr.database.DataAccess;
import com.coding.dmr.helper.Helpers;
import com.coding.dmr.helper.PreferenceStore;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import common.ui.view.click.listener.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdActivity extends AppCompatActivity implements InterstitialAdListener{

    /**
     * Stays null when the ad factory returns no ad; onCreate and onDestroy both check for that.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in onCreate and read through getDataBase.
     */
    protected DataAccess database;

    protected final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * database; the following throw null only satisfies the compiler's return check.
     */
    protected final DataAccess getDataBase() {
        DataAccess db = database;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBase");
            throw null;
        }

        return db;
    }

    protected final void setupBannerAd() {
        LinearLayout layout = (LinearLayout)this.findViewById(R.id.adsViewLayoutBanner);
        if(layout != null){
            Helpers.AdFactory.INSTANCE.createBannerAd(layout);
        }
    }

    protected final void setupMediumAd() {
        LinearLayout layout =  (LinearLayout)this.findViewById(R.id.adsViewLayoutMedium);
        if(layout != null){
            Helpers.AdFactory.INSTANCE.createMediumAd(layout);
        }
    }

    protected final void setAppTitle(String title) {
        TextView titleView = (TextView)this.findViewById(R.id.app_title);
        if(titleView != null){
            titleView.setText(String.valueOf(title)) ;
        }
    }

    /**
     * Runs inside onCreate, so it finds the button only if a layout containing action_home is
     * already set at that point.
     */
    protected final void setupHomeButton() {
        ImageView homeButton = (ImageView)this.findViewById(R.id.action_home);
        if(homeButton != null) {
            homeButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    BaseAdActivity.this.onBackPressed();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned store is not kept here.
        PreferenceStore.companion.getInstance(this);
        DataAccess db = DataAccess.getInstance(this);
        this.database = db;
        setupHomeButton();

        // The load config is built with this activity as the listener; if the builder is null,
        // loadAd receives a null config.
        this.interstitialAd = Helpers.AdFactory.INSTANCE.createInterstitialAd(this);
        if(interstitialAd != null){
            InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
            InterstitialAd.InterstitialAdLoadConfigBuilder listenerBuilder =
                    builder != null ? builder.withAdListener(this) : null;
            interstitialAd.loadAd(listenerBuilder != null ? listenerBuilder.build() : null);
        }

    }

    @Override
    protected void onDestroy() {
        // The ad holds this activity as its context and listener, so it is released with it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // All callbacks log under the tag "MainActivity", whatever subclass is running.
        Log.e( "MainActivity", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e( "MainActivity", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A null error is logged as the text "null" instead of throwing.
        Log.e( "MainActivity",
                        "Interstitial ad failed to load: "
                        + (adError != null ? adError.getErrorMessage() : null));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d( "MainActivity",
                "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d( "MainActivity", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d( "MainActivity", "Interstitial ad impression logged!");
    }
}
