/*
 * Base activity that routes navigation through an interstitial ad. Each open* method records the
 * destination and its data in fields, then either shows the interstitial, when one is loaded and
 * shouldShowAd() allows it, or starts the target screen at once. When the ad closes,
 * InterstitialAdListener calls openPendingScreen(), which reads those fields, and then reloads the
 * ad; failed loads are retried through handler. shouldShowAd() spaces ads out with a timestamp
 * kept in shared preferences, and startAdCooldown() gives callers a separate 1.5-second guard.
 */
package app.dashboard.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import app.common.AppConstants;
import app.prefs.PreferenceHolder;
import androidx.appcompat.app.AppCompatActivity;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;
import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;
import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.MyCreationActivity;
import com.brilevel.photoeditor.dashboard.NeonEffect;
import com.brilevel.photoeditor.dashboard.SaveActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NavigationActivity extends AppCompatActivity {
    /**
     * Replaced by each loadInterstitialAd() call; the open* methods show whichever instance is
     * current.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built during field initialisation on the activity's thread; ad-load retries posted here are
     * removed in onDestroy().
     */
    public Handler handler = new Handler();
    /**
     * Null until the first showProgress(); a new dialog is created only when none is showing.
     */
    public ProgressDialog progressDialog;
    
    /**
     * The screens openPendingScreen() can start once the ad closes.
     */
    public enum Destination {
        IMAGE_SELECTION, EDITOR, SAVE, MY_CREATION, IMAGE_VIEW, MAIN_SCREEN
    }
    
    public PreferenceHolder preferences;
    
    /**
     * Set by every open* method before the ad decision; openPendingScreen() switches on it, and a
     * null value there would throw NullPointerException.
     */
    public Destination destination;
    /**
     * Path used by the EDITOR, SAVE and MAIN_SCREEN destinations; each openEditor, openSave or
     * openMainScreen call overwrites it.
     */
    public String selectedPath;
    /**
     * Starting page for IMAGE_VIEW, set together with imagePaths by openImageView().
     */
    public int imagePosition;
    public ArrayList<String> imagePaths;
    /**
     * True for the 1500 ms after startAdCooldown() returns true; AdCooldownReset clears it.
     */
    public boolean adCooldown = false;
    /**
     * Set only by the listener's onAdLoaded() and cleared after the ad's onAdClosed() callback.
     */
    public boolean adLoaded = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default shared preferences hold the last ad time that shouldShowAd() reads and
        // writes.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = new PreferenceHolder(prefs);
        
        // Loading starts at creation so an ad may already be ready by the first open* call.
        loadInterstitialAd();
    }
    
    public void startMyCreationActivity() {
        startActivity(new Intent(this, MyCreationActivity.class));
    }
    
    public void startNeonEffectActivity() {
        Intent intent = new Intent(this, NeonEffect.class);
        // The path passes through Parcels.wrap here but goes in unchanged in startMainActivity.
        intent.putExtra(AppConstants.croppedImagePathKey, Parcels.wrap(selectedPath));
        startActivity(intent);
    }
    
    public void startImageDisplayActivity() {
        startActivity(new Intent(this, ImageDisplayActivity.class)
                .putExtra(AppConstants.currentPositionKey, imagePosition)
                .putExtra(AppConstants.savedImagesDir, Parcels.wrap(imagePaths)));
    }
    
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppConstants.casePathKey, selectedPath);
        startActivity(intent);
    }
    
    public void startSaveActivity() {
        Intent intent = new Intent(this, SaveActivity.class);
        // Uses a literal key rather than an AppConstants key, so the receiving screen has to read
        // "saved_path".
        intent.putExtra("saved_path", Parcels.wrap(selectedPath));
        startActivity(intent);
    }
    
    public void startImageSelectionActivity() {
        startActivity(new Intent(this, ImageSelectionActivity.class));
    }
    
    // Opens the screen that was requested before the interstitial ad was shown.
    public void openPendingScreen() {
        // Every case reads the fields that the matching open* method stored before the ad was
        // shown.
        switch (destination) {
            case MY_CREATION:
                startMyCreationActivity();
                break;
            case IMAGE_SELECTION:
                startImageSelectionActivity();
                break;
            case EDITOR:
                startNeonEffectActivity();
                break;
            case SAVE:
                startSaveActivity();
                break;
            case MAIN_SCREEN:
                startMainActivity();
                break;
            case IMAGE_VIEW:
                startImageDisplayActivity();
        }
    }
    
    public void openMyCreation() {
        destination = Destination.MY_CREATION;
        // shouldShowAd() runs only with an ad loaded, so its stored time is kept when the screen
        // opens directly.
        if (adLoaded && shouldShowAd()) {
            // Here the screen opens later, from the listener's onAdClosed(), not from this method.
            interstitialAd.show();
        } else {
            startMyCreationActivity();
        }
    }
    
    public void loadInterstitialAd() {
        // Each call builds a new InterstitialAd, so the instance shown later is the one most
        // recently requested.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intertisitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }
    
    // Returns true when enough time has passed since the stored timestamp, storing the current time in that case.
    public boolean shouldShowAd() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Second-resolution pattern: the stored string is parsed with the same pattern, so
            // differences come out in whole seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDate = format.format(calendar.getTime());
            // An absent or empty stored time means no ad time has been recorded yet: store now and
            // allow the ad.
            if (preferences.prefs.getString(AppConstants.fullScreenDisplayTimeKey, "").equals("")) {
                preferences.prefs.edit().putString(AppConstants.fullScreenDisplayTimeKey, currentDate).apply();
                return true;
            } else {
                // A stored string that fails to parse goes to the catch below and suppresses the
                // ad.
                Date date1 = format.parse(preferences.prefs.getString(AppConstants.fullScreenDisplayTimeKey, ""));
                Date date2 = format.parse(currentDate);
                long difference = date2.getTime() - date1.getTime();
                // Elapsed seconds are compared against AppConstants.maxRecentCount; for example,
                // stored 10:00:00 and now 10:00:45 give 45000 ms, that is 45 s, and the ad is
                // allowed only if 45 exceeds that limit.
                if (TimeUnit.MILLISECONDS.toSeconds(difference) > AppConstants.maxRecentCount) {
                    // The time is refreshed only when the ad is allowed, so the interval counts
                    // from the last allowed ad.
                    preferences.prefs.edit().putString(AppConstants.fullScreenDisplayTimeKey, currentDate).apply();
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e("Exception Date ", "" + e);
            // Any exception, such as a ParseException, returns false, so navigation goes ahead
            // without an ad.
            return false;
        }
    }
    
    public void openEditor(String path) {
        // Stored first because either startNeonEffectActivity() now or openPendingScreen() after
        // the ad reads it.
        selectedPath = path;
        destination = Destination.EDITOR;
        if (adLoaded && shouldShowAd()) {
            interstitialAd.show();
        } else {
            startNeonEffectActivity();
        }
    }
    
    public void openMainScreen(String path) {
        selectedPath = path;
        destination = Destination.MAIN_SCREEN;
        if (adLoaded && shouldShowAd()) {
            interstitialAd.show();
        } else {
            startMainActivity();
        }
    }
    
    public void openImageView(int imagePosition, ArrayList<String> imagePaths) {
        this.imagePosition = imagePosition;
        this.imagePaths = imagePaths;
        // imagePosition and imagePaths are set above so the IMAGE_VIEW case has its data when the
        // ad closes.
        destination = Destination.IMAGE_VIEW;
        if (adLoaded && shouldShowAd()) {
            interstitialAd.show();
        } else {
            startImageDisplayActivity();
        }
    }
    
    public void openSave(String path) {
        selectedPath = path;
        destination = Destination.SAVE;
        if (adLoaded && shouldShowAd()) {
            interstitialAd.show();
        } else {
            startSaveActivity();
        }
    }
    
    public void openImageSelection() {
        destination = Destination.IMAGE_SELECTION;
        if (adLoaded && shouldShowAd()) {
            interstitialAd.show();
        } else {
            startImageSelectionActivity();
        }
    }
    
    public void showProgress() {
        // Does nothing while a dialog is already showing, so repeated calls keep a single dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
        } else {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot dismiss it and hideProgress() has to be
            // called.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }
    }
    
    public void hideProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onDestroy() {
        // Drops the pending ad-load retries, which hold this activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Returns false while a previous call is less than 1.5 seconds old.
    public boolean startAdCooldown() {
        if(adCooldown){
            return false;
        }else{
            adCooldown = true;
            // A separate local Handler, so onDestroy() clearing the field handler does not remove
            // this reset.
            Handler handler = new Handler();
            // Example: calls at 0 ms and 800 ms return true and then false; a call after the reset
            // runs at 1500 ms returns true again.
            handler.postDelayed(new AdCooldownReset(this),1500);
            return true;
        }
    }
}
