/*
 * Wires MyCreationActivity to its layout: the constructor looks up the list, banner ad and
 * empty-state text inside source, stores them on the activity, and gives the back button a
 * MyCreationBackClickListener that holds this binding and the activity. unbind reverses all of it
 * and may run only once per binding, because a second call throws.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.MyCreationBackClickListener;

public class MyCreationActivity_ViewBinding implements Unbinder {

    public MyCreationActivity target;
    public View backView;

    public MyCreationActivity_ViewBinding(final MyCreationActivity target, View source) {
        this.target = target;

        target.saveImageList = Utils.findRequiredViewAsType(source, R.id.rv_save_image_list, "field 'saveImageList'", RecyclerView.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
        target.noCreationFound = Utils.findRequiredViewAsType(source, R.id.tv_no_creation, "field 'noCreationFound'", TextView.class);
        // The view is kept in a field so unbind can detach its listener later. The description
        // string is what the library puts in its error if ib_back is missing from the layout.
        backView = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBackIcon'");
        backView.setOnClickListener(new MyCreationBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        MyCreationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveImageList = null;
        target.bannerAdView = null;
        target.noCreationFound = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
