/*
 * Robolectric tests that open MainActivity on a photo file and drive it through clicks, dialogs
 * and synthetic touches. open builds the activity with the photo path extra and idles the main
 * looper. click, await and touch each idle after acting, so posted work such as sticker rendering
 * has run before the asserts. Background results are awaited by polling, and the sticker test
 * serves pages from the stub StickerServer through VideoMotionClient.BASE_URL. Each test checks
 * one screen behaviour: photo layout, flips, text and bitmap stickers, the offline toast, saving,
 * the exit dialog and sticker gestures.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.SaveActivity;
import com.brilevel.photoeditor.service.VideoMotionClient;
import com.brilevel.photoeditor.sticker.StickerHolderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.common.AppConstants;
import app.sticker.BitmapSticker;
import app.sticker.StickerRenderView;
import app.sticker.TextSticker;
import app.common.AppUtils;
import stickerserver.StickerServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StickerServer server;

    /**
     * Only the sticker list test starts a server, so in the other tests the field stays null.
     */
    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private MainActivity open(int width, int height) throws Exception {
        // The photo gets the given pixel size; which side is longer decides between the wide and
        // tall layouts.
        return open(Photos.write(new File(app.getFilesDir(), "photo.png"), width, height));
    }

    private MainActivity open(File photo) {
        Intent intent = new Intent(app, MainActivity.class).putExtra(AppConstants.casePathKey, photo.getPath());
        // setup runs create, start and resume; the idle then lets work posted during them run
        // before the test reads any views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, which Robolectric otherwise leaves queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener is set, so the assert also checks
        // that the view is wired.
        assertTrue(view.performClick());
        idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 tries 20 ms apart, about 10 seconds; idling on each try delivers results that
        // background threads post to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void touch(View view, int action, float[]... points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal indices, so each finger keeps the same id from one event to the
            // next.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // Dispatching, rather than calling onTouchEvent directly, sends the event through the
        // holder's normal touch path.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Text, palette colour 2, done: the text sticker the holder gets. */
    private StickerRenderView addText(MainActivity activity, String text) {
        click(activity.findViewById(R.id.ll_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView colours = dialog.findViewById(R.id.rv_color_list);
        assertEquals(AppConstants.paletteColors.length, colours.getAdapter().getItemCount());
        // Picks the third palette entry; the editor's text colour then shows that the choice was
        // applied.
        click(colours.findViewHolderForAdapterPosition(2).itemView);
        EditText editor = dialog.findViewById(R.id.et_text);
        assertEquals(AppConstants.paletteColors[2], editor.getCurrentTextColor());
        editor.setText(text);
        // The new sticker is appended, so after done it sits at index before.
        int before = activity.stickerHolderView.getChildCount();
        click(dialog.findViewById(R.id.ib_done));
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, activity.stickerHolderView.getChildCount());
        return (StickerRenderView) activity.stickerHolderView.getChildAt(before);
    }

    @Test
    public void photoIsSized16to9WhenWideAnd9to16WhenTall() throws Exception {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams wide = open(320, 180).playerParentCardView.getLayoutParams();
        // On a 320 px wide screen at density 1 this is 320 - 32 = 288 wide and 288 * 9 / 16 = 162
        // high, using integer division.
        assertEquals(metrics.widthPixels - AppUtils.dpToPx(app, 32), wide.width);
        assertEquals(wide.width * 9 / 16, wide.height);
        ViewGroup.LayoutParams tall = open(180, 320).playerParentCardView.getLayoutParams();
        // A tall photo fixes the height first, as the screen height less 300 dp, and the width is
        // then 9/16 of it.
        assertEquals(metrics.heightPixels - AppUtils.dpToPx(app, 300), tall.height);
        assertEquals(tall.height * 9 / 16, tall.width);
    }

    @Test
    public void eachNeonImageThroughTheSamePathIsShownAsItself() throws Exception {
        // Both colours are written to the same file, so the check on the second, blue image fails
        // if the first run's image is shown again.
        File path = new File(AppUtils.getWorkFolder(app), "image.png");
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(path)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            MainActivity activity = open(path);
            // The drawable is set some time after open returns, so the test polls for it.
            await(() -> activity.imageView.getDrawable() != null);
            Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
            assertEquals(colour, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    @Test
    public void flipShowsTheMirroredPhotoEachTime() throws Exception {
        MainActivity activity = open(320, 180);
        await(() -> activity.imageView.getDrawable() != null);
        click(activity.findViewById(R.id.ll_flip));
        assertNotNull(activity.currentBitmap);
        assertSame(activity.currentBitmap, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
        Bitmap first = activity.currentBitmap;
        click(activity.findViewById(R.id.ll_flip));
        // A second flip yields a different bitmap object of the same width, and that new bitmap is
        // the one shown.
        assertTrue(activity.currentBitmap != first);
        assertEquals(first.getWidth(), activity.currentBitmap.getWidth());
        assertSame(activity.currentBitmap, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void textDialogAddsTextStickerInChosenColour() throws Exception {
        MainActivity activity = open(320, 180);
        StickerRenderView view = addText(activity, "Hello");
        TextSticker sticker = (TextSticker) view.sticker;
        assertEquals("Hello", sticker.text);
        assertEquals(AppConstants.paletteColors[2], sticker.color);
        // Lets the posted StickerEditRunnable and memory check run; only after that is the view in
        // edit with its bitmap rendered.
        idle();
        assertTrue(view.inEdit);
        assertSame(view, StickerHolderView.getSelectedSticker(activity.stickerHolderView));
        assertNotNull(view.rendered);
    }

    @Test
    public void stickerListPagesFromServerAndTapAddsBitmapSticker() throws Exception {
        server = new StickerServer(new File("stubs/stickers"));
        server.start(0);
        // Set before open, so the activity's requests go to the stub server.
        VideoMotionClient.BASE_URL = server.baseUrl();
        MainActivity activity = open(320, 180);
        click(activity.findViewById(R.id.ll_stikers));
        RecyclerView list = activity.stickerRecyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first page holds 15 items; scrolling far past the end loads the next page, bringing
        // the total to 20.
        await(() -> activity.stickerItems.size() == 15);
        assertEquals(15, list.getAdapter().getItemCount());
        idle();
        assertTrue("the first page shows in the list", list.getChildCount() > 0);
        list.scrollBy(100000, 0);
        await(() -> activity.stickerItems.size() == 20);

        // Runs AsyncTasks inline on the calling thread, so the work started by the tap finishes
        // during the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(list.getChildAt(0));
        await(() -> activity.stickerHolderView.getChildCount() == 1);
        StickerRenderView view = (StickerRenderView) activity.stickerHolderView.getChildAt(0);
        assertTrue(view.sticker instanceof BitmapSticker);
        assertTrue(((BitmapSticker) view.sticker).bitmap.getWidth() > 0);
    }

    @Test
    public void offlineStickersShowNoInternetToast() throws Exception {
        MainActivity activity = open(320, 180);
        // With no active network, AppUtils.isNetworkConnected returns false, so the list stays
        // hidden and the toast shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity.findViewById(R.id.ll_stikers));
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.stickerRecyclerView.getVisibility());
    }

    @Test
    public void saveWritesPngAndOpensSaveScreenOnlyWithPermission() throws Exception {
        MainActivity activity = open(320, 180);
        addText(activity, "Hi");
        File folder = new File(AppUtils.getCreationsFolder(activity));
        click(activity.findViewById(R.id.iv_save));
        // Without the storage permission, saving writes nothing and starts the permission request
        // instead.
        assertEquals(0, folder.list().length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(activity.findViewById(R.id.ll_flip));
        click(activity.findViewById(R.id.iv_save));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The saved image has the container's width, and the Parceler-wrapped saved_path extra
        // names that same file.
        assertEquals(activity.mainContainer.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved[0].getPath(), Parcels.unwrap(next.getParcelableExtra("saved_path")));
        assertEquals(1, activity.stickerHolderView.getChildCount());
        // The sticker remains after saving but is no longer in edit, so its frame is not drawn.
        assertFalse(((StickerRenderView) activity.stickerHolderView.getChildAt(0)).inEdit);
    }

    @Test
    public void backShowsExitDialogWhoseNoDismissesAndExitFinishes() throws Exception {
        MainActivity activity = open(320, 180);
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.exitDialog.isShowing());
        // No only dismisses the dialog; the activity keeps running, and back opens the same dialog
        // again.
        click(activity.exitDialog.findViewById(R.id.btn_no));
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        click(activity.exitDialog.findViewById(R.id.btn_exit));
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void holderSelectsTouchedStickerAndMovesScalesRotatesIt() throws Exception {
        MainActivity activity = open(320, 180);
        StickerHolderView holder = activity.stickerHolderView;
        StickerRenderView view = addText(activity, "Move");
        idle();
        // The point (1, 1) misses the centred sticker, so this down clears the selection.
        touch(holder, MotionEvent.ACTION_DOWN, new float[]{1, 1});
        assertFalse(view.inEdit);
        assertNull(StickerHolderView.getSelectedSticker(holder));

        // Cleared so that the next assert proves the selection callback set the text.
        activity.currentText = null;
        float cx = view.getLeft() + view.getWidth() / 2f, cy = view.getTop() + view.getHeight() / 2f;
        touch(holder, MotionEvent.ACTION_DOWN, new float[]{cx, cy});
        assertTrue(view.inEdit);
        assertEquals("Move", activity.currentText);
        touch(holder, MotionEvent.ACTION_MOVE, new float[]{cx + 10, cy + 20});
        // One finger moving by (10, 20) adds exactly that to the translation.
        assertEquals(10f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);

        // Two fingers 100 apart and level, then 200 apart and upright about a shifted centre.
        touch(holder, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{cx, cy}, new float[]{cx + 100, cy});
        touch(holder, MotionEvent.ACTION_MOVE, new float[]{cx, cy}, new float[]{cx, cy + 200});
        // The span grows from 100 to 200, giving scale 2. The line between the fingers turns from
        // level to upright, 0 to 90 degrees. The midpoint moves from (cx + 50, cy) to (cx, cy +
        // 100), a shift of (-50, +100) added to the earlier (10, 20).
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        assertEquals(90f, view.getRotation(), 0.01f);
        assertEquals(10f - 50f, view.getTranslationX(), 0.01f);
        assertEquals(20f + 100f, view.getTranslationY(), 0.01f);
    }
}
