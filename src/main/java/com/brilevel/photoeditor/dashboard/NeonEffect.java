/*
 * Screen that layers a neon shape around a cropped photo. onCreate sets the layout and runs
 * initialize, which reads the photo path from the intent, binds views, sizes the preview box to
 * the photo's orientation, and fills a one-row shape list from the asset folders back, front and
 * thumb. Picking a shape loads its front and back layer bitmaps. The first pick shows the progress
 * overlay and posts NeonEffectInitTask; later picks set the spiral views directly. runSegmentation
 * hands the photo, the stroke points and the layers to NeonEffectLoadTask, and the static views,
 * points and display size are shared with helper classes.
 */
package com.brilevel.photoeditor.dashboard;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.adapter.NeonShapeAdapter;
import com.brilevel.photoeditor.neonview.utils.CustomBrush;

import app.common.AppUtils;

import app.brush.BrushHelper;
import app.brush.ImageTouchListener;
import app.dashboard.listeners.NavigationActivity;
import app.dashboard.listeners.NeonEffectAdListener;
import app.dashboard.listeners.NeonEffectFinishClickListener;
import app.dashboard.listeners.NeonEffectInitTask;
import app.dashboard.listeners.NeonEffectLoadTask;
import app.dashboard.listeners.NeonEffectResetClickListener;
import app.dashboard.listeners.NeonEffectSaveClickListener;
import app.common.AppConstants;

