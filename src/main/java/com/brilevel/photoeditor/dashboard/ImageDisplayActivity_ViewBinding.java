/*
 * Connects ImageDisplayActivity's layout to its fields. The constructor fills seven view fields
 * and checks that main_layout exists as a RelativeLayout. Only the delete icon is wired here, to a
 * DeleteIconListener. The activity attaches the back, share and arrow listeners itself. unbind
 * nulls the bound fields and detaches the delete listener, and throws if called a second time.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.DeleteIconListener;

public class ImageDisplayActivity_ViewBinding implements Unbinder {
    public ImageDisplayActivity target;
    /**
     * The delete icon, kept so unbind can remove its click listener.
     */
    public View viewDelete;

    public ImageDisplayActivity_ViewBinding(ImageDisplayActivity imageDisplayActivity, View view) {
        this.target = imageDisplayActivity;
        imageDisplayActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager_imageList, "field 'viewPager'", ViewPager.class);
        imageDisplayActivity.shareMore = Utils.findRequiredViewAsType(view, R.id.img_more, "field 'shareMore'", ImageView.class);
        imageDisplayActivity.countNumber = Utils.findRequiredViewAsType(view, R.id.countNumber, "field 'countNumber'", TextView.class);
        imageDisplayActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
        // Looked up only so binding fails when the layout lacks this view or has the wrong type
        // there. The result stays in a local variable.
        RelativeLayout relativeLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'linearLayoutMain'", RelativeLayout.class);
        imageDisplayActivity.leftSide = Utils.findRequiredViewAsType(view, R.id.left_side, "field 'leftSide'", ImageView.class);
        imageDisplayActivity.rightSide = Utils.findRequiredViewAsType(view, R.id.right_side, "field 'rightSide'", ImageView.class);
        imageDisplayActivity.back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'back'", ImageView.class);
        View deleteView = Utils.findRequiredView(view, R.id.iv_delete, "method 'onClickDeletIcon'");
        this.viewDelete = deleteView;
        // The listener gets both the binding and the activity, and is expected to forward the tap
        // to onClickDeletIcon.
        deleteView.setOnClickListener(new DeleteIconListener(this, imageDisplayActivity));
    }

    @Override
    public void unbind() {
        ImageDisplayActivity imageDisplayActivity = this.target;
        // A null target means unbind already ran. It is cleared first so a repeat call reaches the
        // exception.
        if (imageDisplayActivity != null) {
            this.target = null;
            imageDisplayActivity.viewPager = null;
            imageDisplayActivity.shareMore = null;
            imageDisplayActivity.countNumber = null;
            imageDisplayActivity.adView = null;
            imageDisplayActivity.leftSide = null;
            imageDisplayActivity.rightSide = null;
            imageDisplayActivity.back = null;
            // The delete icon is the only view this binding gave a listener, so it is the only one
            // detached.
            this.viewDelete.setOnClickListener(null);
            this.viewDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
