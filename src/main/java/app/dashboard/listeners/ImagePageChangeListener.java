/*
 * Keeps ImageDisplayActivity's current position, current path, counter text and arrow alpha in
 * step with the page the ViewPager selects; the scroll callbacks do nothing.
 */
package app.dashboard.listeners;

import androidx.viewpager.widget.ViewPager;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageDisplayActivity activity;
    
    public ImagePageChangeListener(ImageDisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    
    }
    
    // Updates the counter and dims the arrow at either end of the list.
    @Override
    public void onPageSelected(int position) {
        // Stored before the end checks below, because the last-page test reads currentPosition.
        activity.currentPosition = position;
        activity.currentPath = activity.imagePaths2.get(position);
        // The counter is one-based: position 0 of 5 images shows "1/5".
        activity.countNumber.setText((position + 1) + "/" + activity.imagePaths2.size());
        // With a single image this first branch wins and dims both arrows.
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.leftSide.setAlpha(0.5f);
            // The right arrow stays at full alpha only when there is a next image to move to.
            activity.rightSide.setAlpha(activity.imagePaths2.size() == 1 ? 0.5f : 1.0f);
        } else if (activity.imagePaths2.size() == activity.currentPosition + 1) {
            activity.rightSide.setAlpha(0.5f);
            activity.leftSide.setAlpha(1.0f);
        } else {
            activity.leftSide.setAlpha(1.0f);
            activity.rightSide.setAlpha(1.0f);
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
    
    }
}
