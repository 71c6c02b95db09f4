/*
 * Builds the daily morning or night summary notification when this broadcast arrives. onReceive
 * takes the items the database returns for the current time and sorts the unfinished ones by type
 * into six lists. Each non-empty list becomes a count title and a block of lines. The intent's
 * "type" extra chooses the morning branch (0) or the night branch (1), and any other value ends
 * without notifying. A branch posts only if its reminder is allowed, the current minute is within
 * two of its set time, at least one item was listed, and DND does not hold the notification back.
 */
package net.zalnovan.sogangassist.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.data.database.AssistDbHelper
import net.zalnovan.sogangassist.R
import net.zalnovan.sogangassist.activity.SplashActivity
import java.util.Calendar

/**
 * Morning and night reminder.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("SogangAssistTAG", "onReceive")

        // This is the file name androidx PreferenceManager uses for default shared preferences, so
        // values saved through the default preferences are read here.
        val sharedPreference = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val dbHelper = AssistDbHelper(context, "SogangLMSAssistData.db", 2)
        // A missing extra gives -1, which neither branch matches, so the receiver collects the
        // lists and then returns without building a notification.
        val reminderType = intent.getIntExtra("type", -1)

        // Notification channels exist only from API 26. Creating a channel that already exists
        // with this id does nothing beyond updating its name, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // notification channel declaration (Android 8.0 required)
            val reminderChannel = NotificationChannel("DailyReminder", context.getString(R.string.channel_daily_reminder), NotificationManager.IMPORTANCE_HIGH)
            nm.createNotificationChannel(reminderChannel)
        }

        // get activities at the current time
        val activities = dbHelper.getItemsByTime(System.currentTimeMillis())
        // There is one list per activity type, in the same order their sections later appear in
        // the notification.
        val classList = ArrayList<String>()
        val supClassList = ArrayList<String>()
        val assignmentList = ArrayList<String>()
        val zoomList = ArrayList<String>()
        val teamList = ArrayList<String>()
        val examList = ArrayList<String>()

        // iterate through unfinished activities
        for (event in activities) {
            // Finished items count toward neither the titles nor the content lines.
            if (event.isFinished) {
                continue
            }

            // Types 0 and 1 are formatted with class name, week and lesson. Types 2 to 5 use class
            // name and homework_name with the zoom format. Any other type is dropped.
            when (event.type) {
                0 -> classList.add(
                    context.getString(R.string.reminder_class_format, event.className, event.week, event.lesson))
                1 -> supClassList.add(
                    context.getString(R.string.reminder_class_format, event.className, event.week, event.lesson))
                2 -> assignmentList.add(
                    context.getString(R.string.reminder_zoom_format, event.className, event.homework_name))
                3 -> zoomList.add(
                    context.getString(R.string.reminder_zoom_format, event.className, event.homework_name))
                4 -> teamList.add(
                    context.getString(R.string.reminder_zoom_format, event.className, event.homework_name))
                5 -> examList.add(
                    context.getString(R.string.reminder_zoom_format, event.className, event.homework_name))
            }
        }

        // make title and content from iterated activities
        val titleList = ArrayList<String>()
        val contentList = ArrayList<String>()
        // Each non-empty list adds one title built from its count and one block headed by a
        // bracketed label. For example, two classes give a title with 2 and a block "<label>",
        // then line one, then line two. Titles and blocks stay aligned by index in the order:
        // class, supplementary, assignment, zoom, team, exam.
        if (classList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_class, classList.size))
            contentList.add("<" + context.getString(R.string.classtime) + ">\n" + classList.joinToString("\n"))
        }
        if (supClassList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_sup, supClassList.size))
            contentList.add("<" + context.getString(R.string.sup_classtime) + ">\n" + supClassList.joinToString("\n"))
        }
        if (assignmentList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_hw, assignmentList.size))
            contentList.add("<" + context.getString(R.string.assignment) + ">\n" + assignmentList.joinToString("\n"))
        }
        if (zoomList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_zoom, zoomList.size))
            contentList.add("<" + context.getString(R.string.zoom) + ">\n" + zoomList.joinToString("\n"))
        }
        if (teamList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_teamwork, teamList.size))
            contentList.add("<" + context.getString(R.string.team_project) + ">\n" + teamList.joinToString("\n"))
        }
        if (examList.isNotEmpty()) {
            titleList.add(context.getString(R.string.daily_reminder_exam, examList.size))
            contentList.add("<" + context.getString(R.string.exam) + ">\n" + examList.joinToString("\n"))
        }

        // get reminder and DND time (minutes of the day)
        val morningReminder = sharedPreference.getInt("time_morning_reminder", 450)
        // All four values are minutes since midnight. The defaults 1320, 1410 and 450 mean 22:00,
        // 23:30 and 07:30, and the morning default above is also 450.
        val nightReminder: Int = sharedPreference.getInt("time_night_reminder", 1320)
        val dndStart = sharedPreference.getInt("dndStartTime", 1410)
        val dndEnd = sharedPreference.getInt("dndEndTime", 450)

        // get current time for check reminder and DND time
        val calendar = Calendar.getInstance()
        // This gives the minute of the day in the device's default time zone, so 14:05 becomes
        // 14*60+5 = 845, which can be compared directly with the stored values.
        val current = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

        // create and show notification
        // varies by morning and night
        val builder: NotificationCompat.Builder
        when (reminderType) {
            // In the morning branch with the default 450, the notification can only pass at
            // minutes 448 to 452, that is 07:28 to 07:32 inclusive.
            DEFAULT_TYPE -> {
                // if morning reminder was turned off by user, or the current time is not
                // within 2 minutes of the reminder time, don't show morning reminder
                if (!sharedPreference.getBoolean("allow_morning_reminder", true)
                    || current < morningReminder - 2
                    || current > morningReminder + 2) {
                    return
                }

                // Tapping the notification opens SplashActivity. Both branches use request code 1
                // with FLAG_UPDATE_CURRENT, so they share one PendingIntent.
                val pendingIntent = PendingIntent.getActivity(
                        context, 1, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                // The builder is filled even when titleList is empty, but it is posted only if at
                // least one unfinished activity was listed.
                builder = NotificationCompat.Builder(context, "DailyReminder")
                builder.setContentTitle(context.getString(R.string.daily_reminder_title_morning))
                builder.setContentText(titleList.joinToString(", "))
                val bigTextStyle = NotificationCompat.BigTextStyle()
                // The collapsed text is only the comma-joined titles. The expanded text passes
                // those titles, plus the blocks separated by blank lines, into
                // daily_reminder_content_format.
                bigTextStyle.bigText(
                    context.getString(R.string.daily_reminder_content_format, titleList.joinToString(", "),
                        contentList.joinToString("\n\n")))
                builder.setStyle(bigTextStyle)
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.drawable.ic_reminder_icon)
                builder.setAutoCancel(true)
                builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                // show morning notification
                if (titleList.isNotEmpty()) {
                    // check the DND time
                    val inDndTime = if (dndEnd <= dndStart) {
                        // case: DND time passes midnight, e.g. from 23:00 to 07:00
                        current in dndStart..1440 || current in 0..dndEnd
                    } else {
                        // case: DND time from 11:00 to 13:00
                        current in dndStart..dndEnd
                    }
                    // Both DND bounds are inclusive. When start equals end, the wrapping branch
                    // covers every minute. As in TimeReceiver, DND holds the notification back
                    // only while dnd_time_check is on.
                    if (!(inDndTime && sharedPreference.getBoolean("dnd_time_check", false))) {
                        // Both branches post under the fixed id 680000, so a new reminder replaces
                        // any earlier one still on screen.
                        nm.notify(680000, builder.build())
                    }
                }
            }
            // The night branch repeats the morning steps with the night title and
            // allow_night_reminder. With the default 1320, its window is minutes 1318 to 1322.
            1 -> {
                // if night reminder was turned off by user, or the current time is not
                // within 2 minutes of the reminder time, don't show night reminder
                if (!sharedPreference.getBoolean("allow_night_reminder", true)
                    || current < nightReminder - 2
                    || current > nightReminder + 2) {
                    return
                }

                val pendingIntent = PendingIntent.getActivity(
                        context, 1, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                builder = NotificationCompat.Builder(context, "DailyReminder")
                builder.setContentTitle(context.getString(R.string.daily_reminder_title_night))
                builder.setContentText(titleList.joinToString(", "))
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(
                    context.getString(R.string.daily_reminder_content_format, titleList.joinToString(", "),
                        contentList.joinToString("\n\n")))
                builder.setStyle(bigTextStyle)
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.drawable.ic_reminder_icon)
                builder.setAutoCancel(true)
                builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                // show night notification
                if (titleList.isNotEmpty()) {
                    // check the DND time
                    val inDndTime = if (dndEnd <= dndStart) {
                        // case: DND time passes midnight, e.g. from 23:00 to 07:00
                        current in dndStart..1440 || current in 0..dndEnd
                    } else {
                        // case: DND time from 11:00 to 13:00
                        current in dndStart..dndEnd
                    }
                    // This is the same DND rule as in the morning branch. With the defaults 1410
                    // and 450, a current minute of 1415 or 60 counts as DND, and nothing is posted
                    // while dnd_time_check is on.
                    if (!(inDndTime && sharedPreference.getBoolean("dnd_time_check", false))) {
                        nm.notify(680000, builder.build())
                    }
                }
            }
            else -> return
        }
    }

    /**
     * DEFAULT_TYPE names the morning value matched in onReceive, while the night branch matches
     * the literal 1.
     */
    companion object {
        // default constant for morning reminder
        const val DEFAULT_TYPE = 0
    }
}
