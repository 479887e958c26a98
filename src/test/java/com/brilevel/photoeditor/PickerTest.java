/*
 * Exercises the image picker under Robolectric against a content provider that serves photo rows
 * from a static list. Before each test, three PNG photos in two albums are written and listed,
 * along with a gif and a path with no file. The tests then check the album spinner and the
 * newest-first grid with its filtering. They also check the handoff of a tapped photo to uCrop and
 * of the crop result to a media scan and the neon screen, and the refusal of taps inside a short
 * window.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;
import com.brilevel.photoeditor.dashboard.NeonEffect;
import com.yalantis.ucrop.UCropActivity;

import app.common.AppConstants;
import app.model.ImageItem;
import app.photo.core.common.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 3 and 4: the image picker over MediaStore rows, and the crop step to the neon screen. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** The device's MediaStore: one row per photo, in ImageLoader.PROJECTION's columns. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share the same rows. It
         * is cleared before each test, and each row's values follow PROJECTION's column order.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all rows, ignoring selection and sort order, so any skipping and
            // the newest-first ordering seen in the tests come from the picker itself.
            MatrixCursor cursor = new MatrixCursor(ImageLoader.PROJECTION);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Paths of the three listable photos, named by date order: camOld 100, screen 200, cam 300.
     */
    private String camOld, cam, screen;

    @Before
    public void photos() throws Exception {
        MediaRows.ROWS.clear();
        camOld = photo("DCIM/old.png", "Camera", 100);
        screen = photo("Pictures/shot.png", "Screens", 200);
        cam = photo("DCIM/new.png", "Camera", 300);
        photo("DCIM/anim.gif", "Camera", 400);                        // a gif: skipped
        row(new File(app.getFilesDir(), "DCIM/gone.png").getPath(), "Camera", 500); // no file: skipped
        // Registers the provider under the "media" authority, which MediaStore URIs use, so the
        // picker's queries land here.
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    private String photo(String name, String album, long date) throws Exception {
        String path = Photos.write(new File(app.getFilesDir(), name), 60, 40).getPath();
        row(path, album, date);
        return path;
    }

    private void row(String path, String album, long date) {
        // The gif row carries the same "image/png" type as the rest, so this column is not what
        // sets it apart.
        MediaRows.ROWS.add(new Object[]{path, album, "image/png", date, 0f, 0f, 1000L});
    }

    private ImageSelectionActivity open() {
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class,
                new Intent(app, ImageSelectionActivity.class)).setup().visible().get();
        // Idling lets loading posted to the main looper finish before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static List<String> shown(ImageSelectionActivity picker) {
        List<String> paths = new ArrayList<>();
        // Reads the adapter's list, so the order checked is the adapter's.
        for (ImageItem item : picker.imageSelectAdapter.images) paths.add(item.path);
        return paths;
    }

    private static void tap(ImageSelectionActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.rv_image_list);
        // Needs the holder laid out, and with three photos every one is.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerListsAlbumsNewestFirstAndBackCloses() {
        ImageSelectionActivity picker = open();
        Spinner spinner = picker.findViewById(R.id.sp_album_name);
        RecyclerView grid = picker.findViewById(R.id.rv_image_list);

        // All images plus the Camera and Screens albums.
        assertEquals(3, spinner.getCount());
        assertEquals(app.getString(R.string.album_all_images), spinner.getItemAtPosition(0));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Newest first by date: 300, 200, 100. The gif at 400 and the missing file at 500 are left
        // out.
        assertEquals(List.of(cam, screen, camOld), shown(picker));
        assertEquals(3, grid.getChildCount());

        // The test does not fix the order of the two albums, so it looks Camera up.
        int camera = spinner.getItemAtPosition(1).equals("Camera") ? 1 : 2;
        spinner.setSelection(camera);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(cam, camOld), shown(picker));
        assertEquals(2, grid.getChildCount());

        picker.findViewById(R.id.ib_back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife accept clicks again
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cropResultIsScannedAndOpensNeonScreen() throws Exception {
        ImageSelectionActivity picker = open();
        // Position 1 is screen. The crop starts for a result with request code 69 and the photo's
        // path as uCrop's input URI.
        tap(picker, 1);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(screen, ((Uri) crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri")).getPath());

        // Setting up uCrop on the same intent produces its result, which is handed back to the
        // picker as if the crop had returned.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ShadowActivity result = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(picker).receiveResult(crop.intent, result.getResultCode(), result.getResultIntent());

        String out = ((Uri) result.getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath();
        boolean scanned = false;
        // Among the app's broadcasts, one must ask the media scanner to scan the output file's
        // URI.
        for (Intent b : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction())
                    && Uri.fromFile(new File(out)).equals(b.getData());
        }
        assertTrue("crop output scanned into the gallery", scanned);

        Intent neon = shadowOf(picker).getNextStartedActivity();
        assertEquals(NeonEffect.class.getName(), neon.getComponent().getClassName());
        // The neon screen gets the crop output, not the picked photo, wrapped with Parcels.
        assertEquals(out, Parcels.unwrap(neon.getParcelableExtra(AppConstants.croppedImagePathKey)));
    }

    @Test
    public void tapsInsideTheWindowAreRefusedAndACancelledCropOpensNothing() {
        ImageSelectionActivity picker = open();
        // Timeline from the accepted tap at 0 ms: the tap at 700 is refused with a toast and the
        // tap at 800 is accepted. So the window is over 700 and at most 800 ms, and the refused
        // tap did not restart it.
        tap(picker, 0);
        ShadowActivity.IntentForResult first = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(first);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        tap(picker, 2);
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(picker, 2);
        ShadowActivity.IntentForResult second = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(camOld, ((Uri) second.intent.getParcelableExtra("com.yalantis.ucrop.InputUri")).getPath());

        // Clearing the queue leaves only what a cancelled result would start, and a cancel with
        // null data for the first request starts nothing.
        shadowOf(picker).clearNextStartedActivities();
        shadowOf(picker).receiveResult(first.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
