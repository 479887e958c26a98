/*
 * Moves the image viewer's ViewPager back one page with a smooth scroll when clicked.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

public class ImagePrevListener implements View.OnClickListener {
    public final ImageDisplayActivity activity;
    
    public ImagePrevListener(ImageDisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View arg0) {
        // On the first page this asks for -1, which ViewPager clamps to 0, so the page stays put.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1, true);
    }
}
