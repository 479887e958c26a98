/*
 * Fills a grid from the creations folder each time the screen resumes, giving the adapter the
 * collected absolute paths. The list is cleared before every reload so files are not listed twice.
 */
package com.brilevel.photoeditor.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.adapter.MyCreationAdapter;

import com.google.android.gms.ads.AdRequest;
import app.common.AppUtils;
import app.dashboard.listeners.MyCreationAdListener;
import app.dashboard.listeners.NavigationActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists every file in the creations folder in a two-column grid, with a banner ad and an
 * empty-state message.
 */
public class MyCreationActivity extends NavigationActivity {

    @BindView(R.id.tv_no_creation)
    public TextView noCreationFound;
    @BindView(R.id.rv_save_image_list)
    public RecyclerView saveImageList;
    /**
     * Shared with the adapter built in setupGrid and refilled in place on each load.
     */
    public ArrayList<String> creationPaths = new ArrayList<>();
    @BindView(R.id.av_banner)
    public AdView bannerAdView;
    public MyCreationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        creationPaths.clear();
        loadCreations();
    }

    public void loadCreations() {
        String path = AppUtils.getCreationsFolder(this);
        File directory = new File(path);
        // listFiles gives no set order, so the grid follows whatever order the file system
        // returns.
        File[] files = directory.listFiles();
        // Any exception while listing, including from a null file array, is logged, and the grid
        // is still built from whatever was gathered.
        try {
            if (directory.exists()) {
                for (File file : files) {
                    String pathName = file.getAbsolutePath();
                    creationPaths.add(pathName);
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
        // A new adapter is built on every load, so the grid shows the current list.
        setupGrid();
        // The empty message shows only when no path was collected; otherwise it is hidden.
        if(creationPaths.size()==0){
            showEmptyMessage();
        } else {
            noCreationFound.setVisibility(View.GONE);
        }
    }

    public void initView() {
        loadCreations();
        loadBannerAd();
    }

    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setAdListener(new MyCreationAdListener(this));
        bannerAdView.loadAd(adRequest);
    }

    public void setupGrid() {
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        saveImageList.setLayoutManager(layoutManager);
        adapter = new MyCreationAdapter(this, creationPaths);
        saveImageList.setAdapter(adapter);
    }

    public void showEmptyMessage() {
        noCreationFound.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ib_back)
    public void onClickBackIcon() {
        finish();
    }
}
