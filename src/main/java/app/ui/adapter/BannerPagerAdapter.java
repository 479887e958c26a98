package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.pager.adapter.a_2;

import java.util.ArrayList;

/**
 * Pager over the page strings. Every page object must be a LinearLayout, or the casts below throw
 * ClassCastException.
 */
public class BannerPagerAdapter extends a_2
{
    public Context context;
    public ArrayList<String> pages;
    public LayoutInflater inflater;

    public BannerPagerAdapter(Context context, ArrayList<String> pages)
    {
        this.context = context;
        this.pages = pages;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the page count, so an empty list shows no pages.
     */
    @Override
    public int a()
    {
        return pages.size();
    }

    @Override
    public boolean a(View view, Object object)
    {
        // A non-LinearLayout object throws here instead of returning false.
        return view == ((LinearLayout) object);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
