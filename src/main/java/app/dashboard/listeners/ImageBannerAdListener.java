package app.dashboard.listeners;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;

import d.d.b.a.a.b_2;

/**
 * Banner callbacks for ImageDisplayActivity; the activity argument is not stored.
 */
public class ImageBannerAdListener extends b_2 {
    public ImageBannerAdListener(ImageDisplayActivity imageDisplayActivity) {
    }
    
    @Override
    public void a(int i) {
    }
    
    @Override
    public void d() {
    }
}
