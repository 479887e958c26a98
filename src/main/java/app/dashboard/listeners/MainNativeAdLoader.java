/*
 * Receives a loaded unified native ad for MainActivity, stores it on the activity, fills a newly
 * inflated native ad layout with it, and makes that layout the only child of the ad container.
 */
package app.dashboard.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.dashboard.MainActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MainNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    public final MainActivity activity;
    
    public MainNativeAdLoader(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        activity.populateNativeAd(activity.nativeAd, adView);
        // Clearing first means each new ad replaces the earlier view instead of stacking beside
        // it.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }
}
