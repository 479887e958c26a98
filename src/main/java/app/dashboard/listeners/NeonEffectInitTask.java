/*
 * Runnable that prepares the neon brush screen. It clears the static touch points, loads the
 * original bitmap into brushBitmap, and installs a new BrushHelper plus a NeonBrushListener for
 * finished strokes. It then shows the bitmap and runs a first segmentation with an empty point
 * set.
 */
package app.dashboard.listeners;

import android.graphics.PointF;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import app.brush.BrushHelper;

import java.util.HashSet;

public class NeonEffectInitTask implements Runnable
{
    public final NeonEffect effect;

    public NeonEffectInitTask(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    public void run()
    {
        NeonEffect.touchPoints.clear();
        effect.brushBitmap = NeonEffect.getOriginalBitmap(
            effect
        );

        effect.brushHelper = new BrushHelper();
        effect.brushView.setDrawFinishedListener(
            new NeonBrushListener(this)
        );

        // The helper and listener are installed before this check, so they exist even when no
        // bitmap loads.
        if (effect.brushBitmap == null)
        {
            return;
        }

        effect.brushView.setImageBitmap(
            effect.brushBitmap
        );

        effect.runSegmentation(
            effect.brushBitmap,
            new HashSet<PointF>(),
            effect.frontBitmap,
            effect.backBitmap
        );

        effect.brushView.setGravity(4);
    }
}
