/*
 * Drives NavigationActivity's interstitial cycle: it flags a loaded ad, retries a failed load
 * after a delay, and on close opens the waiting screen and requests a new ad.
 */
package app.dashboard.listeners;

import app.common.AppConstants;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {
    public final NavigationActivity activity;
    
    public InterstitialAdListener(NavigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        activity.openPendingScreen();
        // Cleared so that open* calls start their screens directly until onAdLoaded fires for the
        // new ad.
        activity.adLoaded = false;
        activity.loadInterstitialAd();
        
    }
    
    @Override
    public void onAdFailedToLoad(int i) {
        // The retry is posted on the activity's handler, whose pending tasks onDestroy() removes.
        activity.handler.postDelayed(new InterstitialLoadTask(this), AppConstants.fullScreenDisplayTime);
    }
    
    @Override
    public void onAdLoaded() {
        activity.adLoaded=true;
    }
}
