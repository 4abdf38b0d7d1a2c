/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived takes the
 * JSON string stored under the "notification" data key and passes it to readMessage. readMessage
 * copies its fields into this service's properties and then calls sendNotification, which reads
 * only those properties, so they must be filled first. sendNotification may download an image with
 * Glide, then posts a notification that opens MainActivity.
 */
package com.soltavel.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soltavel.android.ui.activities.MainActivity
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set from message_id before each post. It is used as both the notification id and the
     * PendingIntent request code.
     */
    private var NOTIFICATION_ID = 101
    var title = ""
    var message = ""
    var id = ""
    var type = ""
    var image_url = ""
    var message_id = ""

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A payload with no "notification" entry carries nothing to show, so it is skipped.
        val payload = remoteMessage.data["notification"] ?: return
        readMessage(payload)
    }

    fun readMessage(data: String) {
        val mJsonObject: JSONObject = JSONObject(data)
        Log.i(TAG, "readMessage: === json object== $mJsonObject")

        // getString throws JSONException when a key is missing, and nothing here catches it, so a
        // message that lacks any of these five keys is never shown.
        message = mJsonObject.getString("body")
        title = mJsonObject.getString("title")

        type = mJsonObject.getString("type")
        image_url = mJsonObject.getString("image_url")
        id = mJsonObject.getString("content_id")
        // A random number from 0 to 10 inclusive. When two messages draw the same number, for
        // example 4 and 4, the second notification replaces the first.
        message_id = (0..10).random().toString()


        sendNotification()
    }

    private fun sendNotification() {

        try {
            var bitmap: Bitmap? = null
            var myFutureTarget: FutureTarget<Bitmap>? = null
            val size = image_url.length

            // An empty image_url skips the download, so bitmap stays null.
            if (size > 0) {
                myFutureTarget = Glide.with(this)
                    .asBitmap()
                    .load(image_url)
                    .submit()
                // get() blocks until the image loads. A failed load leaves bitmap null, and the
                // notification is posted without the picture.
                bitmap = try {
                    myFutureTarget.get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Glide.with(this).clear(myFutureTarget)
                    null
                }
            }
            // message_id always holds a decimal number written by readMessage, so toInt gets a
            // valid value.
            NOTIFICATION_ID = message_id.toInt()

            val mIntent = Intent(this, MainActivity::class.java)
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mIntent.putExtra("NotificationType", type)
            mIntent.putExtra("from_notification", true)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Each notification id gives a different request code, so intents for different
            // notifications are kept apart instead of sharing one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                this, NOTIFICATION_ID, mIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // The app name is used as both the channel id and the channel name.
            val CHANNEL_ID = getString(R.string.app_name)

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icon_logo))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // A loaded image replaces the BigTextStyle and the logo large icon that were set
            // above.
            if (bitmap != null) {
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                )
                notificationBuilder.setLargeIcon(bitmap)
                Glide.with(this).clear(myFutureTarget)
            }

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
