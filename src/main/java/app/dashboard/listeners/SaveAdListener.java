package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.SaveActivity;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the banner visible. A failure only logs the error code and leaves visibility
 * unchanged.
 */
public class SaveAdListener extends AdListener
{
    public final SaveActivity activity;

    public SaveAdListener(SaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        Log.e("SaveActivity", "Banner Ad Failed - " + errorCode);
    }
}
