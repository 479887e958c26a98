/*
 * Lets the user paint a translucent stroke over the view's bitmap while a circular magnifier
 * (loupe) follows the finger. onTouchEvent records each touch, extends strokePath in view
 * coordinates and, on ACTION_DOWN, copies the drawable's bitmap into zoomBitmap with zoomCanvas
 * drawing onto it. onDraw maps the touch into bitmap pixels, extends linePath, resamples it into
 * sampledPoints, paints it onto the copy and draws the zoomed copy clipped to a circle. On
 * ACTION_UP or ACTION_CANCEL the paths are reset and the sampled point set goes to the listener.
 * setGravity and setRadius set the offsets that place the loupe relative to the finger.
 */
package com.brilevel.photoeditor.neonview.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.brush.points.BrushPointsListener;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("AppCompatCustomView")
public class CustomBrush extends ImageView {
    /**
     * Replaced by setDrawFinishedListener; onTouchEvent calls it once at the end of every gesture.
     */
    public DrawFinishedListener listener = new BrushPointsListener(this);
    public Canvas zoomCanvas;
    public Bitmap zoomBitmap;
    /**
     * Set only by invalidateDrawable when the drawable is a BitmapDrawable; onDraw shows the loupe
     * only after that.
     */
    public boolean hasBitmap = false;
    /**
     * Makes sure linePath gets a moveTo before its first lineTo; cleared when a gesture ends.
     */
    public boolean pathStarted = false;
    /**
     * linePath is in bitmap pixels and is drawn on zoomCanvas, while strokePath is in view
     * coordinates and is drawn on the view's canvas.
     */
    public Path linePath = new Path();
    public Path strokePath = new Path();
    public int brushRadius = 14;
    public float touchX;
    public float touchY;
    /**
     * Loupe center, which is the touch point shifted by offsetX and offsetY.
     */
    public float centerX;
    public float centerY;
    public boolean isDown = false;
    public Paint circlePaint;
    public Paint strokePaint;
    public Paint highlightPaint;
    public Matrix zoomMatrix = new Matrix();
    /**
     * View-space rectangle of the displayed image, used to convert touch coordinates into bitmap
     * pixels.
     */
    public RectF imageBounds = new RectF();
    public int loupeRadius;
    public int zoomFactor = 2;
    // low nibble: vertical position (4 top, 2 center, 1 bottom), high nibble: horizontal position (64 left, 32 center, 16 right)
    public int gravity = 68;
    public boolean isDrawing = false;
    public Path clipPath = new Path();
    public int horizontalMargin;
    public int verticalMargin;
    /**
     * offsetX and offsetY stay 0 until setGravity or setRadius runs, so the default gravity value
     * on its own does not move the loupe.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * True for the current event when the loupe was moved below the finger because it would have
     * gone past the top edge.
     */
    public boolean adjusted = false;


    public CustomBrush(Context context) {
        this(context, null);
    }

