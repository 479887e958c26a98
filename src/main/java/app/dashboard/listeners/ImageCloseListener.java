/*
 * Closes the image viewer on click by running the activity's back handling and then calling
 * finish().
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

public class ImageCloseListener implements View.OnClickListener {
    public final ImageDisplayActivity activity;
    
    public ImageCloseListener(ImageDisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
        // Called after onBackPressed() whatever the back handling did.
        activity.finish();
    }
}
