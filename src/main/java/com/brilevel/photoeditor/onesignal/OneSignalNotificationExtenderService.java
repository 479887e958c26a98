/*
 * Intercepts incoming OneSignal pushes and rebuilds them as big-picture notifications when the
 * payload's additional data names an image. onNotificationProcessing reads the image, title and
 * message keys, downloads the image through downloadBitmap and, when that succeeds, displays a
 * notification whose style carries the picture, title and message. Without a picture it returns
 * false, which leaves display to OneSignal's default handling. Any exception along the way,
 * including missing additional data, leads to a plain notification with the app icon instead.
 */
package com.brilevel.photoeditor.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brilevel.photoeditor.R;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OneSignalNotificationExtenderService extends NotificationExtenderService {
    public String imageUrl;
    public Bitmap bitmap;
    public String title, message;

    /**
     * Performs a blocking HTTP request and decodes the body. Any exception is logged and gives
     * null, and a body that cannot be decoded also yields null.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            URL urlConnection = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            connection.disconnect();
            return myBitmap;
        } catch (Exception e) {
            Log.e("Exception --- ", e + "");
            return null;

        }
    }

    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult oSNotificationReceivedResult) {

        OSNotificationPayload notification = oSNotificationReceivedResult.payload;
        JSONObject data = notification.additionalData;

        try {
            // Cleared on every push so that an image from an earlier push is never reused.
            bitmap = null;
            // When the push has no additional data, data is null and the resulting exception sends
            // control to the catch block's plain notification.
            if (data.has("image")) {
                imageUrl = data.getString("image");
                bitmap = downloadBitmap(imageUrl);
            }


            // Both title and message fall back to the standard payload fields when the additional
            // data lacks them.
            if (data.has("title")) {
                title = data.getString("title");
            } else
                title = oSNotificationReceivedResult.payload.title;

            if (data.has("message")) {
                message = data.getString("message");
            } else
                message = oSNotificationReceivedResult.payload.body;


            // Without a picture, no notification is built here.
            if (bitmap == null) {
                return false;
            } else {
                NotificationExtenderService.OverrideSettings builder = new NotificationExtenderService.OverrideSettings();
                /* Send the notification and get back the displayed result with its id */
                builder.extender = notificationBuilder -> {
                    /* Modify your notification in here */
                    /* Sets the title */
                    notificationBuilder.setContentTitle(getString(R.string.app_name));

                    /* Sets the body */
                    notificationBuilder.setContentText(oSNotificationReceivedResult.payload.body);

                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle(title);
                    style.setSummaryText(message);
                    style.bigPicture(bitmap);


                    /* Some additional modifications */
                    notificationBuilder.setStyle(style);

                    return notificationBuilder;
                };

                OSNotificationDisplayedResult osSignalNotification = displayNotification(builder);
                Log.e("OneSignalExample", "Notification displayed with id: " + osSignalNotification.androidNotificationId);

            }


        } catch (Exception e) {
            // This fallback swaps the roles, using the payload body as the title and the app name
            // as the text, and it shows no picture.
            NotificationExtenderService.OverrideSettings builder = new NotificationExtenderService.OverrideSettings();
            builder.extender = notificationBuilder -> {
                /* Modify your notification in here */
                    /* Sets the title */
                notificationBuilder.setContentTitle(oSNotificationReceivedResult.payload.body);

                    /* Sets the body */
                notificationBuilder.setContentText(getString(R.string.app_name));

                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                return notificationBuilder;
            };
            OSNotificationDisplayedResult osSignalNotification = displayNotification(builder);
            Log.e("OneSignalExample", "Notification displayed with id: " + osSignalNotification.androidNotificationId);
        }

        // Reached after a picture notification or the fallback, telling OneSignal the push was
        // handled here.
        return true;
    }
}
