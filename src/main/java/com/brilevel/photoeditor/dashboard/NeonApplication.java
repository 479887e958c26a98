package com.brilevel.photoeditor.dashboard;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brilevel.photoeditor.R;

import d.d.b.a.a.i_2;
import d.f.Sa;

public class NeonApplication extends Application {

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity, with the admob_app_id string resource.
        i_2.a(this, getString(R.string.admob_app_id));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics collection is switched on at every launch.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Sa.b_2 builder =
                Sa.e(this);
        builder.a(Sa.j.Notification);

        builder.a(true);

        builder.a();
    }
}
