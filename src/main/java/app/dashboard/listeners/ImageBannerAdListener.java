/*
 * Banner ad callbacks for ImageDisplayActivity whose success and failure handlers change no view,
 * so the banner's visibility is not set from here.
 */
package app.dashboard.listeners;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

import com.google.android.gms.ads.AdListener;

public class ImageBannerAdListener extends AdListener {
    public ImageBannerAdListener(ImageDisplayActivity imageDisplayActivity) {
    }
    
    @Override
    public void onAdFailedToLoad(int i) {
    }
    
    @Override
    public void onAdLoaded() {
    }
}
