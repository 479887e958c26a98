package app.brush;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

import app.brush.points.CirclePointsTask;

import java.util.Set;

/**
 * Holds the segmentation model and builds the person mask: pixels the model marks as the person,
 * plus the pixels of the user's brush strokes, are opaque; the rest stays transparent.
 */
public class BrushHelper {
    public static final String MODEL_FILE = "file:///android_asset/frozen_inference_graph.pb";
    // PASCAL VOC class index of "person" in SemanticPredictions.
    public static final int PERSON_CLASS = 15;
    // Same as CustomBrush.brushRadius, so a stroke adds about what the brush showed.
    public static final int STROKE_RADIUS = 14;

    public static TensorFlowInferenceInterface inferenceInterface;
    public static int foregroundColor = Color.WHITE;
    public static int backgroundColor = Color.TRANSPARENT;

    // The last segmented source and its mask, reused while the same bitmap is brushed.
    public Bitmap previousSource, previousResult;

    public boolean isModelLoaded() {
        return inferenceInterface != null;
    }

    // The model is shared by every NeonEffect, so it is loaded once.
    public static void loadModel(AssetManager assets, NeonEffect effect) {
        inferenceInterface = new TensorFlowInferenceInterface(assets, MODEL_FILE);
    }

    // Sets every pixel within STROKE_RADIUS of a stroke point opaque on the mask.
    public void applyStrokes(Bitmap mask, Set points) {
        if (mask == null) {
            return;
        }
        Set<PointF> pixels = (Set<PointF>) new CirclePointsTask(points, STROKE_RADIUS).call();
        for (PointF p : pixels) {
            int x = (int) p.x;
            int y = (int) p.y;
            if (x >= 0 && y >= 0 && x < mask.getWidth() && y < mask.getHeight()) {
                mask.setPixel(x, y, foregroundColor);
            }
        }
    }

    // Paints each pixel predicted as the person with colour; returns whether any was painted.
    public boolean drawMask(int width, int height, int[] predictions, Bitmap mask, int colour) {
        boolean painted = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (predictions[y * width + x] == PERSON_CLASS) {
                    mask.setPixel(x, y, colour);
                    painted = true;
                }
            }
        }
        return painted;
    }
}
