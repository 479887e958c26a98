/*
 * Dashboard screen that asks for storage permission and loads a banner ad when it is created, then
 * sends each button tap to a destination. The buttons open the user's creations, the image picker,
 * a store page or a share chooser. The start and creation buttons check storage access first. If
 * access is missing they only ask for it, so the user has to tap again after granting.
 * startAdCooldown, openMyCreation and openImageSelection are inherited from NavigationActivity.
 */
package com.brilevel.photoeditor.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.NavigationActivity;
import app.dashboard.listeners.HomeBannerAdListener;
import app.common.AppConstants;

/**
 * Dashboard screen. Its buttons are wired through HomeActivity_ViewBinding, and every button
 * except rate is gated by startAdCooldown().
 */
public class HomeActivity extends NavigationActivity {

    @BindView(R.id.av_banner)
    public AdView bannerAdView;

    /**
     * Created in the constructor, before any view exists.
     */
    public Handler bannerHandler;

    public HomeActivity() {
        this.bannerHandler = new Handler();
    }

    @SuppressLint({"Range"})
    public final void requestStoragePermission() {
        // Asks only when neither storage permission is granted. Request code 1 identifies this
        // request in the permission result callback.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * True if either permission is granted. requestStoragePermission asks only when neither is
     * granted, so the two checks never disagree about whether a prompt is needed.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from onCreate after ButterKnife.bind. loadAd dereferences bannerAdView, which is
     * still null before binding.
     */
    public void setup() {
        requestStoragePermission();
        loadAd();
    }


    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd so that callbacks from this request reach it.
        this.bannerAdView.setAdListener(new HomeBannerAdListener(this));
        this.bannerAdView.loadAd(adRequest);
    }


    @OnClick(R.id.ll_creation)
    public void onClickCreation() {
        if (startAdCooldown()) {
            // Runs only once the cooldown check passes. Without permission it requests it and
            // returns without opening anything.
            if (hasStoragePermission()) {
                openMyCreation();
            } else {
                requestStoragePermission();
            }
        }
    }

    @OnClick(R.id.ll_more)
    public void onClickMore() {
        if (startAdCooldown()) {
            // Opens the developer store page through any app that handles ACTION_VIEW for that
            // URL.
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(AppConstants.developerStoreUrl)));
        }
    }

    @OnClick(R.id.ll_rate)
    public void onClickRate() {
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(AppConstants.appStoreUrl)));
    }

    @OnClick(R.id.ll_share)
    public void onClickShare() {
        if (startAdCooldown()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.shareMessage);
            // The shared text is the store URL prefix followed by this app's package id.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    AppConstants.storeUrlPrefix + "com.brilevel.photoeditor");
            startActivity(Intent.createChooser(shareIntent, "Share link!"));
        }
    }

    @OnClick(R.id.ll_start)
    public void onClickStart() {
        if (startAdCooldown()) {
            // Same permission gate as the creation button, but success opens the image picker.
            if (hasStoragePermission()) {
                openImageSelection();
            } else {
                requestStoragePermission();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before setup(), because binding is what fills bannerAdView.
        ButterKnife.bind( this);
        setup();
    }
}
