package app.dashboard.listeners;

import app.common.AppConstants;

import d.d.b.a.a.b_2;

/**
 * Interstitial callbacks for NavigationActivity; they keep its adLoaded flag and pending
 * navigation in step.
 */
public class InterstitialAdListener extends b_2 {
    public final NavigationActivity activity;
    
    public InterstitialAdListener(NavigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a() {
        // Opens the pending screen first, then clears the flag so no open* method reuses this ad
        // before a new one reports loaded.
        activity.openPendingScreen();
        activity.adLoaded = false;
        activity.loadInterstitialAd();
        
    }
    
    @Override
    public void a(int i) {
        // Waits AppConstants.fullScreenDisplayTime milliseconds before loading again, on the
        // activity's handler.
        activity.handler.postDelayed(new InterstitialLoadTask(this), AppConstants.fullScreenDisplayTime);
    }
    
    @Override
    public void d() {
        activity.adLoaded=true;
    }
}
