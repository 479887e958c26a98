/*
 * Robolectric tests for the save screen, the creations grid and the image viewer, each started
 * straight from an intent. Helpers write small PNGs into the creations folder, build an activity
 * through setup(), then run the main looper forward so posted work finishes. The checks read the
 * latest toast, the intents the activity started (shares arrive as a chooser wrapping
 * ACTION_SEND), and view state such as visibility, alpha and counter text. Before each test,
 * FileProvider's static root cache is cleared so that URIs are built against the current test's
 * storage.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.photoeditor.dashboard.HomeActivity;
import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;
import com.brilevel.photoeditor.dashboard.MyCreationActivity;
import com.brilevel.photoeditor.dashboard.SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.common.AppUtils;

/** Jobs 9-11: the save screen, the creations grid and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SaveCreationsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots in a static cache; each test has its own storage folder. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // The field is static, so cache.get(null) below reads it without an instance. Clearing it
        // makes the next getUriForFile resolve the provider's roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a 40 x 30 image under the given name into AppUtils.getCreationsFolder and returns the
     * File from Photos.write. An earlier call with the same name targets the same path.
     */
    private File creation(String name) throws Exception {
        return Photos.write(new File(AppUtils.getCreationsFolder(app), name), 40, 30);
    }

    /**
     * Advances the main looper's clock by 1600 ms and runs every task due in that window, delayed
     * posts included.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /**
     * Idling after the click lets work the handler posted finish before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The path goes in wrapped by Parcels under "saved_path". setup() takes the activity through
     * create, start and resume before the idle.
     */
    private SaveActivity saveScreen(File file) {
        Intent intent = new Intent(app, SaveActivity.class).putExtra("saved_path", Parcels.wrap(file.getAbsolutePath()));
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks the next share.
     * If nothing was started it returns null and the next line throws.
     */
    private static Intent chooserTarget(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, target.getAction());
        return target;
    }

    /**
     * A content URI under the app's provider authority means the file was shared through
     * FileProvider, not as a file path.
     */
    private static void assertProviderUri(Intent target) {
        Uri uri = target.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.brilevel.photoeditor.provider", uri.getAuthority());
    }

    /**
     * The position and the Parcels-wrapped path list are the two extras the viewer reads.
     */
    private ImageDisplayActivity viewer(ArrayList<String> paths, int position) {
        Intent intent = new Intent(app, ImageDisplayActivity.class)
                .putExtra(AppConstants.currentPositionKey, position)
                .putExtra(AppConstants.savedImagesDir, Parcels.wrap(paths));
        ImageDisplayActivity activity = Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Files are named by index, so creations(3) gives c0.png, c1.png and c2.png, in that order.
     */
    private ArrayList<String> creations(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(creation("c" + i + ".png").getAbsolutePath());
        }
        return paths;
    }

    @Test
    public void saveScreenShowsTheSavedImageWithToast() throws Exception {
        SaveActivity activity = saveScreen(creation("saved.png"));
        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        // The drawable may be set by work that finishes off the main thread. This polls up to 100
        // times, sleeping 20 ms and idling each time, before the final assert.
        for (int i = 0; i < 100 && activity.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(activity.imageView.getDrawable());
    }

    @Test
    public void shareButtonsAskToInstallTheirMissingApp() throws Exception {
        SaveActivity activity = saveScreen(creation("saved.png"));
        int[] buttons = {R.id.rv_whatsapp, R.id.rv_fb, R.id.rv_instagram};
        String[] names = {"WhatsApp", "Facebook", "Instagram"};
        // No package for these apps is registered in this test, so each click should only produce
        // the install toast.
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals("Please Install " + names[i], ShadowToast.getTextOfLatestToast());
        }
        // Null here shows that none of the three clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareToInstalledAppSendsProviderUriToThatAppOnly() throws Exception {
        // Registering a launcher activity for this package makes it look installed to the package
        // manager.
        ComponentName launcher = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        SaveActivity activity = saveScreen(creation("saved.png"));

        click(activity, R.id.rv_fb);
        Intent target = chooserTarget(activity);
        assertEquals("com.facebook.katana", target.getPackage());
        assertProviderUri(target);
        // The shared text is the share message followed by the app's store link.
        assertEquals(AppConstants.shareMessage + " https://play.google.com/store/apps/details?id=com.brilevel.photoeditor",
                target.getStringExtra(Intent.EXTRA_TEXT));

        // The generic share button leaves the package unset, so the chooser may offer any app.
        click(activity, R.id.rv_more);
        target = chooserTarget(activity);
        assertNull(target.getPackage());
        assertProviderUri(target);
    }

    @Test
    public void homeClearsBackToHomeAndBackCloses() throws Exception {
        SaveActivity activity = saveScreen(creation("saved.png"));
        click(activity, R.id.ib_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is tested with a bitmask, so other flags may also be set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        click(activity, R.id.ib_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCreationsFolderShowsNoCreationText() {
        // No creation() call comes first, so the creations folder for this test is empty.
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_creation).getVisibility());
        assertEquals(0, activity.saveImageList.getAdapter().getItemCount());
    }

    @Test
    public void creationsGridOpensTheViewerAtTheTappedItem() throws Exception {
        creations(3);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_creation).getVisibility());
        RecyclerView grid = activity.saveImageList;
        assertEquals(3, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition needs the layout that setup and idle already ran;
        // otherwise it returns null.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(AppConstants.currentPositionKey, -1));
        List<String> paths = Parcels.unwrap(intent.getParcelableExtra(AppConstants.savedImagesDir));
        assertEquals(activity.creationPaths, paths);
        ImageDisplayActivity viewer = Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
        // The counter is 1-based: index 1 of 3 shows "2/3".
        assertEquals("2/3", viewer.countNumber.getText().toString());
        assertEquals(paths.get(1), viewer.currentPath);
    }

    @Test
    public void viewerArrowsMoveThePagerAndDimAtTheEnds() throws Exception {
        // Trace: at 0 the left arrow is dimmed to 0.5. Moving to 1 restores it to 1. At 2, the
        // last page, the right arrow dims. Stepping back to 1 restores it.
        ImageDisplayActivity activity = viewer(creations(3), 0);
        TextView count = activity.countNumber;
        assertEquals("1/3", count.getText().toString());
        assertEquals(0.5f, activity.leftSide.getAlpha(), 0f);
        assertEquals(1f, activity.rightSide.getAlpha(), 0f);

        click(activity, R.id.right_side);
        assertEquals("2/3", count.getText().toString());
        assertEquals(1f, activity.leftSide.getAlpha(), 0f);
        click(activity, R.id.right_side);
        assertEquals("3/3", count.getText().toString());
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(0.5f, activity.rightSide.getAlpha(), 0f);
        click(activity, R.id.left_side);
        assertEquals("2/3", count.getText().toString());
        assertEquals(1f, activity.rightSide.getAlpha(), 0f);
    }

    @Test
    public void viewerDeleteRemovesFileAndPageAndClosesAfterTheLast() throws Exception {
        ArrayList<String> paths = creations(2);
        // Opens at the last of two pages, so deleting it leaves only c0.png.
        ImageDisplayActivity activity = viewer(paths, 1);
        String last = paths.get(1);
        click(activity, R.id.iv_delete);
        assertFalse(new File(last).exists());
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals("1/1", activity.countNumber.getText().toString());
        assertFalse(activity.isFinishing());
        click(activity, R.id.img_more);
        Uri shared = chooserTarget(activity).getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing after the delete must pick the remaining page, c0.png, not the deleted path.
        assertEquals("c0.png", shared.getLastPathSegment());

        click(activity, R.id.iv_delete);
        assertEquals(0, new File(AppUtils.getCreationsFolder(app)).list().length);
        assertTrue(activity.isFinishing());
        // The test passes as long as layout and idling on the finishing activity throw nothing.
        activity.viewPager.requestLayout(); // e.g. a late image load while the screen closes
        idle();
    }

    @Test
    public void viewerSharesOnlyWithNetwork() throws Exception {
        ImageDisplayActivity activity = viewer(creations(1), 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network info is kept so it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the viewer see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity, R.id.img_more);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        click(activity, R.id.img_more);
        assertProviderUri(chooserTarget(activity));
    }
}
