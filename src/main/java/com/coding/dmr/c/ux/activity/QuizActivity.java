/*
 * Hosts the quiz fragment beneath a toolbar, with a banner ad and an interstitial ad. onCreate
 * sets the layout and the toolbar, then calls setupAds, which finds the banner container through
 * findCachedView and starts loading the interstitial with its listener attached. A back press
 * shows the interstitial when one is loaded, and closing that ad re-enters onBackPressed. The
 * toolbar's up button instead opens MainActivity and finishes this screen. onDestroy releases both
 * ads and clears the fields, so later checks see null.
 */
package com.coding.dmr.c.ux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.coding.dmr.c.R;
import com.coding.dmr.c.ViewIds;
import com.coding.dmr.listener.ValueListener;
import com.coding.dmr.quiz.QuizFragment;
import com.coding.dmr.helper.Helpers;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * This Activity loads the {@link QuizFragment} into its container.
 */

public final class QuizActivity extends AppCompatActivity implements ValueListener {

    /**
     * Created in setupAds and destroyed in onDestroy; it is null before setup and after teardown.
     */
    private AdView adView;
    /**
     * Shared by setupAds, onBackPressed and onDestroy; onBackPressed treats null as no ad and
     * falls back to normal back handling.
     */
    private InterstitialAd interstitialAd;

    /**
     * Raw map from boxed view id to View, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    private void setupAds() {
        Helpers.AdFactory factory = Helpers.AdFactory.INSTANCE;
        // The layout must already be set, because the lookup goes through findViewById; onCreate
        // calls setupAds only after setContentView. The check throws if the container is missing.
        LinearLayout adsViewLayout = (LinearLayout) findCachedView(ViewIds.adsViewLayout);
        Intrinsics.checkNotNullExpressionValue(adsViewLayout, "adsViewLayout");

        adView = factory.createBannerAd(adsViewLayout);

        interstitialAd = factory.createInterstitialAd(this);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Interstitial ad displayed callback
                Log.e("MainActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Interstitial dismissed callback
                Log.e("MainActivity", "Interstitial ad dismissed.");

                // Closing the ad sends control back into onBackPressed, so the back press that
                // showed the ad can reach the default handling once no loaded ad is reported.
                QuizActivity.this.onBackPressed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                // Ad error callback
                Log.e("MainActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Interstitial ad is loaded and ready to be displayed
                Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Ad clicked callback
                Log.d("MainActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Ad impression logged callback
                Log.d("MainActivity", "Interstitial ad impression logged!");
            }
        };

        // The listener takes effect only through the load config. Each builder step is
        // null-checked, and loadAd is still called even if the chain yields no config.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialAd.InterstitialLoadAdConfig config = null;
            InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
            if (builder != null) {
                InterstitialAd.InterstitialAdLoadConfigBuilder listenerBuilder = builder.withAdListener(interstitialAdListener);
                if (listenerBuilder != null) {
                    config = listenerBuilder.build();
                }
            }
            interstitialAd.loadAd(config);
        }
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null result is
     * stored too, but because get returns null for it, the next call looks the id up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // With a loaded interstitial, the back press shows the ad instead of leaving; the activity
        // stays until the ad's dismissal callback calls this method again.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setupAds();

        Helpers.CommonUtils.replaceFragment(QuizActivity.this, new QuizFragment(), R.id.container, false);
    }

    @Override
    protected void onDestroy() {
        // Destroy the banner ad if exists.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The interstitial too, as it holds this activity as its context and listener.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up button does not pop the back stack. It starts MainActivity and finishes this
        // screen, skipping the interstitial that onBackPressed would show.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(QuizActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three ValueListener callbacks are accepted but change no state here.
     */
    @Override
    public void onStart(int value) {

    }

    @Override
    public void onProgress(int value) {
    }

    @Override
    public void onEnd(int value) {
    }


}
