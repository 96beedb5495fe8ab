/*
 * Groups stateless Android helpers into nested holders: AdFactory puts a new ad view into a
 * LinearLayout and starts its load, ImageHelper hands non-empty URLs to Glide, DateHelper formats
 * the current instant in UTC, AlarmHolder sets or clears a one-shot broadcast alarm, and
 * CommonUtils covers the clipboard, sharing, fragment swaps, toasts and process exit. None of them
 * keep fields; each reads what it needs from the Context or view passed in. The alarm methods
 * rebuild the same PendingIntent, with request code 1 and an equal intent, so that cancelAlarm and
 * a later scheduleAlarm reach the alarm set by an earlier call.
 */
package com.coding.dmr.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.ClipboardManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.coding.dmr.c.R
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class Helpers {

    internal object AdFactory {

        /**
         * Any earlier child is removed first, so the container holds only the new 250-high
         * rectangle ad, which starts loading before it is returned.
         */
        fun createMediumAd(medium: LinearLayout): AdView {
            if (medium.childCount > 0) {
                medium.removeAllViews()
            }
            val adView = AdView(
                    medium.context,
                    medium.context.getString(R.string.FB_MEDIUM_PLACEMENT_ID),
                    AdSize.RECTANGLE_HEIGHT_250
            )
            medium.addView(adView)
            adView.loadAd()
            return adView
        }

        /**
         * Same flow as createMediumAd, with the banner placement id and the 50-high banner size,
         * so repeated calls replace the banner rather than stacking them.
         */
        fun createBannerAd(banner: LinearLayout): AdView {
            if (banner.childCount > 0) {
                banner.removeAllViews()
            }
            val adView =  AdView(
                    banner.context,
                    banner.context.getString(R.string.FB_BANNER_PLACEMENT_ID),
                    AdSize.BANNER_HEIGHT_50
            )
            banner.addView(adView)
            adView.loadAd()
            return adView
        }

        /**
         * Only constructs the interstitial for the placement id; unlike the view ads, it is
         * neither attached nor loaded here, so the caller has to call loadAd before it can show.
         */
        fun createInterstitialAd(context: Context): InterstitialAd {

            return InterstitialAd(
                    context,
                    context.getString(R.string.FB_INTERSTITIAL_PLACEMENT_ID)
            )
        }
    }

    class ImageHelper {
        companion object ImageLoader {
            /**
             * Null or empty sources return at once and leave whatever the view already shows.
             */
            fun loadImage(imageView: ImageView, s: String?) {
                if (s == null || s.isEmpty()) {
                    return
                }
                Glide.with(imageView.context)
                        .load(s)
                        .listener(ImageLoadListener())
                        .into(imageView)
            }

            /**
             * Returning false from both callbacks tells Glide the event is not consumed, so Glide
             * still sets the drawable, or handles the failure, on the target itself.
             */
            private class ImageLoadListener : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    return false
                }
            }
        }
    }

    class DateHelper {
        companion object DateFormatter {
            /**
             * The formatter is switched to UTC, so the text ignores the device zone; for example,
             * pattern HH:mm at local 14:30 in a UTC+2 zone gives 12:30.
             */
            fun formatUtcTime(format: String): String {
                val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat(format)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.format(cal.time)
            }
        }
    }

    class AlarmHolder {
        companion object AlarmScheduler {
            // True when the given "HH:mm" time is still ahead of the current time of day
            private fun isTimeBefore(time: String): Boolean {
                val format = SimpleDateFormat("HH:mm")
                val date = format.parse(time)
                val now = Calendar.getInstance()
                // Both sides go through the same formatter, so they share one base date and
                // compare by time of day alone; an equal minute gives 0, so a time equal to now is
                // not ahead.
                return format.parse("${now.get(Calendar.HOUR_OF_DAY)}:${now.get(Calendar.MINUTE)}").compareTo(date) == -1
            }

            /**
             * At 08:15, a request for 7:00 is not ahead, so the calendar rolls to 07:00 tomorrow,
             * while 9:00 stays today; seconds are set to zero.
             */
            fun scheduleAlarm(context: Context, intent: Intent, alarmHour: Int, alarmMin: Int) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, alarmHour)
                calendar.set(Calendar.MINUTE, alarmMin)
                calendar.set(Calendar.SECOND, 0)
                if (!isTimeBefore("$alarmHour:$alarmMin")) {
                    calendar.add(Calendar.DATE, 1)
                }
                val pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0)
                // Any alarm for an equal PendingIntent is cleared first, so at most one such alarm
                // is pending.
                alarmManager.cancel(pendingIntent)
                // RTC counts wall-clock time and does not wake a sleeping device.
                alarmManager.set(AlarmManager.RTC, calendar.timeInMillis, pendingIntent)
            }

            /**
             * The intent must match the scheduled one under Intent.filterEquals (action, data,
             * type, class, categories; extras ignored) for the alarm to be found.
             */
            fun cancelAlarm(context: Context, intent: Intent) {
                val pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }
    }

    companion object CommonUtils {
        /**
         * Sends the kill signal to its own process and then exits with status 1, so callers should
         * not expect code after this call to run.
         */
        fun killApp() {
            Process.killProcess(Process.myPid())
            System.exit(1)
        }

        fun copyText(context: Context, text: String) {
            // Below API 11 only the text-only android.text ClipboardManager exists; newer devices
            // get a plain-text ClipData labelled with the app name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                // deprecated code
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = text
            } else {
                // latest code
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = ClipData.newPlainText(context.getString(R.string.app_name), text)
                clipboard.setPrimaryClip(clip)
            }
            showToast(context, "Copied!")
        }

        /**
         * With addToBackStack, the entry is named after the fragment's simple class name, so Back
         * restores the previous fragment; commit is asynchronous.
         */
        fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, container: Int, addToBackStack: Boolean) {
            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(fragment.javaClass.simpleName)
            }
            transaction.commit()
        }

        fun shareText(context: Context, text: String) {
            val intent = Intent(Intent.ACTION_SEND)
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // send activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(intent)
        }

        fun shareTextWithSubject(context: Context, subject: String, shareString: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, shareString)

            // Only starts the chooser when some app can handle the send intent; otherwise it shows
            // a toast instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "Share"))
            } else {
                Toast.makeText(context, "No app found on your phone which can perform this action",
                        Toast.LENGTH_SHORT).show()
            }
        }

        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
