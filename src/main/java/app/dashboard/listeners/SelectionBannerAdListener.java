/*
 * Holds the ImageSelectionActivity whose bannerView it reveals; the error handler writes the ad
 * error code to the Android log and leaves the view as it was.
 */
package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Banner callbacks for ImageSelectionActivity: failures only log, and the banner becomes visible
 * from onAdLoaded().
 */
public class SelectionBannerAdListener extends AdListener {
    public final ImageSelectionActivity activity;
    
    public SelectionBannerAdListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }
    
    public void onAdFailedToLoad(int errorCode) {
        Log.e("SelectImageActivity", "Banner Ad Failed - " + errorCode);
    }
    
    @Override
    public void onAdLoaded() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
