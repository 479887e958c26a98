/*
 * Runs the photo editing screen: it sizes a frame to the photo's orientation, loads the photo with
 * Glide and gives the sticker holder the image view's layout size. Stickers come from a paged
 * network feed shown in a sideways grid; a chosen one is downloaded by BitmapLoadTask and added to
 * the holder in onBitmapLoaded. Text goes through a full-screen dialog whose text and color fields
 * are shared with text sticker selection. Flip keeps its result in currentBitmap, save writes
 * mainContainer as a PNG into the creations folder, and back opens an exit dialog built in
 * initView.
 */
package com.brilevel.photoeditor.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.adapter.ColorAdapter;
import com.brilevel.photoeditor.adapter.StickerAdapter;
import com.brilevel.photoeditor.service.VideoMotionClient;
import com.brilevel.photoeditor.service.VideoMotionService;
import com.brilevel.photoeditor.sticker.StickerHolderView;

import app.common.AppUtils;
import app.dashboard.listeners.MainStickerScrollListener;
import app.dashboard.listeners.MainFeedCallback;
import app.dashboard.listeners.MainDismissListener;
import app.dashboard.listeners.MainStickerClickListener;
import app.dashboard.listeners.MainBannerAdListener;
import app.dashboard.listeners.MainExitCancelListener;
import app.dashboard.listeners.MainExitListener;
import app.dashboard.listeners.MainNativeAdListener;
import app.dashboard.listeners.MainNativeAdLoader;
import app.dashboard.listeners.NavigationActivity;
import app.model.ImageItem;
import app.sticker.BitmapLoadTask;
import app.sticker.BitmapSticker;
import app.sticker.Sticker;
import app.sticker.StickerMarker;
import app.sticker.TextSticker;
import app.common.AppConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as the holder's text sticker selection callback and as the LoadCallback for BitmapLoadTask
 * downloads; the overriding methods below are those hooks.
 */
public class MainActivity extends NavigationActivity implements StickerHolderView.TextStickerSelectionCallback, BitmapLoadTask.LoadCallback, StickerMarker {

