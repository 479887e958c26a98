/*
 * Exercises the launcher screen under Robolectric. At start it shows five dashboard buttons and a
 * banner and asks for storage access. Each button starts its screen or intent, and with the read
 * permission denied, start and creation ask again. Clicks inside a shared cooldown are dropped,
 * and an interstitial gate decides whether an ad shows before the editor or save screen opens.
 * launch, click and cooldown serve every test: click idles the main looper so posted work runs,
 * and tests that click more than once call cooldown in between.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brilevel.photoeditor.dashboard.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.common.AppConstants;
import app.dashboard.listeners.InterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * READ is the permission the home screen asks for at launch and some tests grant beforehand.
     * ASK is the action of the intent Android starts for a runtime permission request, which is
     * how a request shows up among started intents.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the screen from the package's launch intent rather than naming it, so the cast fails
     * with ClassCastException unless HomeActivity is the launcher entry. setup() runs it through
     * create, start and resume.
     */
    HomeActivity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (HomeActivity) Robolectric.buildActivity(cls, launch).setup().get();
    }

    // Clicks, lets ButterKnife's debouncer re-enable (posted), returns the started intent.
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle the re-enable never runs, and every click after the first would be
        // dropped. The returned intent is null when the click started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Longer than the click window, which repeatedTapsInsideCooldownAreDropped places between 1400
     * and 1500 ms after an accepted click.
     */
    static void cooldown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void launchShowsDashboardAndAsksForStorage() throws Exception {
        HomeActivity home = launch();
        assertNotNull(((NeonApplication) app).mFirebaseAnalytics);
        for (int id : new int[]{R.id.ll_start, R.id.ll_creation, R.id.ll_share, R.id.ll_more, R.id.ll_rate}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertSame(home.bannerAdView, home.findViewById(R.id.av_banner));
        // The launch itself asks for READ with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(READ));
        // The permission request is also the first started intent, so a test that looks at later
        // intents must take this one off the queue first.
        assertEquals(ASK, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void buttonsWithoutPermissionAskAgainAndRateOpensTheStore() throws Exception {
        HomeActivity home = launch();
        // Holding the request intent lets it be answered, and receiveResult with RESULT_CANCELED
        // plays a denial.
        Intent ask = shadowOf(home).getNextStartedActivity();
        for (int id : new int[]{R.id.ll_start, R.id.ll_creation}) {
            // Each round denies the pending request, then the button asks again rather than
            // opening its screen, and the assertNull shows nothing else was started. The new
            // request becomes the one denied in the next round.
            shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, new Intent()); // denied
            ask = click(home, id);
            assertEquals(ASK, ask.getAction());
            assertNull(shadowOf(home).getNextStartedActivity());
            cooldown();
        }
        // Rate still opens the store page after the denials.
        assertEquals(AppConstants.appStoreUrl, click(home, R.id.ll_rate).getDataString());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        // Granted before launch, so no request intent is queued and each click's next started
        // intent is the button's own.
        shadowOf(app).grantPermissions(READ);
        HomeActivity home = launch();
        Intent start = click(home, R.id.ll_start);
        assertEquals(ImageSelectionActivity.class.getName(), start.getComponent().getClassName());
        // Setting up the started screen from its intent checks that it opens with what home
        // passed.
        Robolectric.buildActivity(ImageSelectionActivity.class, start).setup();
        cooldown();
        Intent creation = click(home, R.id.ll_creation);
        assertEquals(MyCreationActivity.class.getName(), creation.getComponent().getClassName());
        Robolectric.buildActivity(MyCreationActivity.class, creation).setup();
        cooldown();
        Intent chooser = click(home, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, and the inner intent carries the store
        // link as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConstants.appStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        cooldown();
        Intent more = click(home, R.id.ll_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppConstants.developerStoreUrl, more.getDataString());
        cooldown();
        assertEquals(AppConstants.appStoreUrl, click(home, R.id.ll_rate).getDataString());
    }

    @Test
    public void repeatedTapsInsideCooldownAreDropped() throws Exception {
        shadowOf(app).grantPermissions(READ);
        HomeActivity home = launch();
        // Timeline from the accepted More tap at 0 ms: Share at 0 is dropped, More at 1400 is
        // dropped, and More at 1500 is accepted. So the window is shared across buttons, and since
        // the drop at 1400 did not push the next acceptance out, dropped taps do not restart it.
        assertNotNull(click(home, R.id.ll_more));
        assertNull(click(home, R.id.ll_share));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(click(home, R.id.ll_more));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(click(home, R.id.ll_more));
    }

    @Test
    public void interstitialGate() throws Exception {
        shadowOf(app).grantPermissions(READ);
        HomeActivity home = launch();
        String key = AppConstants.fullScreenDisplayTimeKey;
        // With no stored time the gate opens. The second call right after returns false, so the
        // first call stores a time that closes it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(key).commit();
        assertTrue(home.shouldShowAd());
        assertFalse(home.shouldShowAd());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A stored time maxRecentCount + 2 seconds old, written as yyyy-MM-dd HH:mm:ss text, opens
        // the gate again. The 2 extra seconds keep the check clear of the boundary.
        long past = System.currentTimeMillis() - (AppConstants.maxRecentCount + 2) * 1000L;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(key, format.format(new Date(past))).commit();
        assertTrue(home.shouldShowAd());
        assertFalse(home.shouldShowAd());

        // No ad loaded (the stand-in never fills): the screen opens straight away.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(key).commit();
        // The key is cleared again so the gate is open, and with no ad ready NeonEffect starts at
        // once.
        home.openEditor("/photo.png");
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(NeonEffect.class.getName(), editor.getComponent().getClassName());

        // A loaded ad is shown instead; the screen opens once it is closed.
        InterstitialAdListener listener = new InterstitialAdListener(home);
        listener.onAdLoaded();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(key).commit();
        home.openSave("/saved.png");
        // With an ad ready, openSave shows it and holds back SaveActivity until onAdClosed, which
        // starts it and clears adLoaded.
        assertNull(shadowOf(home).getNextStartedActivity());
        listener.onAdClosed();
        Intent save = shadowOf(home).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertFalse(home.adLoaded);
    }
}
