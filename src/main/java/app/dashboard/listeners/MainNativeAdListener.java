package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

import d.d.b.a.a.b_2;

/**
 * Native ad callbacks for MainActivity; the ad container becomes visible only from d().
 */
public class MainNativeAdListener extends b_2 {
    public final MainActivity activity;
    
    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Called when an ad request failed.
     */
    public void a(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
    
    /**
     * Called when an ad is loaded.
     */
    @Override
    public void d() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
