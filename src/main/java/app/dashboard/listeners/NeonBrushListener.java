/*
 * When a brush stroke finishes, reruns segmentation on the effect's brushBitmap using that
 * stroke's point set. The NeonEffect is reached through the init task that registered this
 * listener, and its current front and back bitmaps are read at callback time.
 */
package app.dashboard.listeners;

import android.graphics.PointF;

import com.brilevel.photoeditor.dashboard.NeonEffect;
import com.brilevel.photoeditor.neonview.utils.CustomBrush;

import java.util.Set;

public class NeonBrushListener
    implements CustomBrush.DrawFinishedListener
{
    public final NeonEffectInitTask owner;

    public NeonBrushListener(NeonEffectInitTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDrawFinished(Set<PointF> points)
    {
        NeonEffect effect = owner.effect;

        effect.runSegmentation(
            effect.brushBitmap,
            points,
            effect.frontBitmap,
            effect.backBitmap
        );
    }
}
