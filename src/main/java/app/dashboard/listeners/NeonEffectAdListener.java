package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import d.d.b.a.a.b_2;

/**
 * d() makes the ad container visible. a(int) ignores the error code.
 */
public class NeonEffectAdListener extends b_2
{
    public final NeonEffect effect;

    public NeonEffectAdListener(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    public void d() {
        effect.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int errorCode) {
    }
}