    public CustomBrush(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before API 18, Canvas.clipPath with a path is not supported under hardware acceleration,
        // so the view falls back to software drawing.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        circlePaint = new Paint();
        // The 20dp stroke draws the loupe's ring and the brush marker.
        circlePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAlpha(127);

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#123456"));
        strokePaint.setAntiAlias(true);
        // This is raw pixels, but setBrushRadius scales by screen density, so the width changes
        // once that setter is called.
        strokePaint.setStrokeWidth(brushRadius * 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAlpha(127);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#789456"));
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(brushRadius * 2);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setAlpha(127);

        // The loupe radius is 70dp and both margins are 15dp, all converted to pixels for this
        // screen.
        loupeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        verticalMargin = horizontalMargin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isDrawing) {
            // zoomBitmap and zoomCanvas exist only after the first ACTION_DOWN.
            if (zoomCanvas != null && zoomBitmap != null) {
                canvas.drawPath(strokePath, highlightPaint);
                // map touch to bitmap -> for exact coordinates on bitmap
                float x = touchX * (((float) zoomBitmap.getWidth()) / (imageBounds.right - imageBounds.left))
                        - imageBounds.left * (((float) zoomBitmap.getWidth()) / (imageBounds.right - imageBounds.left));

                float y = touchY * (((float) zoomBitmap.getHeight()) / (imageBounds.bottom - imageBounds.top))
                        - imageBounds.top * (((float) zoomBitmap.getHeight()) / (imageBounds.bottom - imageBounds.top));

                // A down event only moves to the point; later frames add line segments.
                if (isDown || !pathStarted) {
                    pathStarted = true;
                    // draw under finger
                    linePath.moveTo(x, y);
                }
                if (isDrawing && !isDown)
                    linePath.lineTo(x, y);
                // Resamples the whole path each frame, so sampledPoints always describes the full
                // stroke so far.
                samplePath(linePath);
                // apply the same stuff on the zoomCanvas -> draw the stroke on this canvas
                zoomCanvas.drawPath(linePath, strokePaint);

                if (hasBitmap == false) {
                    Log.w("LoupeView", "In order to get zoom in your images the src image should be a Bitmap");
                } else {
                    // save and restore keep the circular clip from affecting later drawing.
                    canvas.save();
                    clipPath.reset();
                    clipPath.addCircle(centerX, centerY, (float) loupeRadius, Path.Direction.CW);
                    canvas.clipPath(clipPath);
                    zoomMatrix.reset();
                    // Scales the bitmap first, then applies the image matrix that maps bitmap
                    // pixels to view space.
                    zoomMatrix.preScale(zoomFactor, zoomFactor);
                    zoomMatrix.postConcat(this.getImageMatrix());
                    float newX = touchX - imageBounds.left - offsetX;
                    float newY = touchY - imageBounds.top - offsetY;
                    // With zoomFactor 2, subtracting 3 * loupeRadius here shifts the zoomed image
                    // down by 3 * loupeRadius, which matches the loupe that onTouchEvent moved
                    // down.
                    if (adjusted)
                        newY = newY - 3 * loupeRadius;
                    // The translation pulls the touched pixel back under the loupe. With
                    // zoomFactor 2, an identity image matrix, left 0 and offsetX 0, touch x 200
                    // scales to 400 and moves back by 200.
                    zoomMatrix.postTranslate(-(newX * (zoomFactor - 1)), -(newY * (zoomFactor - 1)));
                    canvas.drawBitmap(zoomBitmap, zoomMatrix, null);
                    canvas.drawCircle(centerX, centerY, loupeRadius, circlePaint);
                    // The inner circle uses brushRadius in raw pixels, even though the stroke
                    // width is density-scaled.
                    canvas.drawCircle(centerX, centerY, brushRadius, circlePaint);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Receives the stroke's sampled points in bitmap pixels once the finger lifts or the gesture
     * is cancelled.
     */
    public interface DrawFinishedListener {

        public void onDrawFinished(Set<PointF> points);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Cleared on every event so that a flip from an earlier event does not carry over.
        adjusted = false;
        isDrawing = true;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isDrawing = false;
        }

        // adjust offsets: top and left offsets are negative values, bottom and right offsets are positive values
        this.centerX = event.getX() + offsetX;
        this.centerY = event.getY() + offsetY;
        // loupeRadius / 2 is integer division. Example: with radius 140, touch y 50 and offsetY
        // -205, centerY is -155, and since -155 - 70 < 0 it becomes -155 + 420 = 265.
        if (centerY - loupeRadius / 2 < 0) {
            centerY = centerY + 3 * loupeRadius;
            adjusted = true;
        }
        touchX = event.getX();
        touchY = event.getY();

        if (action == MotionEvent.ACTION_DOWN)
            isDown = true;
        else
            isDown = false;

        // The drawable must be a BitmapDrawable here. Each new gesture starts from a fresh copy of
        // the source bitmap.
        if (isDown) {

            strokePath.moveTo(event.getX(), event.getY());
            // create bitmap copy --> because you don't have the access to the canvas as long you don't create your own
            // canvas and copy the Bitmap!!
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();

            zoomBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // This stores the raw drawable bounds; the invalidateSelf call at the end of this
            // method maps them through the image matrix again.
            imageBounds.set(getDrawable().getBounds());
            zoomCanvas = new Canvas(zoomBitmap);
            zoomCanvas.drawBitmap(bitmap, 0, 0, null);

        }

        // add point
        if (isDrawing) {
            // A down event only moves strokePath to the point; every later event in the gesture
            // adds a segment.
            if (!isDown) {
                strokePath.lineTo(event.getX(), event.getY());
            }
        } else {
            // back to old progress
            strokePath.reset();
            linePath.reset();
            pathStarted = false;
            // A copy is passed because sampledPoints is cleared right after.
            listener.onDrawFinished(new HashSet<>(sampledPoints));
            sampledPoints.clear();
        }
        // invalidate the changed canvas
        this.invalidate();
        // invalidate the drawable
        getDrawable().invalidateSelf();
        // Consuming every event keeps the move, up and cancel events coming to this view.
        return true;
    }

    public void setBrushRadius(int radius) {
        brushRadius = radius;
        // densityDpi / 160 is the display density. With radius 14 at 480dpi, the scale is 3 and
        // the stroke width is 84.
        float scale = getContext().getResources().getDisplayMetrics().densityDpi / 160f;
        strokePaint.setStrokeWidth((brushRadius * 2) * scale);
        highlightPaint.setStrokeWidth((brushRadius * 2) * scale);
    }

    /**
     * Rebuilt from scratch by samplePath on every frame; coordinates are truncated to whole
     * pixels.
     */
    public Set<PointF> sampledPoints = new HashSet<PointF>();

    public void samplePath(Path path) {
        sampledPoints.clear();
// compute the path length
        PathMeasure pm = new PathMeasure(path, false);
        float length = pm.getLength();

// take a sample every sampleLength pixels
        int sampleLength = 2; // in pixel
        // A path 10 long gives 1 + 5 = 6 samples at distances 0, 2, 4, 6, 8 and 10; a zero-length
        // path gives 1 sample.
        int samples = 1 + (int) (length * (1 / (float) sampleLength));

        int i = 0;
        float pos[] = {0f, 0f};
// we take samples of the path
        while (i < samples) {
            // A tap gives one sample at distance 0; a path without a contour gives none.
            if (pm.getPosTan(i * length / Math.max(samples - 1, 1), pos, null))
                sampledPoints.add(new PointF((int) pos[0], (int) pos[1]));
            i++;
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Any other drawable type leaves hasBitmap and imageBounds unchanged.
        if (drawable instanceof BitmapDrawable) {
            hasBitmap = true;
            Matrix imageMatrix = this.getImageMatrix();
            imageBounds.set(drawable.getBounds());
            // Converts the drawable bounds into view coordinates so that they line up with touch
            // coordinates.
            imageMatrix.mapRect(imageBounds);
        }
        super.invalidateDrawable(drawable);
    }

    public void setDrawFinishedListener(DrawFinishedListener drawFinishedListener) {
        listener = drawFinishedListener;
    }

    /**
     * A nibble with any other value leaves that offset unchanged. With radius 140 and margin 30,
     * top gives offsetY -(30 + 140 + 35) = -205 and left gives offsetX -(30 + 70) = -100.
     */
    public void setGravity(int gravity) {
        if ((gravity & 0xf) == 4) {
            offsetY = -(verticalMargin + loupeRadius + loupeRadius / 4);
        } else if ((gravity & 0xf) == 2) {
            offsetY = 0;
        } else if ((gravity & 0xf) == 1) {
            offsetY = +(verticalMargin + loupeRadius / 2);
        }

        if ((gravity & 0xf0) == 64) {
            offsetX = -(horizontalMargin + loupeRadius / 2);
        } else if ((gravity & 0xf0) == 32) {
            offsetX = 0;
        } else if ((gravity & 0xf0) == 16) {
            offsetX = +(horizontalMargin + loupeRadius / 2);
        }

        this.gravity = gravity;
    }

    /**
     * A factor of 1 cancels the translation and shows the image unmagnified.
     */
    public void setZoomFactor(int factor) {
        zoomFactor = factor;
    }

    public void setRadius(int radius) {
        // The radius is in dp, and gravity is applied again so that the offsets use the new
        // radius.
        loupeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        setGravity(this.gravity);
    }

}
