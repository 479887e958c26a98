package app.dashboard.listeners;

import android.view.View;

import app.common.AppConstants;
import com.brilevel.photoeditor.dashboard.HomeActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Banner callbacks for HomeActivity; the banner view becomes visible only from onAdLoaded().
 */
public class HomeBannerAdListener extends AdListener {
    public final HomeActivity activity;
    
    public HomeBannerAdListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
    }
    
    @Override
    public void onAdFailedToLoad(int i) {
        // Calls loadAd again after AppConstants.fullScreenDisplayTime milliseconds, on the
        // activity's bannerHandler.
        activity.bannerHandler.postDelayed(new HomeBannerRetryTask(this), AppConstants.fullScreenDisplayTime);
    }
    
    @Override
    public void onAdLeftApplication() {
        
    }
    
    @Override
    public void onAdLoaded() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAdOpened() {
        
    }
}
