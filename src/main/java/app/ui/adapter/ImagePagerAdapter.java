/*
 * Pager adapter that shows one page per string in pages, handing each string to Glide to load into
 * the page's ImageView. instantiateItem inflates the page, attaches it and returns its root view
 * as the page key. isViewFromObject and destroyItem both cast that key to LinearLayout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.brilevel.photoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter
{
    public Context context;
    public ArrayList<String> pages;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<String> pages)
    {
        this.context = context;
        this.pages = pages;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The cast requires the page layout's root to be a LinearLayout; any other root type would
        // throw ClassCastException here and in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // attachToRoot is false, so the page is added to the container explicitly below and then
        // returned as the key.
        View page = inflater.inflate(R.layout.adapter_image_pager, container, false);
        ImageView imageView = page.findViewById(R.id.iv_pager_image);
        Glide.with(context).load(pages.get(position)).into(imageView);
        container.addView(page);
        return page;
    }
}
