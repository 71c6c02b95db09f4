/*
 * Handles a scheduled reminder broadcast for one stored item and may post a notification for it.
 * The item id, the hour or minute offset and the scheduled trigger time arrive as intent extras.
 * The item is loaded from the item database and the user's enabled offsets are read from
 * preferences. Each item type then applies the same gate: the broadcast must arrive within three
 * seconds of its trigger, the item must be unfinished, its offset must be enabled and its class
 * name must be non-empty. When the gate passes, a history row is written first, then a
 * notification with open, finish and mark-read actions is built and posted unless the current time
 * falls in the quiet-hours window.
 */
package net.zalnovan.sogangassist.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.model.ExamSlot
import app.core.data.database.AssistDbHelper
import app.core.data.database.ItemDao

import java.util.ArrayList
import java.util.Calendar

import kotlin.math.abs

import net.zalnovan.sogangassist.R
import net.zalnovan.sogangassist.activity.SplashActivity

/**
 * All four lateinit fields are assigned at the top of every onReceive call, so nothing may read
 * them before that call starts.
 */
class TimeReceiver: BroadcastReceiver() {
    lateinit var nm: NotificationManager
    /**
     * notiDBHelper stores a history row for each reminder that passes the gate, and dbHelper is
     * where the item named by the ID extra is looked up.
     */
    lateinit var notiDBHelper: ItemDao
    lateinit var dbHelper: AssistDbHelper
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The six type branches differ only in the message string, the stored type code, the small
     * icon and which offset list and extra they test. A change to the shared flow must be repeated
     * in every branch.
     */
    override fun onReceive(context: Context, intent: Intent) {
        nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both databases are opened by file name and schema version on every broadcast. Those
        // names and versions must match what the rest of the app uses, or the lookups would go to
        // a different or upgraded store.
        dbHelper = AssistDbHelper(context, "SogangLMSAssistData.db", 2)
        notiDBHelper = ItemDao(context, "SogangLMSAssistNotification.db", 3)
        // This name matches the file that the default shared preferences use, so toggles saved by
        // a standard settings screen are the ones read here.
        sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // Notification channels exist only from API 26. Creating a channel id that already exists
        // does not duplicate it, so calling this on every receive is harmless.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            val notificationChannel = NotificationChannel("ReminderLMS", context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH)
            nm.createNotificationChannel(notificationChannel)
        }
        val id = intent.getIntExtra("ID", -1)
        val item = dbHelper.getDataById(id)
        // TIME holds an hour offset and is checked by the lecture, homework and team branches.
        // MINUTE holds a minute offset and is checked by the Zoom and exam branches. The -1
        // default matches no entry in any offset list, so a missing extra suppresses the reminder.
        val time = intent.getIntExtra("TIME", -1)
        val minute = intent.getIntExtra("MINUTE", -1)
        // TRIGGER is the wall-clock millisecond time the alarm was set for. With the -1 default,
        // the three-second check below fails.
        val trigger = intent.getLongExtra("TRIGGER", -1L)
        // These lists run in parallel with the preference key lists by index. For example, index 2
        // pairs "notify_6hour_hw" with 6 hours and "notify_10min_zoom" with 10 minutes, so
        // reordering one list without the other mismatches offsets.
        val hourArray = listOf(1,2,6,12,24)
        val minuteArray = listOf(3,5,10,20,30)
        // Homework keys gate types 2 and 4, lecture keys gate types 0 and 1, Zoom keys gate type 3
        // and exam keys gate type 5.
        val notifications: List<String> = listOf("notify_1hour_hw", "notify_2hour_hw", "notify_6hour_hw", "notify_12hour_hw", "notify_24hour_hw")
        val notifications2: List<String> = listOf("notify_1hour_lec", "notify_2hour_lec", "notify_6hour_lec", "notify_12hour_lec", "notify_24hour_lec")
        val notifications3: List<String> = listOf("notify_3min_zoom", "notify_5min_zoom", "notify_10min_zoom", "notify_20min_zoom", "notify_30min_zoom")
        val notifications4: List<String> = listOf("notify_3min_exam", "notify_5min_exam", "notify_10min_exam", "notify_20min_exam", "notify_30min_exam")
        // Each list ends up holding the offsets whose toggle is on. A reminder fires only if its
        // TIME or MINUTE value is in the list for its type.
        val checkHourArray = ArrayList<Int>()
        val checkHourArray2 = ArrayList<Int>()
        val checkMinuteArray = ArrayList<Int>()
        val checkMinuteArray2 = ArrayList<Int>()
        for(tmp in notifications.indices){
            // The default is true, so an offset whose preference was never saved counts as
            // enabled.
            val check = sharedPreferences.getBoolean(notifications[tmp], true)
            if(check)
                checkHourArray.add(hourArray[tmp])
        }
        for(tmp in notifications2.indices){
            val check = sharedPreferences.getBoolean(notifications2[tmp], true)
            if(check)
                checkHourArray2.add(hourArray[tmp])
        }
        for(tmp in notifications3.indices){
            val check = sharedPreferences.getBoolean(notifications3[tmp], true)
            if(check)
                checkMinuteArray.add(minuteArray[tmp])
        }
        for(tmp in notifications4.indices){
            val check = sharedPreferences.getBoolean(notifications4[tmp], true)
            if(check)
                checkMinuteArray2.add(minuteArray[tmp])
        }
        // Quiet-hours bounds are stored as minutes after midnight. The defaults give 1410 = 23:30
        // start and 450 = 07:30 end.
        val dndStartTime = sharedPreferences.getInt("dndStartTime", 1410)
        val dndEndTime = sharedPreferences.getInt("dndEndTime", 450)
        val calendar = Calendar.getInstance()
        // Minutes since local midnight, in the range 0 to 1439. For example, 14:05 gives 14 * 60 +
        // 5 = 845, which is the same scale as the quiet-hours bounds.
        val curTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // Any type value outside 0 to 5 matches no branch, so no history row is written and
        // nothing is shown.
        when(item.type){
            0 -> { // 동영상 강의
                // The three-second window drops alarms delivered well after their trigger time,
                // such as ones held back while the device slept, so a stale reminder never shows.
                // Finished items and items with an empty class name are skipped as well.
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkHourArray2.contains(time) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // The history row is written before the quiet-hours check, so a reminder
                    // suppressed by quiet hours still appears in history. addItem's returned index
                    // becomes NOTI_ID for all three actions. Lecture reminders store type code 3.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_lec, item.week, item.lesson, time), System.currentTimeMillis(),3, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    // The request code is the item id, and FLAG_UPDATE_CURRENT overwrites the
                    // extras of an existing matching PendingIntent. A later reminder for the same
                    // item therefore carries the newest NOTI_ID.
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    // This shares the item id as request code with the content intent. It stays
                    // distinct because it is a broadcast to a different receiver class, not an
                    // activity.
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    // CANCEL_ID equals the id passed to nm.notify below, so SetReadReceiver
                    // receives the exact notification id it would need to dismiss it.
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    // Keyed by the history index rather than the item id, so each posted reminder
                    // keeps its own mark-read PendingIntent.
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_lec, item.week, item.lesson, time))
                    builder.setContentIntent(contentIntent)
                    // Tapping the body dismisses the notification. Tapping an action button does
                    // not, which is why the mark-read action passes CANCEL_ID.
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_video)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // With the quiet-hours switch off (the default), the notification is posted
                    // with no time check.
                    if(sharedPreferences.getBoolean("dnd_time_check", false)){
                        // When end <= start, the window wraps past midnight. With 1410 and 450,
                        // curTime 1420 and 300 are inside and 600 is outside. Equal bounds make
                        // every minute count as inside.
                        val check: Boolean = if(dndEndTime <= dndStartTime){
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            // For a same-day window, such as 540 to 1020, the time is inside when
                            // start <= curTime <= end, with both ends inclusive.
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        // Inside the window the notification is dropped, not deferred. Nothing
                        // here reschedules it.
                        if(!check){
                            // The notification id is derived from the item id alone, so a newer
                            // reminder for the same item replaces the one still showing.
                            nm.notify(id + 693000, builder.build())
                        }
                    }
                    else{
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
            // Supplementary lectures follow the lecture flow and share the lecture offset toggles.
            // Only the message string, the icon and the stored type code 4 differ.
            1 -> { // 보충 강의
                // Same gate as type 0, including the lecture offset list, so turning a lecture
                // offset off silences both types.
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkHourArray2.contains(time) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // Type code 4 marks supplementary-lecture rows in history. The message takes
                    // week, lesson and the hour offset.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_sup_lec, item.week, item.lesson, time), System.currentTimeMillis(),4, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_sup_lec, item.week, item.lesson, time))
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_video_sup)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // Same quiet-hours rule as in the lecture branch. Only a time outside the
                    // window posts.
                    if(sharedPreferences.getBoolean("dnd_time_check", false)){
                        val check: Boolean = if(dndEndTime <= dndStartTime){
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        if(!check){
                            nm.notify(id + 693000, builder.build())
                        }
                    }
                    else{
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
            // Homework checks the hour offset against the homework toggles, and the message uses
            // homework_name in place of week and lesson.
            2 -> { // 과제
                // checkHourArray is built from the homework keys, so lecture toggles have no
                // effect here.
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkHourArray.contains(time) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // Stored with type code 2. The text is built with the same string and
                    // arguments as the visible notification, so history and notification always
                    // match.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_hw, item.homework_name, time), System.currentTimeMillis(), 2, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_hw, item.homework_name, time))
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_assignment)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // The wrapping and same-day window tests here are identical to those in the
                    // earlier branches.
                    if (sharedPreferences.getBoolean("dnd_time_check", false)) {
                        val check: Boolean = if (dndEndTime <= dndStartTime) {
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        if (!check) {
                            nm.notify(id + 693000, builder.build())
                        }
                    } else {
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
            // Zoom reminders are minute-based. They test MINUTE against the Zoom toggles, and TIME
            // plays no part.
            3 -> { // ZOOM
                // A Zoom alarm scheduled with only TIME set carries MINUTE = -1 and never passes
                // this check.
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkMinuteArray.contains(minute) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // Stored with type code 5. The message takes homework_name and the minute
                    // offset.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_zoom, item.homework_name, minute), System.currentTimeMillis(), 5, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_zoom, item.homework_name, minute))
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_live_class)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // Quiet hours apply to minute-based reminders too, so a Zoom reminder inside
                    // the window is skipped entirely.
                    if (sharedPreferences.getBoolean("dnd_time_check", false)) {
                        val check: Boolean = if (dndEndTime <= dndStartTime) {
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        if (!check) {
                            nm.notify(id + 693000, builder.build())
                        }
                    } else {
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
            // Team projects use the homework hour toggles, so homework and team reminders are
            // enabled or disabled together.
            4 -> { // 팀프로젝트
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkHourArray.contains(time) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // Stored with type code 6, and the text uses reminder_content_team with the
                    // hour offset.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_team, item.homework_name, time), System.currentTimeMillis(), 6, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_team, item.homework_name, time))
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_team)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // Posting and suppression follow the same rule as the homework branch.
                    if (sharedPreferences.getBoolean("dnd_time_check", false)) {
                        val check: Boolean = if (dndEndTime <= dndStartTime) {
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        if (!check) {
                            nm.notify(id + 693000, builder.build())
                        }
                    } else {
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
            // Exams are minute-based like Zoom but have their own toggle list, checkMinuteArray2,
            // built from the exam keys.
            5 -> { // 시험
                if (abs(System.currentTimeMillis() - trigger) <= 3000 && !item.isFinished && checkMinuteArray2.contains(minute) && item.className!=""){
                    val builder = NotificationCompat.Builder(context, "ReminderLMS")
                    // Stored with type code 7. The message carries the exam name from
                    // homework_name and the minute offset.
                    val curIdx = notiDBHelper.addItem(ExamSlot(-1, item.className, context.getString(R.string.reminder_content_exam, item.homework_name, minute), System. currentTimeMillis(), 7, id, false))
                    val intent2 = Intent(context, SplashActivity::class.java)
                    intent2.putExtra("ID", id)
                    intent2.putExtra("NOTI_ID", curIdx)
                    val contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent5 = Intent(context, MarkFinishReceiver::class.java)
                    intent5.putExtra("ID", id)
                    intent5.putExtra("NOTI_ID", curIdx)
                    val finishIntent = PendingIntent.getBroadcast(context, id, intent5, PendingIntent.FLAG_UPDATE_CURRENT)
                    val intent6 = Intent(context, SetReadReceiver::class.java)
                    intent6.putExtra("NOTI_ID", curIdx)
                    intent6.putExtra("CANCEL_ID", id + 693000)
                    // The mark-read request code is the fresh history index, so it does not
                    // collide with the finish or content intents that are keyed by item id.
                    val reminderIntent3 = PendingIntent.getBroadcast(context, curIdx, intent6, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentTitle(item.className)
                    builder.setContentText(context.getString(R.string.reminder_content_exam, item.homework_name, minute))
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setStyle(NotificationCompat.BigTextStyle())
                    builder.setSmallIcon(R.drawable.ic_test)
                    builder.addAction(R.drawable.ic_check, context.getString(R.string.mark_as_finish), finishIntent)
                    builder.addAction(R.drawable.ic_mark_as_read, context.getString(R.string.mark_as_read), reminderIntent3)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    // Same quiet-hours check again. A change to the window logic has to be made in
                    // all six branches.
                    if (sharedPreferences.getBoolean("dnd_time_check", false)) {
                        val check: Boolean = if (dndEndTime <= dndStartTime) {
                            (dndStartTime <= curTime && curTime <= 1440) || (curTime >= 0 && curTime <= dndEndTime)
                        } else {
                            !(curTime < dndStartTime || curTime > dndEndTime)
                        }
                        if (!check) {
                            // Uses the same id + 693000 scheme, so an exam reminder replaces any
                            // earlier notification still showing for this item.
                            nm.notify(id + 693000, builder.build())
                        }
                    } else {
                        nm.notify(id + 693000, builder.build())
                    }
                }
            }
        }
    }
}
