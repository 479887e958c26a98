package app.dashboard.listeners;

import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.SaveActivity;

import d.d.b.a.a.b_2;

/**
 * d() makes the banner visible. A failure only logs the error code and leaves visibility
 * unchanged.
 */
public class SaveAdListener extends b_2
{
    public final SaveActivity activity;

    public SaveAdListener(SaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d()
    {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int errorCode)
    {
        Log.e("SaveActivity", "Banner Ad Failed - " + errorCode);
    }
}
