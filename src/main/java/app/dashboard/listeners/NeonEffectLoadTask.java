/*
 * Segments an image in the background and then turns the mask into the neon screen's layers on the
 * UI thread. doInBackground loads the model if needed. When the same source comes back, it reuses
 * the helper's cached mask; otherwise it scales the source to at most 513 pixels, runs inference
 * and draws a mask. The result, scaled to source size, is cached on the helper. onPostExecute
 * builds the preview, layer and mask bitmaps, fits the layer to 1080 pixels and updates the static
 * views.
 */
package app.dashboard.listeners;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import app.brush.BrushHelper;
import app.common.AppUtils;

import java.util.Set;

public class NeonEffectLoadTask extends AsyncTask
{
    public final NeonEffect effect;
    public final AssetManager assets;
    public final Bitmap source;
    /**
     * Raw set of stroke points, passed to the helper's applyStrokes only when the source matches
     * the cached one.
     */
    public final Set brushPoints;
    /**
     * backLayer and frontLayer play no part in the background work; onPostExecute shows them in
     * the back and front spiral views.
     */
    public final Bitmap backLayer;
    public final Bitmap frontLayer;

    public NeonEffectLoadTask(
        final NeonEffect effect,
        final AssetManager assets,
        final Bitmap source,
        final Set brushPoints,
        final Bitmap backLayer,
        final Bitmap frontLayer
    ) {
        this.effect = effect;
        this.assets = assets;
        this.source = source;
        this.brushPoints = brushPoints;

        this.backLayer = backLayer;
        this.frontLayer = frontLayer;
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        if (!effect.brushHelper.isModelLoaded())
        {
            BrushHelper.loadModel(assets, effect);
        }

        Bitmap mask = null;

        BrushHelper helper = effect.brushHelper;
        Bitmap drawable = source;

        // A source equal to the cached previousSource skips inference. If a cached result exists,
        // the strokes are applied to it, it becomes the mask, and the cached source becomes
        // drawable. applyStrokes is then called once more with null.
        if (drawable.equals(helper.previousSource))
        {
            if (helper.previousResult != null
                && helper.previousSource != null
            ) {
                helper.applyStrokes(helper.previousResult, brushPoints);
                mask = helper.previousResult;
                drawable = helper.previousSource;
            }

            helper.applyStrokes(null, brushPoints);
        } else {
            // Scale the longer side down to the model input size of 513 pixels
            float scale = 513.0f / Math.max(drawable.getWidth(), drawable.getHeight());
            // Example: a 1026 by 2052 source gives a scale of 0.25, so the width of 256.5 rounds
            // to 257 and the height becomes 513.
            int scaledWidth = Math.round(drawable.getWidth() * scale);
            int scaledHeight = Math.round(drawable.getHeight() * scale);

            Bitmap scaled = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                Bitmap.Config.ARGB_8888
            );

            new Canvas(scaled).drawBitmap(
                drawable,
                new Rect(0, 0, drawable.getWidth(), drawable.getHeight()),
                new Rect(0, 0, scaledWidth, scaledHeight),
                null
            );

            if (BrushHelper.inferenceInterface != null && scaled != null)
            {
                int width = scaled.getWidth();
                int height = scaled.getHeight();

                // After the scaling above, the longer side lands on 513, so this guard normally
                // passes; if it fails, mask stays null.
                if (width <= 513 && height <= 513)
                {
                    int pixelCount = width * height;
                    int[] pixels = new int[pixelCount];
                    // One byte per channel, so a 257 by 513 image has 131841 pixels and needs
                    // 395523 bytes.
                    byte[] rgb = new byte[pixelCount * 3];
                    int[] predictions = new int[pixelCount];

                    scaled.getPixels(pixels, 0, width, 0, 0, width, height);

                    // Pack the ARGB pixels into an RGB byte buffer for the model input
                    for (int index = 0; index < pixels.length; index++)
                    {
                        int pixel = pixels[index];
                        int offset = index * 3;
                        rgb[offset] = (byte) (pixel >> 16 & 0xff);
                        rgb[offset + 1] = (byte) (pixel >> 8 & 0xff);
                        rgb[offset + 2] = (byte) (pixel & 0xff);
                    }

                    // The dimensions are batch 1, height, width and 3 channels, matching the
                    // row-major RGB packing above. The predictions come back as one int per pixel.
                    BrushHelper.inferenceInterface.feed("ImageTensor", rgb, 1L, height, width, 3L);
                    BrushHelper.inferenceInterface.run(new String[]{"SemanticPredictions"}, true);
                    BrushHelper.inferenceInterface.fetch("SemanticPredictions", predictions);

                    // The mask has the scaled size, not the source size. The source width and
                    // height are passed to scaleBitmap below.
                    mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    // If drawing the predictions with the foreground color returns false, the same
                    // mask is drawn again with the background color.
                    if (!helper.drawMask(
                        width,
                        height,
                        predictions,
                        mask,
                        BrushHelper.foregroundColor
                    )) {
                        helper.drawMask(
                            width,
                            height,
                            predictions,
                            mask,
                            BrushHelper.backgroundColor
                        );
                    }
                }
            }

            // A new source invalidates the cached pair, so both bitmaps are recycled and cleared
            // before the new pair is stored below.
            if (
                helper.previousResult != null
                && helper.previousSource != null
            ) {
                helper.previousResult.recycle();
                helper.previousSource.recycle();
                helper.previousResult = null;
                helper.previousSource = null;
            }
        }

