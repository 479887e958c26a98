/*
 * Connects HomeActivity's layout to its fields and click handlers. The constructor stores the
 * banner AdView in the activity. For each of the five buttons it finds the view, keeps a reference
 * to it and installs a listener built from this binding and the activity. ButterKnife's Utils
 * fails with a message naming the field or method when an id is missing. unbind undoes all of
 * this. A second call to unbind throws.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.HomeStartListener;
import app.dashboard.listeners.HomeCreationListener;
import app.dashboard.listeners.HomeShareListener;
import app.dashboard.listeners.HomeMoreListener;
import app.dashboard.listeners.HomeRateListener;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind uses it as the flag that tells whether bindings are still
     * live.
     */
    public HomeActivity target;
    public View viewStart;
    public View viewCreation;
    public View viewShare;
    public View viewMore;
    public View viewRate;

    /**
     * The description strings appear only in the error ButterKnife raises when a view is missing
     * or has the wrong type.
     */
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        homeActivity.bannerAdView = Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'bannerAdView'", AdView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_start, "method 'onClickStart'");
        this.viewStart = findRequiredView;
        // The listener gets both the binding and the activity, and is expected to forward the tap
        // to onClickStart.
        findRequiredView.setOnClickListener(new HomeStartListener(this, homeActivity));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_creation, "method 'onClickCreation'");
        this.viewCreation = findRequiredView2;
        findRequiredView2.setOnClickListener(new HomeCreationListener(this, homeActivity));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_share, "method 'onClickShare'");
        this.viewShare = findRequiredView3;
        findRequiredView3.setOnClickListener(new HomeShareListener(this, homeActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_more, "method 'onClickMore'");
        this.viewMore = findRequiredView4;
        findRequiredView4.setOnClickListener(new HomeMoreListener(this, homeActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ll_rate, "method 'onClickRate'");
        this.viewRate = findRequiredView5;
        findRequiredView5.setOnClickListener(new HomeRateListener(this, homeActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HomeActivity homeActivity = this.target;
        // Clearing target first makes any later unbind call fall through to the exception.
        if (homeActivity != null) {
            this.target = null;
            homeActivity.bannerAdView = null;
            // Each click listener is detached before its view reference is dropped, so the views
            // no longer hold the listeners.
            this.viewStart.setOnClickListener(null);
            this.viewStart = null;
            this.viewCreation.setOnClickListener(null);
            this.viewCreation = null;
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            this.viewRate.setOnClickListener(null);
            this.viewRate = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
