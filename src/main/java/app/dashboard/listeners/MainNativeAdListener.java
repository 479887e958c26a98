package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Native ad callbacks for MainActivity; the ad container becomes visible only from onAdLoaded().
 */
public class MainNativeAdListener extends AdListener {
    public final MainActivity activity;
    
    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Called when an ad request failed.
     */
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
    
    /**
     * Called when an ad is loaded.
     */
    @Override
    public void onAdLoaded() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
