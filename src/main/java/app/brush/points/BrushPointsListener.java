/*
 * Receives the full set of points a custom brush collects once a stroke ends, through the brush's
 * draw-finished callback.
 */
package app.brush.points;

import android.graphics.PointF;

import com.brilevel.photoeditor.neonview.utils.CustomBrush;

import java.util.Set;

public class BrushPointsListener implements CustomBrush.DrawFinishedListener {
    public BrushPointsListener(CustomBrush brush) {
    }

    @Override
    public void onDrawFinished(Set<PointF> allPoints) {
    }
}
