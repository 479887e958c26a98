/*
 * Converts a MotionEvent's pointers into content-space points and measures how a one- or
 * two-finger gesture changed since it began. Each tracker wraps one event; on ACTION_DOWN it
 * stores a TouchSnapshot of the pointers in the static lastSnapshot, and it rebuilds that snapshot
 * whenever the pointer count changes. A caller can then ask lastSnapshot.getDelta(tracker) for the
 * center's translation, the rotation in degrees and the span ratio between the stored snapshot and
 * the current pointers. An optional pending point from setPendingPoint becomes the second point of
 * later snapshots and then serves as their center.
 */
package app.sticker;

import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchTracker {
    /**
     * Static, so the released flag and lastSnapshot are shared by every tracker and carry over
     * from one event's tracker to the next.
     */
    public static boolean released = false;
    public static TouchSnapshot lastSnapshot = null;
    public final MotionEvent event;
    public MotionEvent lastEvent = null;
    public final float offsetX;
    public final float offsetY;
    /**
     * Extra point set through setPendingPoint; later snapshots insert it at index 1.
     */
    public TouchPoint pendingPoint = null;
    public final float scale;
    /**
     * Set by refreshSnapshot; nothing in this class clears it, so after the first refresh every
     * setPendingPoint call rebuilds the snapshot.
     */
    public boolean needsRebuild = false;

    public MultiTouchTracker(MotionEvent motionEvent, float scale, float offsetX, float offsetY) {
        this.event = motionEvent;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Masking drops the pointer index bits.
        int action = this.event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            refreshSnapshot();
            MotionEvent previousEvent = this.lastEvent;
            // lastEvent starts null in each new tracker, so on ACTION_DOWN this branch always
            // stores the event and clears released.
            if (previousEvent == null || !previousEvent.equals(motionEvent)) {
                this.lastEvent = motionEvent;
                this.released = false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            this.released = true;
        }
        // Rebuild the snapshot when its pointer count no longer matches the event.
        TouchSnapshot touchSnapshot = this.lastSnapshot;
        if (touchSnapshot != null) {
            // A snapshot holding a pending point counts as one pointer; a stored one-finger
            // snapshot meeting a two-finger event is rebuilt.
            if ((!touchSnapshot.hasPendingPoint ? touchSnapshot.points.size() : 1) != this.getPointerCount()) {
                refreshSnapshot();
            }
        }

    }

    public final int getPointerCount() {
        return this.event.getPointerCount();
    }

    /**
     * Maps to content coordinates: x 200 with scale 2 and offsetX 10 gives 200 / 2 - 10 = 90.
     */
    public float getScaledX(int i) {
        return (this.event.getX(i) / this.scale) - this.offsetX;
    }

    public float getScaledY(int i) {
        return (this.event.getY(i) / this.scale) - this.offsetY;
    }

    public final void refreshSnapshot() {
        this.lastSnapshot = new TouchSnapshot(this);
        this.needsRebuild = true;
    }

    /**
     * The snapshot stores this object itself, so getCenter returns the same instance while it is
     * pending.
     */
    public void setPendingPoint(float x, float y) {
        this.pendingPoint = new TouchPoint(x, y, null);
        if (this.needsRebuild) {
            refreshSnapshot();
        }
    }

    public static class GestureDelta {
        public final float rotation;
        public final float scaleFactor;
        public final float translateX;
        public final float translateY;

        public GestureDelta(float spanDelta, float rotation, float translateX, float translateY, float scaleFactor, ConstructorMarker constructorMarker) {
            this.rotation = rotation;
            this.translateX = translateX;
            this.translateY = translateY;
            this.scaleFactor = scaleFactor;
        }
    }

    private static class TouchPoint {
        public float x;
        public float y;

        public TouchPoint(float x, float y, ConstructorMarker constructorMarker) {
            this.x = x;
            this.y = y;
        }

        public TouchPoint(ConstructorMarker constructorMarker) {
            this.x = 0.0f;
            this.y = 0.0f;
        }

        public TouchPoint() {
        }
    }

    public static class TouchSnapshot {
        public final boolean hasPendingPoint;
        public final List<TouchPoint> points;

        /**
         * The list starts empty, so each pointer gets a new TouchPoint with its scaled position,
         * in pointer-index order.
         */
        public TouchSnapshot(MultiTouchTracker tracker) {
            this.points = new ArrayList();
            int pointerCount = tracker.getPointerCount();
            boolean z = false;
            for (int i = 0; i < pointerCount; i++) {
                TouchPoint touchPoint = this.points.size() > i ? this.points.get(i) : null;
                if (touchPoint == null) {
                    touchPoint = new TouchPoint(null);
                    this.points.add(touchPoint);
                }
                float scaledX = tracker.getScaledX(i);
                float scaledY = tracker.getScaledY(i);
                touchPoint.x = scaledX;
                touchPoint.y = scaledY;
            }
            if (tracker.pendingPoint != null) {
                z = true;
            }
            this.hasPendingPoint = z;
            if (z) {
                // Index 1 needs at least one pointer; with one finger the list becomes finger then
                // pending point, so span and angle measure between those two.
                this.points.add(1, tracker.pendingPoint);
            }
        }

        // Change from this snapshot to the tracker's current pointers.
        public final GestureDelta getDelta(MultiTouchTracker tracker) {
            TouchSnapshot current = new TouchSnapshot(tracker);
            TouchPoint previousCenter = getCenter();
            TouchPoint currentCenter = current.getCenter();
            // scaleFactor is the span ratio, so fingers moving from 100 to 150 apart give 1.5;
            // rotation is a plain difference, so 350 to 10 degrees gives -340, not 20.
            return new GestureDelta(current.getSpan() - getSpan(), current.getAngle() - getAngle(), currentCenter.x - previousCenter.x, currentCenter.y - previousCenter.y, current.getSpan() / getSpan(), null);
        }

        /**
         * The center is the pending point when present, the midpoint of exactly two pointers, or
         * else a copy of the first pointer.
         */
        public final TouchPoint getCenter() {
            if (this.hasPendingPoint) {
                return this.points.get(1);
            }
            if (this.points.size() == 2) {
                TouchPoint touchPoint = this.points.get(0);
                TouchPoint touchPoint2 = this.points.get(1);
                // RectF's centerX and centerY average the edges even when unsorted, so (0,0) and
                // (4,2) give (2,1).
                RectF rectF = new RectF(touchPoint.x, touchPoint.y, touchPoint2.x, touchPoint2.y);
                return new TouchPoint(rectF.centerX(), rectF.centerY(), null);
            }
            TouchPoint touchPoint3 = this.points.get(0);
            return new TouchPoint(touchPoint3.x, touchPoint3.y, null);
        }

        public final float getSpan() {
            if (this.points.size() == 2) {
                TouchPoint touchPoint = this.points.get(0);
                TouchPoint touchPoint2 = this.points.get(1);
                double d = (double) (((touchPoint.x - touchPoint2.x) * (((touchPoint.x - touchPoint2.x))) + (((touchPoint.y - touchPoint2.y)) * (((touchPoint.y - touchPoint2.y))))));
                // The floor of 1 keeps getDelta's ratio from dividing by zero when two fingers
                // coincide; (0,0) and (3,4) give 5.
                return Math.max((float) Math.sqrt(d), 1.0f);
            }
            return 1.0f;
        }

        public final float getAngle() {
            if (this.points.size() != 2) {
                return 0.0f;
            }
            TouchPoint touchPoint = this.points.get(0);
            TouchPoint touchPoint2 = this.points.get(1);
            // Angle of the first point minus the second, moved into 0 to 360: (0,0) and (1,1) give
            // -135, reported as 225.
            float degrees = (float) Math.toDegrees(Math.atan2((double) (touchPoint.y - touchPoint2.y), (double) (touchPoint.x - touchPoint2.x)));
            return degrees < 0.0f ? degrees + 360.0f : degrees;
        }


    }
}
