/*
 * Runs once when the app process starts, before any activity: it starts the mobile ads SDK with
 * the app ID resource, turns analytics collection on, and configures and then starts OneSignal
 * push notifications.
 */
package com.brilevel.photoeditor.dashboard;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brilevel.photoeditor.R;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class NeonApplication extends Application {

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        OneSignal.Builder builder =
                OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);

        builder.unsubscribeWhenNotificationsAreDisabled(true);

        // init comes last so that the display option and the unsubscribe option set above apply to
        // the started session.
        builder.init();
    }
}
