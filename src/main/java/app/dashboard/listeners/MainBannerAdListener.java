package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Banner callbacks for MainActivity: failures only log, and the banner becomes visible from onAdLoaded().
 */
public class MainBannerAdListener extends AdListener {
    public final MainActivity activity;
    
    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
    
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "Banner Ad Failed - " + errorCode);
    }
    
    @Override
    public void onAdLoaded() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
