/*
 * Ad listener for the neon effect screen. Its only change to the ad view is switching it to
 * visible; nothing here hides it again.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the ad view visible. onAdFailedToLoad(int) ignores the error code.
 */
public class NeonEffectAdListener extends AdListener
{
    public final NeonEffect effect;

    public NeonEffectAdListener(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    public void onAdLoaded() {
        effect.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
