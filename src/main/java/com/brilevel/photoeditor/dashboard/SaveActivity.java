/*
 * Shows an image that was just saved and offers ways to share it. onCreate binds views through
 * ButterKnife. loadSavedImage then reads the path from the intent, displays the image with Glide,
 * shows a toast and requests a banner ad. Each share button acts only when startAdCooldown()
 * returns true. It then sends the file as a FileProvider content URI, either to one app package or
 * through a general chooser.
 */
package com.brilevel.photoeditor.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import com.bumptech.glide.Glide;

import app.dashboard.listeners.NavigationActivity;
import app.dashboard.listeners.SaveAdListener;
import app.common.AppConstants;

import org.parceler.Parcels;

import java.io.File;

public class SaveActivity extends NavigationActivity {

    @BindView(R.id.iv_image_view)
    public ImageView imageView;

    @BindView(R.id.av_banner)
    public AdView bannerView;

    /**
     * Set by loadSavedImage from the saved_path extra. Every share method builds its File from it.
     */
    public String savedPath;

    public void loadSavedImage() {
        Parcelable savedPathParcelable = getIntent().getParcelableExtra("saved_path");
        savedPath = (String) Parcels.unwrap(savedPathParcelable);

        Glide.with(this).load(savedPath).into(imageView);
        Toast.makeText(this, this.getResources().getString(R.string.image_saved), Toast.LENGTH_LONG).show();

        loadBannerAd();
    }

    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        bannerView.setAdListener(new SaveAdListener(this));
        bannerView.loadAd(adRequest);
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ib_home)
    public void onClickHome() {
        // Starts HomeActivity with the clear-top and clear-task flags; this activity never calls
        // finish itself here.
        Intent intent = new Intent(this, HomeActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.rv_whatsapp)
    public void onClickWhatsapp() {
        // startAdCooldown() decides whether the share happens at all, and when it returns false
        // the tap does nothing.
        if (startAdCooldown()) {
            shareToApp("com.whatsapp", "WhatsApp");
        }
    }

    @OnClick(R.id.rv_fb)
    public void onClickFB() {
        if (startAdCooldown()) {
            shareToApp("com.facebook.katana", "Facebook");
        }
    }
    @OnClick(R.id.rv_instagram)
    public void onClickInstagram() {
        if (startAdCooldown()) {
            shareToApp("com.instagram.android", "Instagram");
        }
    }

    @OnClick(R.id.rv_more)
    public void onClickMore() {
        if (startAdCooldown()) {
            try {
                // The authority is the package name plus .provider, which has to match a
                // FileProvider the app declares. Read permission is granted so the receiving app
                // can open the URI.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(savedPath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share with.."));

            } catch (Exception e) {
                // Any failure in building or launching the share is logged, and no chooser
                // appears.
                Log.e("shareMore", "" + e);
            }
        }
    }

    public void shareToApp(String fb_pkg_name,String app_name) {
        final File myImageFile = new File(savedPath);
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", myImageFile);

        // The check uses getLaunchIntentForPackage, so a package without a launcher activity
        // counts as missing and gets the install toast.
        if (getPackageManager().getLaunchIntentForPackage(fb_pkg_name) != null) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage(fb_pkg_name);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The text extra joins the share message with the store URL prefix and this app's
                // package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage+" "+AppConstants.storeUrlPrefix+"com.brilevel.photoeditor");
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
            } catch (Exception e) {
                Log.e("Exception +++++++", "" + e);
            }
        } else {
            Toast.makeText(this, "Please Install "+app_name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // Binding must come before loadSavedImage, which uses imageView and bannerView.
        ButterKnife.bind(this);
        loadSavedImage();
    }
}
