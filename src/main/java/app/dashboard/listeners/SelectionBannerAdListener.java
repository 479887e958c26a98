package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;

import d.d.b.a.a.b_2;

/**
 * Banner callbacks for ImageSelectionActivity: failures only log, and the banner becomes visible
 * from d().
 */
public class SelectionBannerAdListener extends b_2 {
    public final ImageSelectionActivity activity;
    
    public SelectionBannerAdListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }
    
    public void a(int errorCode) {
        Log.e("SelectImageActivity", "Banner Ad Failed - " + errorCode);
    }
    
    @Override
    public void d() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
