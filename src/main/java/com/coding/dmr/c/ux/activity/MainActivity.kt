/*
 * Hosts the home screen: a navigation drawer, a grid of cards, a banner ad and an interstitial ad,
 * with cards and drawer items opening other activities or the store page. onCreate inflates the
 * binding before setupViews loads the interstitial, opens the database and registers the refresh
 * receiver, so binding and dataBase exist before any click or back press. Leaving takes two back
 * presses within two seconds; the second reads the rating row through DataAccess to choose between
 * the rating dialog and the interstitial. Dismissing the interstitial ends the process through the
 * ad listener, and onDestroy unregisters the receiver and destroys the ad.
 */
package com.coding.dmr.c.ux.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import common.ui.view.click.listener.ViewClickListener
import com.coding.dmr.c.R
import com.coding.dmr.database.DataAccess
import com.coding.dmr.app.databinding.ActivityMainBinding
import com.coding.dmr.helper.Helpers
import com.coding.dmr.helper.Helpers.AdFactory
import com.coding.dmr.helper.Helpers.DateHelper
import com.coding.dmr.helper.PreferenceStore
import com.coding.dmr.helper.RateHelper
import com.coding.dmr.listener.ValueListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ValueListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * Null until setupViews runs; the exit flow and the rating dialog share it and show it only
     * once isAdLoaded is true.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set by the first back press and cleared two seconds later by a posted callback; a second
     * press while it is true starts the exit flow.
     */
    private var backPressedOnce = false
    /**
     * Assigned in setupViews; saveRating and onBackPressed read it, so both rely on onCreate
     * having run first.
     */
    private lateinit var dataBase: DataAccess
    private val clickListener = ClickListener()
    private val refreshReceiver = RefreshReceiver()


    private fun setupViews() {
        PreferenceStore.companion.getInstance(this)
        dataBase = DataAccess.getInstance(this)
        // RefreshReceiver checks the same action string again, and onDestroy unregisters it, so
        // this registration pairs with exactly one unregister per instance.
        registerReceiver(refreshReceiver, IntentFilter("nav_profile_refresh"))
        interstitialAd = AdFactory.createInterstitialAd(this)
        val interstitialAdListener: InterstitialAdListener = AdListener()
        // The listener is attached through the load config; its onInterstitialDismissed ends the
        // app, so showing this ad acts as an exit.
        interstitialAd?.loadAd(
            interstitialAd?.buildLoadAdConfig()?.withAdListener(interstitialAdListener)?.build()
        )
        val toolbar: Toolbar? = binding.root.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            toggleDrawer(true)
        }
    }

    private fun setupNavigation() {
        binding.navView.setNavigationItemSelectedListener(this)
    }

    private fun refreshProfile() {

    }

    /**
     * isDirectExit is true when the stored row has is_rating other than 1; then "later" only shows
     * the ad, while a false value also calls saveRating, restamping rating_time so the next prompt
     * waits until daysBetween reaches day_after again.
     */
    private fun showRatingDialog(isDirectExit: Boolean) {
        val view = View.inflate(this, R.layout.dialog_rating_layout, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val dialog = builder.create()
        val laterButton = view.findViewById<Button>(R.id.action_remind_later)
        val rateButton = view.findViewById<Button>(R.id.action_rate)
        laterButton.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                val ad = interstitialAd
                if (ad != null) {
                    // The ad shows only if it is already loaded; otherwise the dialog just closes
                    // and the activity stays open.
                    if (ad.isAdLoaded) ad.show()
                }
                if (!isDirectExit) {
                    saveRating()
                }
                dialog.dismiss()
            }
        })
        rateButton.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                saveRating()
                dialog.dismiss()
                RateHelper.openStore(
                    this@MainActivity,
                    this@MainActivity.packageName
                )
            }
        })
        // Outside touches and the back key are both disabled, so only the two buttons can close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Marks the rating row for this application id as rated, with the current UTC time in the same
     * yyyy-MM-dd HH:mm:ss format that onBackPressed later passes to daysBetween.
     */
    private fun saveRating() {
        val updateValues = HashMap<String, String>()
        updateValues["is_rating"] = "1"
        updateValues["rating_time"] =
            DateHelper.formatUtcTime("yyyy-MM-dd HH:mm:ss")
        val whereClause = HashMap<String, String>()
        whereClause["application_id"] = "com.coding.dmr.c"
        dataBase.updateRows("rating", updateValues, whereClause)
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, data: Intent) {
            if ("nav_profile_refresh" == data.action) {
                refreshProfile()
            }
        }
    }

    /**
     * Opening is unconditional; closing first checks isDrawerOpen, so an already closed drawer is
     * left alone.
     */
    fun toggleDrawer(open: Boolean) {
        if (open) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } else {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(
                GravityCompat.START
            )
        }
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_quiz -> {
                val intent = Intent(this@MainActivity, QuizHomeActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_rating -> RateHelper.openStore(
                this@MainActivity,
                this@MainActivity.packageName
            )
            R.id.nav_setting -> {
                val intent = Intent(this@MainActivity, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_more_app -> {
                val intent = Intent(this@MainActivity, MoreAppsActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_share -> Helpers.CommonUtils.shareTextWithSubject(
                this@MainActivity,
                "Share App",
                getString(R.string.app_name) + "\n" + " https://play.google.com/store/apps/details?id=" + this@MainActivity.packageName
            )
        }
        // Runs after every item, including ids not matched above, and returning true marks the
        // item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * A nested class rather than an inner one, so it holds no activity reference; apart from the
     * dismiss callback it only logs.
     */
    class AdListener : InterstitialAdListener {
        override fun onInterstitialDisplayed(ad: Ad) {
            Log.e("MainActivity", "Interstitial ad displayed.")
        }

        override fun onInterstitialDismissed(ad: Ad) {
            Log.e("MainActivity", "Interstitial ad dismissed.")
            // Dismissing the interstitial ends the process, which is why the exit paths show the
            // ad instead of finishing the activity.
            Helpers.CommonUtils.killApp()
        }

        override fun onError(ad: Ad?, adError: AdError) {
            Log.e("MainActivity", "Interstitial ad failed to load: " + adError.errorMessage)
        }

        override fun onAdLoaded(ad: Ad) {
            Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!")
        }

        override fun onAdClicked(ad: Ad) {
            Log.d("MainActivity", "Interstitial ad clicked!")
        }

        override fun onLoggingImpression(ad: Ad) {
            Log.d("MainActivity", "Interstitial ad impression logged!")
        }
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (backPressedOnce) {
                // Before leaving, show the rating dialog when it is due, otherwise the loaded ad
                val ad = interstitialAd
                // The rating row is read only when an ad is loaded; with no ad ready the second
                // press falls through to the default back behaviour.
                if (ad != null && interstitialAd?.isAdLoaded!!) {
                    val rating = dataBase.getLastRating("com.coding.dmr.c")
                    // A missing rating row or one with no positive status shows the ad. An
                    // is_rating other than 1 always shows the prompt as a direct exit. is_rating 1
                    // shows the prompt only once daysBetween reaches day_after.
                    if (rating == null || rating.status <= 0) {
                        interstitialAd?.show()
                        return
                    } else if (rating.isRating != 1) {
                        showRatingDialog(true)
                        return
                    }
                    // Both dates use one format, so daysBetween compares like with like.
                    val currentDate = DateHelper.formatUtcTime("yyyy-MM-dd HH:mm:ss")
                    val remainDays =
                        dataBase.daysBetween(currentDate, rating.ratingTime)
                    // With day_after 3, a result of 5 shows the prompt, and a result of 2 shows
                    // the ad instead.
                    if (remainDays >= rating.dayAfter) {
                        showRatingDialog(false)
                        return
                    }
                    interstitialAd?.show()
                    return
                }
                super.onBackPressed()
                return
            }
            Helpers.CommonUtils.showToast(this, "Another Click To Leave App.")
            backPressedOnce = true
            // Example: a press at 0 ms sets the flag and a press at 1500 ms exits, but a press at
            // 2500 ms finds the flag cleared and only shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed(
                { backPressedOnce = false },
                2000
            )
        }

    }

    /**
     * One shared instance serves all eight cards and tells them apart by reference equality with
     * the binding's views.
     */
    inner class ClickListener : ViewClickListener() {
        override fun onViewClick(view: View) {
            val binding = binding
            if (view === binding.content.tutorialsCard) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        TopicsActivity::class.java
                    )
                )
            } else if (view === binding.content.chatCard) {
            } else if (view === binding.content.iqsCard) {
            } else if (view === binding.content.moreAppsCard) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        MoreAppsActivity::class.java
                    )
                )
            } else if (view === binding.content.programsCard) {
            } else if (view === binding.content.quizCard) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        QuizHomeActivity::class.java
                    )
                )
            } else if (view === binding.content.rateCard) {
                RateHelper.openStore(
                    this@MainActivity,
                    this@MainActivity.packageName
                )
            } else if (view === binding.content.settingCard) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        SettingActivity::class.java
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setupViews()
        setupNavigation()
        // The banner is created only when the layout contains adsViewLayout; a missing view is
        // skipped rather than failing.
        val adsViewLayout = findViewById<LinearLayout>(R.id.adsViewLayout)
        adsViewLayout?.let { AdFactory.createBannerAd(it) }
        val binding = binding
        binding.content.tutorialsCard.setOnClickListener(clickListener)
        binding.content.chatCard.setOnClickListener(clickListener)
        binding.content.iqsCard.setOnClickListener(clickListener)
        binding.content.moreAppsCard.setOnClickListener(clickListener)
        binding.content.programsCard.setOnClickListener(clickListener)
        binding.content.quizCard.setOnClickListener(clickListener)
        binding.content.rateCard.setOnClickListener(clickListener)
        binding.content.settingCard.setOnClickListener(clickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(refreshReceiver)
        interstitialAd?.destroy()
    }

    override fun onStart(value: Int) {

    }

    override fun onEnd(value: Int) {

    }

    override fun onProgress(value: Int) {

    }

}
