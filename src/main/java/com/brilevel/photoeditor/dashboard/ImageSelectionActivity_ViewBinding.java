/*
 * Connects ImageSelectionActivity's layout to its fields. The constructor fills the spinner, grid
 * and banner fields. It also wires the back button to a SelectionBackListener built from this
 * binding and the activity. unbind nulls those fields and detaches the back listener, and throws
 * if it runs twice.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.SelectionBackListener;

public class ImageSelectionActivity_ViewBinding implements Unbinder {
    public ImageSelectionActivity target;
    /**
     * The back button, kept so unbind can remove its click listener.
     */
    public View viewBack;

    public ImageSelectionActivity_ViewBinding(ImageSelectionActivity imageSelectionActivity, View view) {
        this.target = imageSelectionActivity;
        imageSelectionActivity.spinnerAlbum = Utils.findRequiredViewAsType(view, R.id.sp_album_name, "field 'spinnerAlbum'", Spinner.class);
        imageSelectionActivity.imageListRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_image_list, "field 'imageListRecyclerView'", RecyclerView.class);
        imageSelectionActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'bannerView'", AdView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ib_back, "method 'onClickBack'");
        this.viewBack = findRequiredView;
        // The listener is expected to forward the tap to onClickBack, which finishes the activity.
        findRequiredView.setOnClickListener(new SelectionBackListener(this, imageSelectionActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ImageSelectionActivity imageSelectionActivity = this.target;
        // A null target means bindings were already cleared. It is cleared first so a repeat call
        // throws.
        if (imageSelectionActivity != null) {
            this.target = null;
            imageSelectionActivity.spinnerAlbum = null;
            imageSelectionActivity.imageListRecyclerView = null;
            imageSelectionActivity.bannerView = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