        // mask is still null only when inference did not run.
        Bitmap result = AppUtils.scaleBitmap(
            mask,
            drawable.getWidth(),
            drawable.getHeight()
        );

        // The next run with this same source takes the cached branch above and starts from this
        // result.
        helper.previousSource = drawable;
        helper.previousResult = result;

        return result;
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onPostExecute(Object result)
    {
        Bitmap mask = (Bitmap) result;
        // bitmap is brushBitmap with the new mask applied. Its size sets the size of the overlay
        // and of the preview.
        Bitmap bitmap = AppUtils.applyMask(effect.brushBitmap, mask);

        // A new overlay is built when there are no touch points or none exists yet. Each touch
        // point must lie inside displayWidth by displayHeight, because setPixel throws for
        // coordinates outside the bitmap.
        if (NeonEffect.touchPoints.size() <= 0
            || effect.resultBitmap == null
        ) {
            effect.resultBitmap = Bitmap.createBitmap(
                NeonEffect.displayWidth,
                NeonEffect.displayHeight,
                Bitmap.Config.ARGB_8888
            );

            for (PointF p: NeonEffect.touchPoints)
            {
                effect.resultBitmap.setPixel(
                    (int)p.x,
                    (int)p.y,
                    effect.getResources().getColor(
                        android.R.color.transparent
                    )
                );
            }

            // The overlay is scaled from display size to the masked bitmap's size, so it lines up
            // when drawn at the origin on the preview.
            effect.resultBitmap = AppUtils.scaleBitmap(
                effect.resultBitmap,
                bitmap.getWidth(),
                bitmap.getHeight()
            );
        }

        // maskBitmap first holds the masked image. layerBitmap is built from it, and only then is
        // maskBitmap overwritten, so this order must stay.
        effect.maskBitmap = Bitmap.createBitmap(bitmap);

        effect.layerBitmap = AppUtils.applyMask(
            effect.brushBitmap,
            effect.maskBitmap
        );

        // Two 180-degree turns add up to a full turn, so this mask keeps the same orientation as
        // layerBitmap.
        Bitmap maskBitmap = AppUtils.rotateBitmap(
            AppUtils.rotateBitmap(
                effect.maskBitmap,
                180.00f
            ),
            180.00f
        );

        effect.maskBitmap = AppUtils.applyMask(
            effect.layerBitmap,
            maskBitmap
        );

        effect.previewBitmap = Bitmap.createBitmap(
            bitmap.getWidth(),
            bitmap.getHeight(),
            bitmap.getConfig()
        );

        Canvas canvas = new Canvas(effect.previewBitmap);

        canvas.drawBitmap(
            effect.brushBitmap,
            new Matrix(),
            null
        );

        canvas.drawBitmap(
            effect.resultBitmap,
            0.00f,
            0.00f,
            null
        );

        effect.brushView.setImageBitmap(effect.previewBitmap);

        Bitmap maskImage = effect.layerBitmap;
        int width = maskImage.getWidth();
        int height = maskImage.getHeight();

        int adjustedHeight = 1080;
        int adjustedWidth = 1080;

        // Fit the longer side to 1080 pixels, keeping the aspect ratio
        if (width >= height)
        {
            // Example: a 2000 by 1500 layer gives 1500 * 1080 / 2000 = 810, so it is scaled to
            // 1080 by 810; integer division drops any fraction.
            adjustedHeight = height * 1080 / width;

            if (adjustedHeight > 1080)
            {
                adjustedWidth = 1080 * 1080 / adjustedHeight;
                adjustedHeight = 1080;
            }
        } else {
            adjustedWidth = width * 1080 / height;

            if (adjustedWidth > 1080)
            {
                adjustedHeight = 1080 * 1080 / adjustedWidth;
                adjustedWidth = 1080;
            }
        }

        effect.layerBitmap = Bitmap.createScaledBitmap(
            maskImage,
            adjustedWidth,
            adjustedHeight,
            true
        );

        NeonEffect.imageMaskView.setImageBitmap(effect.layerBitmap);
        NeonEffect.backSpiralView.setImageBitmap(backLayer);
        NeonEffect.frontSpiralView.setImageBitmap(frontLayer);

        NeonEffect.originalBackView.setImageBitmap(
            NeonEffect.getOriginalBitmap(
                effect
            )
        );

        // Hiding the progress container last lets reset clicks through again, since
        // NeonEffectResetClickListener returns early while the container is visible.
        effect.progressContainer.setVisibility(View.GONE);
    }
}
