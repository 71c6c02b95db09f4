package net.zalnovan.sogangassist.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.data.database.ItemDao

/**
 * The "mark as read" action of a TimeReceiver notification: marks the history entry (NOTI_ID)
 * read and cancels the notification CANCEL_ID.
 */
class SetReadReceiver : BroadcastReceiver() {
    lateinit var notificationManager: NotificationManager
    lateinit var notiDBHelper: ItemDao

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notiDBHelper = ItemDao(context, "SogangLMSAssistNotification.db", 3)
        val notiId = intent.getIntExtra("NOTI_ID", -1)
        val cancelId = intent.getIntExtra("CANCEL_ID", -1)
        val slot = notiDBHelper.getItemById(notiId)
        if (slot != null) {
            slot.isRead = true
            notiDBHelper.updateExamSlot(slot)
        }
        notificationManager.cancel(cancelId)
    }
}