    @BindView(R.id.iv_image_view)
    public ImageView imageView;
    @BindView(R.id.rv_stickers)
    public RecyclerView stickerRecyclerView;
    /**
     * Holds a downloaded bitmap only during onBitmapLoaded, which adds it and then clears the
     * list.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    @BindView(R.id.rl_main_container)
    public RelativeLayout mainContainer;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    public Dialog textDialog;
    public EditText textEditor;
    @BindView(R.id.tv_none)
    public TextView nonText;
    @BindView(R.id.sh_stickerHolderView)
    public StickerHolderView stickerHolderView;
    @BindView(R.id.cv_player_parent)
    public RelativeLayout playerParentCardView;
    /**
     * Set through setStickerOffset and added to 500 when each downloaded sticker is created.
     */
    public int stickerOffset;
    /**
     * Color of the text in the dialog, taken from the palette or from the selected sticker's
     * color.
     */
    public int currentTextColor;
    /**
     * textColorIndex indexes AppConstants.paletteColors; textColorValue is the color copied from
     * the last selected text sticker and is used when the dialog reopens to edit it.
     */
    public int textColorIndex, backgroundColor, textColorValue;
    /**
     * Path reloaded by onActivityResult for request code 9 when a file exists there.
     */
    public String editedPath;
    public GridLayoutManager gridLayoutManager;
    public StickerAdapter stickerAdapter;
    /**
     * Sticker feed items; the adapter and scroll listener get this same list, and its size is the
     * next page's offset in loadStickers.
     */
    public ArrayList<ImageItem> stickerItems = new ArrayList<>();
    /**
     * A non-empty list lets a tap on nonText make it visible.
     */
    public ArrayList<Object> pendingItems = new ArrayList<>();
    /**
     * While true, hideStickerPanel does nothing, so the selection and sticker list stay as they
     * are.
     */
    public boolean locked = false;
    public String imagePath;
    public String currentText;
    /**
     * Last flipped image; null until the first flip, which reads the image view's drawing cache
     * instead.
     */
    public Bitmap currentBitmap;
    /**
     * Built once in setupExitDialog; adContainer is the native ad slot inside its layout.
     */
    public Dialog exitDialog;
    public FrameLayout adContainer;
    public UnifiedNativeAd nativeAd;
    public AdLoader adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initView, which reads and sizes them.
        ButterKnife.bind(this);
        initView();
        stickerHolderView.setTextStickerSelectionCallback(this);
    }

    public void initView() {
        // The photo path comes from the launching intent; both the frame sizing and the Glide load
        // use it.
        imagePath = getIntent().getStringExtra(AppConstants.casePathKey);
        // The frame is sized from the file's own dimensions before Glide's load, which runs
        // asynchronously.
        adjustPlayerLayout(imagePath);
        // Skipping both caches means every load of this path reads the file again rather than a
        // cached copy.
        Glide.with(this)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
        // These are layout-param values, not measured sizes, so the holder copies the image view's
        // declared width and height, including match_parent or wrap_content constants.
        int imageWidth = imageView.getLayoutParams().width;
        int imageHeight = imageView.getLayoutParams().height;
        stickerHolderView.getLayoutParams().width = imageWidth;
        stickerHolderView.getLayoutParams().height = imageHeight;
        setupStickerGrid();
        loadBannerAd();
        // The loaded native ad goes to MainNativeAdLoader and ad events to MainNativeAdListener,
        // each holding this activity.
        String unitId = getString(R.string.native_ad_unit_id);
        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, unitId);
        MainNativeAdLoader nativeAdLoader = new MainNativeAdLoader(this);
        nativeAdBuilder.forUnifiedNativeAd(nativeAdLoader);
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        nativeAdBuilder.withAdListener(nativeAdListener);
        adLoader = nativeAdBuilder.build();
        // Unlike the banner request, this one registers four test device ids read from string
        // resources.
        AdRequest.Builder builder = new AdRequest.Builder();
        String testDevice = getResources().getString(R.string.TEST_DEVICE);
        builder.addTestDevice(testDevice);
        String secondDevice = getResources().getString(R.string.HIREN_DEVICE);
        builder.addTestDevice(secondDevice);
        String thirdDevice = getResources().getString(R.string.Bk_DEVICE);
        builder.addTestDevice(thirdDevice);
        String fourthDevice = getResources().getString(R.string.REAL_ME_DEVICE);
        builder.addTestDevice(fourthDevice);
        adLoader.loadAd(builder.build());
        // The exit dialog must exist before onClickBack or onBackPressed, which only call show on
        // it.
        setupExitDialog();
    }

    @Override
    public void onTextStickerSelected(TextSticker textSticker, boolean isBitmapSticker) {
        currentText = textSticker.text;
        textColorValue = textSticker.color;
    }

    @OnClick(R.id.iv_save)
    public void onClickSave() {
        // When permission is missing, checkPermissions requests it and returns false, so this tap
        // saves nothing.
        if (checkPermissions()) {
            // Clears the sticker selection and hides the sticker list before mainContainer is
            // captured.
            hideStickerPanel();
            // hh is the 12-hour clock and a is the AM/PM marker, so names are 14 digits followed
            // by that marker in the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            // The folder string is joined directly to the file name, so it has to end with a
            // separator; MyCreationActivity lists this same folder.
            String path = AppUtils.getCreationsFolder(MainActivity.this) + currentDateandTime + ".png";
            this.mainContainer.setDrawingCacheEnabled(true);
            // The drawing cache is mainContainer and all its children as currently drawn.
            Bitmap finalBitmap = this.mainContainer.getDrawingCache();
            try {
                FileOutputStream out = new FileOutputStream(path);
                // PNG is lossless, so the quality value 100 does not change the output.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                this.mainContainer.setDrawingCacheEnabled(false);
                // Reached only after the file is written and closed; an I/O failure is only
                // logged.
                openSave(path);
            } catch (FileNotFoundException e) {
                Log.d("MainActivity", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("MainActivity", "Error accessing file: " + e.getMessage());
            }
        }
    }

    @OnClick(R.id.ll_stikers)
    public void onClickSticker() {
        nonText.setVisibility(View.GONE);
        if (stickerRecyclerView.getVisibility() == View.VISIBLE)
            hideStickerPanel();
        else if (AppUtils.isNetworkConnected(this)) {
            hideStickerPanel();
            stickerRecyclerView.setVisibility(View.VISIBLE);
            if (stickerAdapter.stickers.size() == 0)
                loadStickers(true);
        } else {
            // Without a connection the list stays hidden and only a toast appears.
            Toast.makeText(MainActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers each asset view with the ad view, fills them, then binds the ad.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(nativeAd.getBody());
        Button callToActionView = (Button) adView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE); }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()) .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public void hideStickerPanel() {
        // Nothing is reset while locked.
        if (this.locked) return;
        // Deselects any sticker in the holder before the list is hidden.
        this.stickerHolderView.clearSelection();
        refreshState();
        nonText.setVisibility(View.GONE);
        stickerRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Loads the banner with a plain request; MainBannerAdListener, given this activity, receives
     * its events.
     */
    @SuppressLint("MissingPermission")
    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.setAdListener(new MainBannerAdListener(this));
        bannerView.loadAd(adRequest);
    }

    public void setupExitDialog() {
        // The No and Exit buttons get listeners that hold this activity.
        exitDialog = new Dialog(MainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit_confirmation);
        Button dialogButtonNo = (Button) exitDialog.findViewById(R.id.btn_no);
        adContainer = exitDialog.findViewById(R.id.native_ad_container);
        Button dialogButtonExit = (Button) exitDialog.findViewById(R.id.btn_exit);
        dialogButtonNo.setOnClickListener(new MainExitCancelListener(this));
        dialogButtonExit.setOnClickListener(new MainExitListener(this));
    }

    // Writing the creation needs the storage permission; without it the request is made again.
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // 1 is the request code the permission result will carry.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        return false;
    }

    public void refreshState() {
        if (!this.locked) return;
    }

    /**
     * Landscape sizing: screen width minus 32 dp at 16:9. On a 1080-px screen where 32 dp is 96
     * px, width is 984 and height 984 * 9 / 16 = 553 after integer division.
     */
    public void sizePlayerWide() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int usableWidth = (displaymetrics.widthPixels) - AppUtils.dpToPx(this, 32);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        layoutParams.width = usableWidth;
        layoutParams.height = usableWidth * 9 / 16;
        playerParentCardView.setLayoutParams(layoutParams);
        // Both sizing methods show the frame only after setting its size.
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Portrait or square sizing: screen height minus 300 dp at 9:16. On a 2340-px screen where 300
     * dp is 900 px, height is 1440 and width 1440 * 9 / 16 = 810.
     */
    public void sizePlayerTall() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int usableHeight = (displaymetrics.heightPixels) - AppUtils.dpToPx(this, 300);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        layoutParams.width = usableHeight * 9 / 16;
        layoutParams.height = usableHeight;
        playerParentCardView.setLayoutParams(layoutParams);
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    public void setupStickerGrid() {
        // The span of 2 lays stickers out in two rows that scroll sideways.
        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter and the scroll listener below are handed the same stickerItems list, and the
        // listener also gets the layout manager.
        stickerAdapter = new StickerAdapter(this, stickerItems);
        stickerRecyclerView.setAdapter(stickerAdapter);
        stickerRecyclerView.addOnScrollListener(new MainStickerScrollListener(this, gridLayoutManager, stickerItems));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        stickerBitmaps.add(bitmap);
        BitmapSticker bitmapSticker = new BitmapSticker(bitmap, stickerOffset + 500, Sticker.StickerType.STICKER);
        stickerHolderView.addSticker(bitmapSticker);
        stickerBitmaps.clear();
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onBitmapStickerSelected(BitmapSticker bitmapSticker, boolean isBitmapSticker) {
    }

    @Override
    public void onCheckTextEditor() {
        stickerHolderView.onCheckIsTextEditor();
    }

    @OnClick(R.id.ll_flip)
    public void onClickFlip() {
        hideStickerPanel();
        Bitmap bmp = currentBitmap;
        if (bmp == null) {
            imageView.setDrawingCacheEnabled(true);
            bmp = imageView.getDrawingCache();
        }
        Bitmap flippedimage = flipBitmap(bmp);

        imageView.setImageBitmap(flippedimage);
        // createBitmap returns a new bitmap, so the cache can be released once the flipped copy
        // exists.
        imageView.setDrawingCacheEnabled(false);
        currentBitmap = flippedimage;
    }

    @OnClick(R.id.ll_text)
    public void onClickText() {
        hideStickerPanel();
        // Value 1 opens the dialog for new text in the first palette color.
        showTextDialog(1);
    }

    /**
     * preScale(-1, 1) mirrors across the vertical axis and createBitmap shifts the result back
     * into view, so in a 100-px-wide image the pixel at x = 0 lands at x = 99; the source is left
     * unchanged.
     */
    public Bitmap flipBitmap(Bitmap bitmaptoFlip) {
        int width = bitmaptoFlip.getWidth();
        int height = bitmaptoFlip.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmaptoFlip, 0, 0, width, height, matrix, true);
    }

    public void loadStickers(boolean loadMore) {
        // Progress shows only when asked; the request runs either way.
        if (loadMore) {
            showProgress();
        }
        // Requests pages of 15 starting at the current item count: with 30 items loaded, the next
        // call asks from offset 30. MainFeedCallback handles the reply.
        VideoMotionClient.getClient(false).create(VideoMotionService.class)
                .getStickers(AppConstants.secretToken, 15, stickerItems.size())
                .enqueue(new MainFeedCallback(this));
    }

    public void setStickerOffset(int offset) {
        // Read by onBitmapLoaded when it builds the next sticker.
        stickerOffset = offset;
    }

    public void downloadFile(String path) {
        // This activity is the task's LoadCallback, so the result arrives in onBitmapLoaded or
        // onLoadFailed.
        new BitmapLoadTask(this).execute(path);
    }

    /**
     * Requires textDialog to be built and index to fall within paletteColors; an out-of-range
     * index throws. Sets hint, text and stored color together and keeps the keyboard shown.
     */
    public void setTextColorIndex(int index) {
        textColorIndex = index;
        EditText editText = (EditText) textDialog.findViewById(R.id.et_text);
        editText.setHintTextColor(AppConstants.paletteColors[index]);
        editText.setTextColor(AppConstants.paletteColors[index]);
        currentTextColor = AppConstants.paletteColors[textColorIndex];
        textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void adjustPlayerLayout(String thumbnailPath) {
        // getImageSize gives width then height. Square and portrait images get the tall frame:
        // 1080x1920 and 1000x1000 go to sizePlayerTall, 1920x1080 to sizePlayerWide.
        int[] dimen = AppUtils.getImageSize(thumbnailPath);
        int imageWidth = dimen[0];
        int imageHeight = dimen[1];
        if (imageHeight > imageWidth || imageHeight == imageWidth)
            sizePlayerTall();
        else
            sizePlayerWide();
    }

    /**
     * With isFromText 1 the text starts blank in palette color 0; any other value prefills
     * currentText, textColorValue and backgroundColor. A fresh dialog is built on every call.
     */
    public void showTextDialog(int isFromText) {
        textDialog = new Dialog(this);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.dialog_edit_text);
        Window window = textDialog.getWindow();
        // With no window the dialog is left built but never shown.
        if (window == null) {
            return;
        }
        // Full screen, undimmed and with a transparent background, so the editor lies over the
        // photo.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        textDialog.setOnDismissListener(new MainDismissListener(this));
        textDialog.show();
        RecyclerView rvColorList = textDialog.findViewById(R.id.rv_color_list);
        ImageButton ibDone = textDialog.findViewById(R.id.ib_done);
        textEditor = textDialog.findViewById(R.id.et_text);
        rvColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColorList.setAdapter(new ColorAdapter(this));
        // Resets to palette index 0 first; the edit branch then overrides the text color with the
        // sticker's own.
        setTextColorIndex(0);
        if (isFromText == 1) {
            textEditor.setBackgroundColor(1);
            currentTextColor = AppConstants.paletteColors[textColorIndex];
            textEditor.setTextColor(AppConstants.paletteColors[textColorIndex]);
        } else {
            textEditor.setText(currentText);
            textEditor.setTextColor(textColorValue);
            textEditor.setBackgroundColor(backgroundColor);
            // Puts the cursor after the prefilled text.
            textEditor.setSelection(textEditor.getText().length());
            currentTextColor = textColorValue;
        }
        // The done button is handled by MainStickerClickListener with this activity.
        ibDone.setOnClickListener(new MainStickerClickListener(this));
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        exitDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==9) {
            File file = new File(editedPath);
            if (file.exists()) {
                Glide.with(this).load(editedPath).into(imageView);
                int imageWidth = imageView.getLayoutParams().width;
                int imageHeight = imageView.getLayoutParams().height;
                stickerHolderView.getLayoutParams().width = imageWidth;
                stickerHolderView.getLayoutParams().height = imageHeight;
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    @OnClick(R.id.tv_none)
    public void onClick() {
        // Tapping nonText makes it visible only while pendingItems has entries.
        if (!pendingItems.isEmpty()) nonText.setVisibility(View.VISIBLE);
    }
}
