/*
 * Removes one stored item when this broadcast arrives. It reads the "ID" extra and deletes that
 * row through AssistDbHelper, then cancels the five TimeReceiver alarms tied to the id. Last, it
 * removes the item's notification, whose id is the item id plus 693000.
 */
package net.zalnovan.sogangassist.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.data.database.AssistDbHelper

/**
 * Deletes the item with the given id, cancels its alarms and its notification.
 */
class DeleteMissReceiver : BroadcastReceiver() {
    /**
     * These three fields are set at the start of each onReceive, so they can only be used after
     * that point.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var dbHelper: AssistDbHelper
    lateinit var alarmManager: AlarmManager

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        dbHelper = AssistDbHelper(context, "SogangLMSAssistData.db", 2)
        // A missing extra gives -1, and that value is then used for the delete, the request codes
        // and the notification id.
        val _id = intent.getIntExtra("ID", -1)
        dbHelper.deleteData(_id)
        for (i in 0..4) {
            val intent_time = Intent(context, TimeReceiver::class.java)
            intent_time.putExtra("ID", _id)
            // Each request code must match the one its alarm was set with, so for id 7 and i from
            // 0 to 4 the codes are 701 to 705. Extras are not part of PendingIntent matching: the
            // target component and the request code decide which alarm is cancelled.
            val pendingIntent = PendingIntent.getBroadcast(context,
                (_id.toLong() * 100 + 1 + i).toInt(), intent_time, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.cancel(pendingIntent)
        }
        // manually cancel notification
        notificationManager.cancel(_id + 693000)
    }
}
