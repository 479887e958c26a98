package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.MyCreationActivity;

import d.d.b.a.a.b_2;

/**
 * Only d() changes anything, making the banner view visible. The remaining overrides, including
 * a(int), do nothing.
 */
public class MyCreationAdListener extends b_2
{
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d()
    {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
