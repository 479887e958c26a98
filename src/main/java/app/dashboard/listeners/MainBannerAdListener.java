package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

import d.d.b.a.a.b_2;

/**
 * Banner callbacks for MainActivity: failures only log, and the banner becomes visible from d().
 */
public class MainBannerAdListener extends b_2 {
    public final MainActivity activity;
    
    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
    
    public void a(int errorCode) {
        Log.e("MainActivity", "Banner Ad Failed - " + errorCode);
    }
    
    @Override
    public void d() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
