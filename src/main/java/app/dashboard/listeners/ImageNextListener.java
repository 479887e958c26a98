/*
 * Moves the image viewer's ViewPager forward one page with a smooth scroll when clicked.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

public class ImageNextListener implements View.OnClickListener {
    public final ImageDisplayActivity activity;
    
    public ImageNextListener(ImageDisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View arg0) {
        // On the last page this asks for an index past the end, which ViewPager clamps to the last
        // item, so the page stays put.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
    }
}
