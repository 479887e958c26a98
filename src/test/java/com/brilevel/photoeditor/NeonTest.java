/*
 * Exercises the neon effect screen under Robolectric on a 300 x 200 test photo. Choosing a shape
 * segments the photo and shows the cut-out between a back and a front spiral, and other shapes
 * swap or clear those layers. A drag moves both spirals, brush strokes add photo pixels to the
 * cut-out, the loupe centres the touched pixel, and save writes the image and opens the editor.
 * Each test opens the screen in open(), which runs AsyncTasks inline, and idles the main looper so
 * work is finished before asserting. TransformedBitmap gives turned bitmaps real pixels, and
 * maskRules checks BrushHelper directly on tiny bitmaps.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.NeonEffect;
import com.brilevel.photoeditor.neonview.utils.CustomBrush;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.brush.BrushHelper;
import app.common.AppConstants;
import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NeonTest.TransformedBitmap.class)
public class NeonTest {
    /**
     * Legacy graphics leave a bitmap made through a non-identity Matrix (x's 180-degree turns)
     * without pixels, so getPixels on it throws; this maps each pixel back to the source instead.
     */
    @Implements(Bitmap.class)
    public static class TransformedBitmap extends ShadowLegacyBitmap {
        /**
         * Null or identity matrices go to the legacy implementation unchanged. For any other
         * matrix, the output size is the w x h box mapped through m, and each output pixel's
         * centre is mapped back through the inverse and floored to the nearest source pixel, so
         * filter is not used. For a 180-degree turn of 300 x 200, the box is -300..0 by -200..0,
         * so out is 300 x 200. Output pixel (0, 0) samples centre (-299.5, -199.5), which maps
         * back to (299.5, 199.5), source pixel (299, 199).
         */
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int w, int h, Matrix m, boolean filter) {
            if (m == null || m.isIdentity()) {
                return ShadowLegacyBitmap.createBitmap(src, x, y, w, h, m, filter);
            }
            RectF box = new RectF(0, 0, w, h);
            m.mapRect(box);
            Bitmap out = Bitmap.createBitmap(Math.round(box.width()), Math.round(box.height()), src.getConfig());
            Matrix back = new Matrix();
            m.invert(back);
            float[] p = new float[2];
            for (int oy = 0; oy < out.getHeight(); oy++) {
                for (int ox = 0; ox < out.getWidth(); ox++) {
                    p[0] = box.left + ox + 0.5f;
                    p[1] = box.top + oy + 0.5f;
                    back.mapPoints(p);
                    int sx = (int) Math.floor(p[0]), sy = (int) Math.floor(p[1]);
                    // Centres that fall outside the w x h region leave the pixel at the new
                    // bitmap's transparent zero.
                    if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
                        out.setPixel(ox, oy, src.getPixel(x + sx, y + sy));
                    }
                }
            }
            return out;
        }
    }

    NeonEffect effect;

    @Before
    public void open() throws Exception {
        // AsyncTask background work now runs at once on the calling thread, so idling the main
        // looper is enough to finish a task and deliver its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 300 x 200: ground all round, the figure at x 100..199, y 50..149
        File photo = Photos.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png"), 300, 200);
        // NeonEffect reads the photo path as a Parcels-wrapped extra under this key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeonEffect.class)
                .putExtra(AppConstants.croppedImagePathKey, Parcels.wrap(photo.getPath()));
        // visible() attaches and lays out the views, which the shape list's view holders and
        // save's layout sizes need.
        effect = Robolectric.buildActivity(NeonEffect.class, intent).setup().visible().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap shown(int id) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) effect.findViewById(id)).getDrawable();
        // Null when the view holds no drawable, as after both layers are cleared.
        return d == null ? null : d.getBitmap();
    }

    // An item that is not laid out on screen is scrolled to first.
    View card(int position) {
        RecyclerView list = effect.findViewById(R.id.rv_shape);
        // RecyclerView binds holders only around what is laid out, so a far position needs a
        // scroll and a layout pass before its holder exists.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_card);
    }

    void tapShape(int position) {
        card(position).performClick();
    }

    void segment() {
        // Shape 0 starts segmentation, and idling lets it finish so a test starts from a computed
        // cut-out.
        tapShape(0);
        idle();
    }

    @Test
    public void shapeShowsCutOutBetweenLayers() {
        assertSame(effect.originalBitmap, shown(R.id.imageOriginalBack));
        // Fetched before the tap so a second card is at hand while the progress shows.
        View other = card(2);
        tapShape(0);
        View progress = effect.findViewById(R.id.lv_progress_container);
        assertEquals(View.VISIBLE, progress.getVisibility());
        Bitmap chosen = effect.backBitmap;
        // Taps during segmentation are ignored, so the chosen back layer stays.
        other.performClick(); // ignored while the progress shows
        assertSame(chosen, effect.backBitmap);

        idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertSame(effect.layerBitmap, shown(R.id.imageMask));
        // The cut-out is the 300 x 200 photo at 3.6 times: 300 x 3.6 = 1080 and 200 x 3.6 = 720.
        assertEquals(1080, effect.layerBitmap.getWidth());
        assertEquals(720, effect.layerBitmap.getHeight());
        // Legacy graphics scale the model input through a Canvas, which draws nothing, so only
        // the ground's transparency is computed here.
        assertEquals(0, effect.layerBitmap.getPixel(36, 36));
        // The check just above reads layer (36, 36), which is photo pixel (10, 10) at 3.6 times, a
        // ground pixel. After segmentation, both spiral layers are set and shown.
        assertNotNull(chosen);
        assertSame(chosen, shown(R.id.back_spiral));
        assertNotNull(effect.frontBitmap);
        assertSame(effect.frontBitmap, shown(R.id.front_spiral));
    }

    @Test
    public void shapesSwapLayersAndNoneClears() {
        segment();
        Bitmap back = shown(R.id.back_spiral);
        // Shape 34 has a back layer only, so the front goes null and the back is replaced.
        tapShape(34);
        assertNull(effect.frontBitmap);
        assertNull(shown(R.id.front_spiral));
        assertNotNull(effect.backBitmap);
        assertNotSame(back, effect.backBitmap);
        assertSame(effect.backBitmap, shown(R.id.back_spiral));

        back = shown(R.id.back_spiral);
        // Shape 1 brings both layers back, and with a shape chosen, mainCard turns black.
        tapShape(1);
        assertNotSame(back, shown(R.id.back_spiral));
        assertNotNull(effect.frontBitmap);
        assertSame(effect.frontBitmap, shown(R.id.front_spiral));
        int black = ContextCompat.getColor(effect, R.color.colorBlack);
        assertEquals(black, effect.mainCard.getCardBackgroundColor().getDefaultColor());

        // Tapping the activity's first main_card clears both spirals and turns mainCard and
        // noneTextView pink.
        effect.findViewById(R.id.main_card).performClick();
        assertNull(shown(R.id.back_spiral));
        assertNull(shown(R.id.front_spiral));
        int pink = ContextCompat.getColor(effect, R.color.colorPink);
        assertEquals(pink, effect.mainCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(pink, effect.noneTextView.getCurrentTextColor());
    }

    @Test
    public void dragMovesBothSpiralsAndBackCloses() {
        View back = effect.findViewById(R.id.back_spiral);
        // A drag from (10, 10) to (40, 25) moves by (30, 15). Both spirals take the same
        // translation, though only the back one received the touch.
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 40, 25, 0));
        View front = effect.findViewById(R.id.front_spiral);
        assertEquals(30f, back.getTranslationX(), 0f);
        assertEquals(15f, back.getTranslationY(), 0f);
        assertEquals(30f, front.getTranslationX(), 0f);
        assertEquals(15f, front.getTranslationY(), 0f);

        // Back finishes the screen.
        effect.findViewById(R.id.ib_back).performClick();
        assertTrue(effect.isFinishing());
    }

    @Test
    public void strokeAddsItsPixelsToCutOut() {
        segment();
        // Kept to show that the stroke reuses segmentation's source rather than making a new one.
        Bitmap source = effect.brushHelper.previousSource;
        // The brush samples its stroke through PathMeasure, which legacy graphics don't compute,
        // so the stroke's points go to its listener: one on the ground, one in the figure.
        effect.brushView.listener.onDrawFinished(new HashSet<>(Arrays.asList(new PointF(40, 40), new PointF(150, 100))));
        idle();
        assertSame(source, effect.brushHelper.previousSource);
        // maskBitmap, at photo scale, takes the photo's colour where strokes land: ground at (40,
        // 40) and figure at (150, 100), inside x 100..199, y 50..149. Pixel (250, 180) is far from
        // both points and stays transparent.
        assertEquals(Photos.GROUND, effect.maskBitmap.getPixel(40, 40));
        assertEquals(Photos.FIGURE, effect.maskBitmap.getPixel(150, 100));
        assertEquals(0, effect.maskBitmap.getPixel(250, 180));
        // the cut-out on imageMask, at 1080 / 300 = 3.6 times
        assertSame(effect.layerBitmap, shown(R.id.imageMask));
        // The same points at 3.6 times: (40, 40) becomes (144, 144), (150, 100) becomes (540,
        // 360), and (250, 180) becomes (900, 648).
        assertEquals(Photos.GROUND, effect.layerBitmap.getPixel(144, 144));
        assertEquals(Photos.FIGURE, effect.layerBitmap.getPixel(540, 360));
        assertEquals(0, effect.layerBitmap.getPixel(900, 648));
    }

    @Test
    public void loupeCentresTheTouchedPixelForAnyGravity() {
        segment();
        CustomBrush brush = effect.brushView;
        // The gravity value is only a setting under which the centring must still hold.
        brush.setGravity(68);
        brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
        // Drawing after the touch sets the loupe's zoomMatrix for that touch.
        brush.draw(new Canvas(Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] touched = {300, 400};
        Matrix toBitmap = new Matrix();
        // The touch point goes from view to bitmap coordinates through the inverted image matrix,
        // then through zoomMatrix. It must land within half a pixel of the loupe's centre.
        brush.getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(touched);
        brush.zoomMatrix.mapPoints(touched);
        assertEquals(brush.centerX, touched[0], 0.5f);
        assertEquals(brush.centerY, touched[1], 0.5f);
    }

    @Test
    public void saveWritesImageAndOpensEditor() {
        segment();
        effect.findViewById(R.id.cv_save).performClick();
        // Save writes image.png in the work folder at the size of mainRelativeLayout, then opens
        // MainActivity with that path as a plain string extra.
        String path = AppUtils.getWorkFolder(effect) + "image.png";
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        assertEquals(effect.mainRelativeLayout.getWidth(), saved.getWidth());
        assertEquals(effect.mainRelativeLayout.getHeight(), saved.getHeight());
        Intent next = shadowOf(effect).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra(AppConstants.casePathKey));
    }

    @Test
    public void maskRules() {
        BrushHelper helper = new BrushHelper();
        Bitmap mask = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // A zero-filled label array paints nothing and returns false.
        assertFalse(helper.drawMask(3, 2, new int[6], mask, 0xffffffff));
        // Only entries equal to 15 take the colour: indexes 1 and 3, read back as -1, which is
        // 0xffffffff. The entries 14, 16 and 0 stay transparent.
        assertTrue(helper.drawMask(3, 2, new int[]{0, 15, 14, 15, 16, 0}, mask, 0xffffffff));
        int[] painted = new int[6];
        mask.getPixels(painted, 0, 3, 0, 0, 3, 2);
        assertEquals(Arrays.toString(new int[]{0, -1, 0, -1, 0, 0}), Arrays.toString(painted));

        Bitmap strokes = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A point paints a disc of radius 14. (20, 34) and (6, 20) lie 14 away and are painted,
        // while (20, 35) lies 15 away and (30, 30) about 14.1 away, so both are left clear.
        helper.applyStrokes(strokes, Collections.singleton(new PointF(20, 20)));
        assertEquals(BrushHelper.foregroundColor, strokes.getPixel(20, 34)); // radius 14
        assertEquals(BrushHelper.foregroundColor, strokes.getPixel(6, 20));
        assertEquals(0, strokes.getPixel(20, 35));
        assertEquals(0, strokes.getPixel(30, 30)); // 14.1 away
        // A null bitmap is accepted without an exception.
        helper.applyStrokes(null, Collections.singleton(new PointF(20, 20)));
    }
}
