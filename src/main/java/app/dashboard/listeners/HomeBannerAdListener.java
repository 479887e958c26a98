package app.dashboard.listeners;

import android.view.View;

import app.common.AppConstants;
import com.brilevel.photoeditor.dashboard.HomeActivity;

import d.d.b.a.a.b_2;

/**
 * Banner callbacks for HomeActivity; the banner view becomes visible only from d().
 */
public class HomeBannerAdListener extends b_2 {
    public final HomeActivity activity;
    
    public HomeBannerAdListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a() {
    }
    
    @Override
    public void a(int i) {
        // Calls loadAd again after AppConstants.fullScreenDisplayTime milliseconds, on the
        // activity's handler2.
        activity.handler2.postDelayed(new HomeBannerRetryTask(this), AppConstants.fullScreenDisplayTime);
    }
    
    @Override
    public void c() {
        
    }
    
    @Override
    public void d() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void e() {
        
    }
}
