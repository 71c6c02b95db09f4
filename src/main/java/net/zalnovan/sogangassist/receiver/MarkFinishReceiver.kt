package net.zalnovan.sogangassist.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.data.database.AssistDbHelper
import app.core.data.database.ItemDao

/**
 * The "mark as finished" action of a TimeReceiver notification: marks the event (ID) finished and
 * its history entry (NOTI_ID) read, then cancels the notification.
 */
class MarkFinishReceiver : BroadcastReceiver() {
    lateinit var notificationManager: NotificationManager
    lateinit var dbHelper: AssistDbHelper
    lateinit var notiDBHelper: ItemDao

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        dbHelper = AssistDbHelper(context, "SogangLMSAssistData.db", 2)
        notiDBHelper = ItemDao(context, "SogangLMSAssistNotification.db", 3)
        val eventId = intent.getIntExtra("ID", -1)
        val notiId = intent.getIntExtra("NOTI_ID", -1)
        val item = dbHelper.getDataById(eventId)
        if (item != null) {
            item.isFinished = true
            dbHelper.updateEvent(item)
        }
        val slot = notiDBHelper.getItemById(notiId)
        if (slot != null) {
            slot.isRead = true
            notiDBHelper.updateExamSlot(slot)
        }
        // TimeReceiver posts the event's notification under id + 693000.
        notificationManager.cancel(eventId + 693000)
    }
}
