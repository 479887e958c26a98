/*
 * Builds one set holding a filled circle of the given radius around every input point, merging all
 * the circles; it runs through Callable on whichever thread calls it and leaves the input set
 * unchanged.
 */
package app.brush.points;

import android.graphics.PointF;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public class CirclePointsTask implements Callable {
    public final Set<PointF> points;
    public final int radius;
    public CirclePointsTask(Set<PointF> points, int radius) {
        this.points = points;
        this.radius = radius;
    }

    // Fills a circle around each point by mirroring the points of its lower-left quadrant.
    @Override
    public Object call() {
        Set hashSet = new HashSet();
        for (PointF point : points) {
            float x = point.x;
            float y = point.y;
            int r = radius;
            for (float px = ((float) (-r)) + x; px <= x; px += 1.0f) {
                float py = ((float) (-radius)) + y;
                while (py <= y) {
                    float dx = px - x;
                    float dy = py - y;
                    // Radius 1 around (5,5) keeps the offsets (-1,0), (0,-1) and (0,0), whose
                    // mirrors give (4,5), (6,5), (5,4), (5,6) and (5,5); the corner (4,4) fails
                    // because 1 + 1 > 1.
                    if ((dx * dx) + (dy * dy) <= ((float) (radius * radius))) {
                        float mirroredY = y - dy;
                        float mirroredX = x - dx;
                        // Mirrors on the axes repeat points and nearby circles overlap; HashSet
                        // drops those repeats through PointF equality, and radius 0 yields each
                        // point alone.
                        hashSet.add(new PointF(px, py));
                        hashSet.add(new PointF(px, mirroredY));
                        hashSet.add(new PointF(mirroredX, py));
                        hashSet.add(new PointF(mirroredX, mirroredY));
                    }
                    py += 1.0f;
                }
            }
        }
        return hashSet;
    }
}
