/*
 * Full-screen pager over a list of image file paths, passed in the intent together with a start
 * index. currentPosition and currentPath follow the page on screen, and the share and delete
 * actions act on them. A counter of the form "n/total" and the alpha of the left and right arrows
 * (0.5 dimmed, 1.0 full) show the place in the list. Deleting removes the file from disk and from
 * the list, then rescans it in the media store. Deleting the only image closes the screen. Page
 * changes and arrow taps are handled by listener classes that receive this activity.
 */
package com.brilevel.photoeditor.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.common.AppUtils;
import app.ui.adapter.ImagePagerAdapter;
import app.common.AppConstants;
import app.dashboard.listeners.NavigationActivity;
import app.dashboard.listeners.ImagePageChangeListener;
import app.dashboard.listeners.ImagePrevListener;
import app.dashboard.listeners.ImageNextListener;
import app.dashboard.listeners.ImageCloseListener;
import app.dashboard.listeners.ImageBannerAdListener;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

public class ImageDisplayActivity extends NavigationActivity {

    @BindView(R.id.adView)
    public AdView adView;

    @BindView(R.id.iv_back)
    public ImageView back;

    @BindView(R.id.countNumber)
    public TextView countNumber;

    /**
     * Index into imagePaths2 of the image on screen. It is set from the intent, updated after a
     * delete, and expected to be updated by the page change listener.
     */
    public int currentPosition;

    /**
     * Path of the image the share button sends.
     */
    public String currentPath;

    @BindView(R.id.left_side)
    public ImageView leftSide;

    @BindView(R.id.right_side)
    public ImageView rightSide;

    @BindView(R.id.img_more)
    public ImageView shareMore;

    public ImagePagerAdapter imageAdapter;
    public ArrayList<String> imagePaths2;
    /**
     * Read once in onCreate from the current configuration.
     */
    public int orientation;

    @BindView(R.id.viewPager_imageList)
    public ViewPager viewPager;

    @OnClick({R.id.iv_delete})
    public void onClickDeletIcon() {
        int i = this.currentPosition;
        // Single image left: delete it, empty the list and close the screen. No media rescan
        // happens on this path.
        if (this.imagePaths2.size() == 1) {
            new File(this.imagePaths2.get(0)).delete();
            this.imagePaths2.remove(0);
            this.imageAdapter.notifyDataSetChanged();
            finish();
            return;
        }
        File file = new File(this.imagePaths2.get(i));
        file.delete();
        this.imagePaths2.remove(i);
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        this.viewPager.setAdapter(this.imageAdapter);
        this.imageAdapter.pages = this.imagePaths2;
        this.imageAdapter.notifyDataSetChanged();
        AppUtils.scanMediaFile(this, file);
        // At index 0 the counter reads "1/size". Otherwise it prints the old index, which is the
        // 1-based number of the image before the deleted one. Example: deleting index 3 of 5 shows
        // "3/4".
        if (this.currentPosition == 0) {
            this.countNumber.setText((this.currentPosition + 1) + "/" + this.imagePaths2.size());
        } else {
            this.countNumber.setText(this.currentPosition + "/" + this.imagePaths2.size());
        }
        // If the first image was deleted, the pager moves one item ahead. Otherwise it jumps to
        // the last item. Example: deleting index 2 of 5 leaves 4 paths and selects index 3.
        if (i != this.imagePaths2.size() && i == 0) {
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1, true);
        } else {
            this.viewPager.setCurrentItem(this.imagePaths2.size() - 1, true);
        }
        // The pager may stay on its item without a page change, so the shared path follows it here.
        this.currentPosition = this.viewPager.getCurrentItem();
        this.currentPath = this.imagePaths2.get(this.currentPosition);
        // At the first item both arrows are dimmed. At the last item only the right arrow is
        // dimmed. Anywhere else both are full.
        if (this.viewPager.getCurrentItem() == 0) {
            this.leftSide.setAlpha(0.5f);
            this.rightSide.setAlpha(0.5f);
        } else if (this.imagePaths2.size() == this.currentPosition + 1) {
            this.rightSide.setAlpha(0.5f);
            this.leftSide.setAlpha(1.0f);
        } else {
            this.leftSide.setAlpha(1.0f);
            this.rightSide.setAlpha(1.0f);
        }
    }

    /**
     * Requests a banner, then attaches a listener that receives this activity.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new ImageBannerAdListener(this));
    }

    public void initListeners() {
        this.back.setOnClickListener(new ImageCloseListener(this));

        this.shareMore.setOnClickListener(v -> {
            // Sharing needs a network connection; otherwise the no_internet message is shown.
            if (AppUtils.isNetworkConnected(ImageDisplayActivity.this)) {
                shareImage(new File(ImageDisplayActivity.this.currentPath));
            } else {
                Toast.makeText(ImageDisplayActivity.this, ImageDisplayActivity.this.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * The authority is the package name plus ".provider" and must match a FileProvider declared
     * for the app. The read grant lets the chosen app open the content URI.
     */
    public void shareImage(File fileLoc) {
        Uri uri = FileProvider.getUriForFile(ImageDisplayActivity.this, getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(fileLoc)));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with.."));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ButterKnife.bind( this);
        try {
            // The path list arrives wrapped by Parceler under the savedImagesDir key. The start
            // index defaults to 0.
            this.imagePaths2 = (ArrayList) Parcels.unwrap(getIntent().getParcelableExtra(AppConstants.savedImagesDir));
            this.currentPosition = getIntent().getIntExtra(AppConstants.currentPositionKey, 0);
            this.currentPath = this.imagePaths2.get(this.currentPosition);
            this.imageAdapter = new ImagePagerAdapter(this, this.imagePaths2);
            this.orientation = getResources().getConfiguration().orientation;
            this.viewPager.setBackgroundColor(Color.WHITE);
            this.viewPager.setAdapter(this.imageAdapter);
            this.viewPager.setCurrentItem(this.currentPosition);
            // With one image both arrows are dimmed. For a middle start item neither branch runs,
            // and the arrows keep their layout alpha.
            if (this.imagePaths2.size() == 1) {
                this.rightSide.setAlpha(0.5f);
                this.leftSide.setAlpha(0.5f);
            } else {
                int currentItem = this.viewPager.getCurrentItem();
                if (currentItem + 1 == this.imagePaths2.size()) {
                    this.rightSide.setAlpha(0.5f);
                    this.leftSide.setAlpha(1.0f);
                } else if (currentItem == 0) {
                    this.leftSide.setAlpha(0.5f);
                    this.rightSide.setAlpha(1.0f);
                }
            }
            // Shows a 1-based position, e.g. start index 2 of 6 gives "3/6".
            this.countNumber.setText((this.currentPosition + 1) + "/" + this.imagePaths2.size());
            // From here on, page swipes update the activity's state through this listener.
            this.viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        } catch (Exception unused) {
        }
        // Arrow and other listeners are installed even when the setup above threw and was caught.
        this.leftSide.setOnClickListener(new ImagePrevListener(this));
        this.rightSide.setOnClickListener(new ImageNextListener(this));
        initListeners();
        loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
