/*
 * Click listener that calls finish() on the NeonEffect, with no save or confirmation step first.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

public class NeonEffectFinishClickListener implements View.OnClickListener
{
    public final NeonEffect effect;

    public NeonEffectFinishClickListener(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    public void onClick(View v)
    {
        effect.finish();
    }
}
