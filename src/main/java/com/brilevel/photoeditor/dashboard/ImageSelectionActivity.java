/*
 * Image picker screen. It reads every image row from MediaStore on the calling thread and groups
 * the images into albums, with an "all images" album first. It fills a spinner with the album
 * names and sets up a three-column grid. albumImages starts as the all-images list, and
 * ImageSpinnerListener handles album changes. startCrop launches UCrop with a timestamped output
 * file. A successful result with request code 69 rescans that file and opens the editor.
 */
package com.brilevel.photoeditor.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.adapter.ImageSelectAdapter;
import com.yalantis.ucrop.UCropActivity;

import app.common.AppUtils;
import app.photo.core.common.ImageLoader;
import app.dashboard.listeners.NavigationActivity;
import app.dashboard.listeners.SelectionBannerAdListener;
import app.dashboard.listeners.ImageSpinnerListener;
import app.model.ImageItem;
import app.photo.core.model.AlbumItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ImageSelectionActivity extends NavigationActivity {
    @BindView(R.id.av_banner)
    public AdView bannerView;
    /**
     * Images of the selected album. setupSpinner sets it to album 0.
     */
    public ArrayList<ImageItem> albumImages;
    public ArrayList<String> albumNames;
    /**
     * Replaced wholesale by loadImages. Index 0 is always the all-images album after loading.
     */
    public ArrayList<AlbumItem> albums;

    public ImageSelectAdapter imageSelectAdapter;

    @BindView(R.id.rv_image_list)
    public RecyclerView imageListRecyclerView;

    /**
     * Its pending callbacks and messages are removed in onDestroy.
     */
    public Handler handler3;

    /**
     * Reset to three false entries after images load.
     */
    public ArrayList<Boolean> selectedStates;

    @BindView(R.id.sp_album_name)
    public Spinner spinnerAlbum;

    public ImageSelectionActivity() {
        this.albumNames = new ArrayList<>();
        this.albumImages = new ArrayList<>();
        this.selectedStates = new ArrayList<>();
        this.albums = new ArrayList<>();
        this.handler3 = new Handler();
    }

    public void loadImages() {
        ImageLoader images = new ImageLoader();
        images.context = this;
        HashMap<String, AlbumItem> albumMap = new HashMap<>();
        AlbumItem allAlbum = new AlbumItem();
        allAlbum.isAllImages = true;
        allAlbum.setName(getString(R.string.album_all_images));
        Cursor query = images.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageLoader.PROJECTION, null, null, null);
        if (query != null) {
            while (query.moveToNext()) {
                // Columns are read by position, so indices 0 to 6 must follow the order of
                // ImageLoader.PROJECTION.
                String absolutePath = query.getString(0);
                String album = query.getString(1);
                String mime_type = query.getString(2);
                long timestamp = query.getLong(3);
                float lat = query.getFloat(4);
                float lon = query.getFloat(5);
                long size = query.getLong(6);
                ImageItem image = new ImageItem();
                image.path = absolutePath;
                image.albumName = album;
                image.mimeType = mime_type;
                image.timestamp = timestamp;
                image.latitude = lat;
                image.longitude = lon;
                image.size = size;
                // paths without a dot have no extension
                int dotIndex = absolutePath.lastIndexOf(".");
                String ext = dotIndex >= 0 ? absolutePath.substring(dotIndex) : "";
                // Rows whose file no longer exists are skipped, and so are ".gif" files; the
                // comparison is case-sensitive. Each kept image is added to both the all-images
                // album and its own folder album.
                if (new File(absolutePath).exists() && !ext.equals(".gif")) {
                    allAlbum.images.add(image);
                    // Folder albums are keyed by the album name column. The first image seen for a
                    // name creates the album.
                    AlbumItem existing = albumMap.get(album);
                    if (existing != null) {
                        existing.images.add(image);
                    } else {
                        AlbumItem folder = new AlbumItem();
                        folder.setName(album);
                        folder.images.add(image);
                        albumMap.put(album, folder);
                    }
                }
            }
            query.close();
        }
        ArrayList<AlbumItem> albumList = new ArrayList<>();
        // Sorting uses ImageItem's natural ordering.
        Collections.sort(allAlbum.images);
        albumList.add(allAlbum);
        // Folder albums follow the all-images album in HashMap iteration order, which is not
        // defined.
        for (Map.Entry<String, AlbumItem> entry : albumMap.entrySet()) {
            AlbumItem folder = entry.getValue();
            // Every folder album holds at least one image, because it is created on its first add,
            // so get(0) is always present. Only that first image is rescanned.
            File imageFile = new File(folder.images.get(0).path);
            AppUtils.scanMediaFile(this, imageFile);
            Collections.sort(folder.images);
            albumList.add(folder);
        }
        this.albums = albumList;
        // Runs after albums is assigned, because the spinner is built from it.
        setupSpinner();

    }

    public void initRecyclerView() {
        // A grid of three columns. The adapter is attached before images load.
        this.imageListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.imageSelectAdapter = new ImageSelectAdapter(this);
        this.imageListRecyclerView.setAdapter(this.imageSelectAdapter);
        loadImages();
        if (this.selectedStates != null) {
            this.selectedStates.clear();
        }
        // Inserts three false entries at indices 0 to 2.
        for (int i = 0; i < 3; i++) {
            this.selectedStates.add(i, false);
        }
    }

    public void setupSpinner() {
        // albumNames is appended to and never cleared, so each call adds every album name again.
        for (int i = 0; i < this.albums.size(); i++) {
            this.albumNames.add(this.albums.get(i).name);
        }
        if (this.albumNames.size() > 0) {
            this.spinnerAlbum.setPrompt(this.albumNames.get(0));
            ArrayAdapter<String> adapterNew = new ArrayAdapter(this, R.layout.spinner_adapter_layout, this.albumNames);
            adapterNew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerAlbum.setAdapter(adapterNew);
            this.albumImages = this.albums.get(0).images;
            // Album changes after this point go through ImageSpinnerListener.
            this.spinnerAlbum.setOnItemSelectedListener(new ImageSpinnerListener(this));
        }
    }

    public void startCrop(String sourceImagePath) {
        Uri parse = Uri.fromFile(new File(sourceImagePath));
        // Output path is the work folder, then a timestamp (year, month, day, 12-hour hour,
        // minutes, seconds, AM/PM marker), then ".jpg". Two crops started in the same second get
        // the same name.
        Uri dest = Uri.parse(AppUtils.getWorkFolder(this) + new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime()) + ".jpg");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // These keys are the extra names UCropActivity reads for its input and output URIs.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", parse);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", dest);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        // Request code 69 is matched in onActivityResult.
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed crops are ignored.
        if (resultCode == RESULT_OK && requestCode == 69) {
            // The cropped file's URI is read back under the same output key used in startCrop.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                String str = resultUri.getPath();
                File imageFile = new File(str);
                AppUtils.scanMediaFile(this, imageFile);
                // openEditor is inherited and receives the cropped file's path.
                openEditor(str);
            }
        }
    }

    public void initViews() {
        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run after binding, since it uses imageListRecyclerView and, through loadImages,
        // spinnerAlbum.
        initRecyclerView();
        loadAd();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.bannerView.setAdListener(new SelectionBannerAdListener(this));
        this.bannerView.loadAd(adRequest);
    }

    @OnClick({R.id.ib_back})
    public void onClickBack() {
        finish();
    }

    @Override
    @SuppressLint({"WrongThread"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message queued on handler3.
        this.handler3.removeCallbacksAndMessages(null);
    }
}
