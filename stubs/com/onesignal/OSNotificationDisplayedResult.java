// Stand-in for OneSignal's displayed-notification result: the id the notification was posted
// under.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
