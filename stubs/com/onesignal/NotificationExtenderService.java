/*
 * Stand-in for OneSignal's NotificationExtenderService: the Service a push is handed to.
 * The push arrives as the start intent's string extras:
 *   "title"          - the notification title
 *   "body"           - the notification text
 *   "additionalData" - the push's custom data as a JSON object string, e.g. {"image":"http://..."}
 *                      (absent or not a JSON object: additionalData is null)
 * onStartCommand reads them into an OSNotificationPayload, calls onNotificationProcessing on the
 * calling thread, shows the default notification (title, body) when that returns false, and
 * stops the service.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {
    static final String CHANNEL_ID = "push";
    private static int lastNotificationId;

    private OSNotificationPayload currentPayload;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    // Returns true when it has shown the notification itself (or wants none shown).
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult result);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            OSNotificationPayload payload = new OSNotificationPayload();
            payload.title = intent.getStringExtra("title");
            payload.body = intent.getStringExtra("body");
            String data = intent.getStringExtra("additionalData");
            if (data != null) {
                try {
                    payload.additionalData = new JSONObject(data);
                } catch (JSONException e) {
                    // Not a JSON object: the push has no additional data.
                }
            }
            currentPayload = payload;
            OSNotificationReceivedResult result = new OSNotificationReceivedResult();
            result.payload = payload;
            if (!onNotificationProcessing(result)) {
                displayNotification(new OverrideSettings());
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    // Builds the notification of the push being processed, lets the extender change it, and
    // posts it under a new id.
    protected OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setAutoCancel(true);
        if (currentPayload != null) {
            builder.setContentTitle(currentPayload.title).setContentText(currentPayload.body);
        }
        if (overrideSettings != null && overrideSettings.extender != null) {
            builder = overrideSettings.extender.extend(builder);
        }
        OSNotificationDisplayedResult result = new OSNotificationDisplayedResult();
        result.androidNotificationId = ++lastNotificationId;
        manager.notify(result.androidNotificationId, builder.build());
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
