package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.MyCreationActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded() changes anything, making the banner view visible. The remaining overrides,
 * including onAdFailedToLoad(int), do nothing.
 */
public class MyCreationAdListener extends AdListener
{
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
