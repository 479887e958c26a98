// Stand-in for OneSignal's notification payload: the fields NotificationExtenderService reads
// from the push intent.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title, body;
    // Null when the push carries no additional data.
    public JSONObject additionalData;
}