import org.parceler.Parcels;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class NeonEffect extends NavigationActivity {

    /**
     * Static, so all instances share them; bindViews overwrites them each time an instance is
     * created.
     */
    public static ImageView imageMaskView, frontSpiralView, originalBackView, backSpiralView;
    public static ArrayList<PointF> touchPoints = new ArrayList<>();
    /**
     * Pixel size of the current display, written by fitContainerToWidth and fitContainerToHeight.
     */
    public static int displayWidth, displayHeight;
    // Bitmap
    public Bitmap maskBitmap, originalBitmap, resultBitmap, previewBitmap, layerBitmap, brushBitmap, frontBitmap, backBitmap;
    public String imagePath;
    /**
     * One entry per thumbnail, all false at start, handed to NeonShapeAdapter together with
     * thumbNames.
     */
    public ArrayList<Boolean> selectionStates = new ArrayList<>();
    public RelativeLayout progressContainer, playerContainer, mainRelativeLayout;
    public ImageView backButton;
    public TextView noneTextView;
    public CardView mainCard, saveCard;
    public AdView adView;
    public NeonShapeAdapter shapeAdapter;
    public RecyclerView shapeList;
    /**
     * File names listed from the asset folders; selectShape pairs frontNames and backNames by the
     * same index.
     */
    public ArrayList<String> thumbNames = new ArrayList<>();
    public ArrayList<String> frontNames = new ArrayList<>();
    public ArrayList<String> backNames = new ArrayList<>();
    public CustomBrush brushView;
    public BrushHelper brushHelper;
    /**
     * Becomes true once showProgressAndInit runs. refreshImages uses it to choose between starting
     * initialization and updating the spiral views.
     */
    public boolean progressShowing = false;

    public static Bitmap getOriginalBitmap(NeonEffect activity) {
        return activity.originalBitmap;
    }

    /**
     * On IOException the list keeps its previous contents, which is empty the first time.
     */
    public void loadBackNames() {
        try {
            AssetManager assetManager = getAssets();
            String files[] = assetManager.list("back");
            backNames = new ArrayList<>(Arrays.asList(files));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showProgressAndInit() {
        this.progressContainer.setVisibility(View.VISIBLE);
        this.progressShowing = true;
        // Queues NeonEffectInitTask on the UI thread through brushView's message queue instead of
        // running it inline.
        this.brushView.post(new NeonEffectInitTask(this));
    }

    public void setClickListeners() {
        // Needs originalBitmap, so readImagePath must run first.
        originalBackView.setImageBitmap(originalBitmap);
        saveCard.setOnClickListener(new NeonEffectSaveClickListener(this));
        mainCard.setOnClickListener(new NeonEffectResetClickListener(this));
        backButton.setOnClickListener(new NeonEffectFinishClickListener(this));
    }

    public void loadFrontNames() {
        try {
            AssetManager assetManager = getAssets();
            String files[] = assetManager.list("front");
            frontNames = new ArrayList<>(Arrays.asList(files));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void readImagePath() {
        // Parceler wraps the path under croppedImagePathKey. decodeFile returns null for a file it
        // can't decode, which leaves originalBitmap null.
        Parcelable imgPathParcelable = getIntent().getParcelableExtra(AppConstants.croppedImagePathKey);
        imagePath = (String) Parcels.unwrap(imgPathParcelable);
        originalBitmap = BitmapFactory.decodeFile(imagePath);
    }

    /**
     * The order matters. adjustContainerSize and setClickListeners need imagePath and
     * originalBitmap, and every step after bindViews uses the views it looks up.
     */
    public void initialize() {
        readImagePath();
        bindViews();
        adjustContainerSize(imagePath);
        setupTouchListener();
        setClickListeners();
        setupShapeList();
        loadAd();
    }

    public void setupTouchListener() {
        backSpiralView.setOnTouchListener(new ImageTouchListener());
    }

    @SuppressLint("MissingPermission")
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.setAdListener(new NeonEffectAdListener(this));
        adView.loadAd(adRequest);
    }

    public void refreshImages() {
        this.mainCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
        this.noneTextView.setTextColor(getResources().getColor(R.color.colorBlack));

        // Before the first initialization only the progress path runs. The chosen bitmaps stay in
        // frontBitmap and backBitmap without being shown here.
        if (this.progressShowing) {
            backSpiralView.setImageBitmap(this.backBitmap);
            frontSpiralView.setImageBitmap(this.frontBitmap);
        } else {
            showProgressAndInit();
        }
    }

    public void initSelectionStates() {
        // Appends without clearing, so a second call would leave two entries per thumbnail.
        for (int i = 0; i < thumbNames.size(); i++) {
            selectionStates.add(false);
        }
    }

    public void loadThumbNames() {
        try {
            AssetManager assetManager = getAssets();
            String files[] = assetManager.list("thumb");
            thumbNames = new ArrayList<>(Arrays.asList(files));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void bindViews() {
        progressContainer = (RelativeLayout) findViewById(R.id.lv_progress_container);
        playerContainer = (RelativeLayout) findViewById(R.id.cv_player_parent);
        backButton = (ImageView) findViewById(R.id.ib_back);
        noneTextView = (TextView) findViewById(R.id.tv_none_text);
        mainCard = (CardView) findViewById(R.id.main_card);
        shapeList = (RecyclerView) findViewById(R.id.rv_shape);
        saveCard = (CardView) findViewById(R.id.cv_save);
        adView = (AdView) findViewById(R.id.av_banner);
        brushView = (CustomBrush) findViewById(R.id.brushview);
        originalBackView = (ImageView) findViewById(R.id.imageOriginalBack);
        imageMaskView = (ImageView) findViewById(R.id.imageMask);
        mainRelativeLayout = (RelativeLayout) findViewById(R.id.relativelayout);

        frontSpiralView = (ImageView) findViewById(R.id.front_spiral);
        backSpiralView = (ImageView) findViewById(R.id.back_spiral);
    }

    /**
     * Names are loaded before initSelectionStates, which sizes the selection list from thumbNames.
     */
    public void setupShapeList() {
        loadBackNames();
        loadFrontNames();
        loadThumbNames();
        initSelectionStates();
        // Span 1, horizontal, gives a single scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        this.shapeList.setLayoutManager(gridLayoutManager);
        this.shapeAdapter = new NeonShapeAdapter(this, selectionStates, thumbNames);
        this.shapeList.setAdapter(this.shapeAdapter);
    }

    public void fitContainerToWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        // Example: on a 1080 px wide display where dpToPx(32) gives 96, the width is 984 and the
        // height is 984 * 9 / 16 = 553 after integer division, a 16:9 landscape box.
        int playerContainerWidth = dm.widthPixels - AppUtils.dpToPx(this, 32f);
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        mParams.width = playerContainerWidth;
        mParams.height = playerContainerWidth * 9 / 16;
        this.playerContainer.setLayoutParams(mParams);
        this.playerContainer.setVisibility(View.VISIBLE);
    }

    public void fitContainerToHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        // Example: on a 1920 px tall display where dpToPx(300) gives 900, the height is 1020 and
        // the width is 1020 * 9 / 16 = 573, a 9:16 portrait box.
        int playerContainerHeight = dm.heightPixels - AppUtils.dpToPx(this, 300f);
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        mParams.width = playerContainerHeight * 9 / 16;
        mParams.height = playerContainerHeight;
        this.playerContainer.setLayoutParams(mParams);
        this.playerContainer.setVisibility(View.VISIBLE);
    }

    @SuppressLint("StaticFieldLeak")
    public void runSegmentation(Bitmap source, Set<PointF> strokePoints, Bitmap frontLayer, Bitmap backLayer) {
        AssetManager assetManager = getAssets();

        // The task constructor takes backLayer before frontLayer, the reverse of this method's
        // parameter order.
        NeonEffectLoadTask loadTask = new NeonEffectLoadTask(this, assetManager, source, strokePoints, backLayer, frontLayer);

        // source goes to the constructor and is also passed as the execute argument.
        loadTask.execute(source);
    }

    /**
     * Returns null when the asset can't be opened or decoded, and callers store that null in the
     * layer fields.
     */
    public Bitmap loadBitmapFromAssets(String name) {
        Bitmap bitmap = null;
        try {
            AssetManager assetManager = getAssets();
            InputStream istr = assetManager.open(name);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public void selectShape(int position) {
        // Taps are ignored while the progress overlay is visible.
        if (this.progressContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        // Positions from 29 on only have a back layer
        if (position >= 29) {
            // Each of positions 29 through 34 clears the front layer and loads one fixed back
            // asset. A position above 34 changes neither field but still refreshes.
            if (position == 29) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/za.png");
            }
            if (position == 30) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/zb.png");
            }

            if (position == 31) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/zc.png");
            }


            if (position == 32) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/ze.png");
            }
            if (position == 33) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/zf.png");
            }
            if (position == 34) {
                this.frontBitmap = null;
                this.backBitmap = this.loadBitmapFromAssets("back/zg.png");
            }

            refreshImages();
            return;
        }

        // Below 29 the position indexes frontNames and backNames directly, so both lists need more
        // than position entries, or get throws IndexOutOfBoundsException.
        String path_front = "front/" + frontNames.get(position);
        String path_back = "back/" + backNames.get(position);
        Bitmap newFrontImageBitmap = this.loadBitmapFromAssets(path_front);
        Bitmap newBackImageBitmap = this.loadBitmapFromAssets(path_back);

        this.frontBitmap = newFrontImageBitmap;
        this.backBitmap = newBackImageBitmap;

        refreshImages();
    }

    public void adjustContainerSize(String imgPath) {
        int[] imgDimensions = AppUtils.getImageSize(imgPath);
        int imageWidth = imgDimensions[0];
        int imageHeight = imgDimensions[1];

        // Square or taller images fit to height, for example 1000 x 1000 or 800 x 1200. Only
        // strictly wider ones, such as 1200 x 800, fit to width.
        if (imageHeight > imageWidth || imageHeight == imageWidth)
            fitContainerToHeight();
        else fitContainerToWidth();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neon_effect);
        // Replaces the VM policy with one built with no detections enabled, before initialize
        // runs.
        StrictMode.setVmPolicy(new  StrictMode.VmPolicy.Builder().build());
        this.initialize();
    }

}
