/*
 * Connects SaveActivity to its layout. The constructor stores the image and banner views on the
 * activity and gives each of the six buttons a listener that holds this binding and the activity.
 * unbind clears the activity's fields and every listener, and it throws if called a second time.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;

import app.dashboard.listeners.SaveBackListener;
import app.dashboard.listeners.SaveFacebookClickListener;
import app.dashboard.listeners.SaveHomeListener;
import app.dashboard.listeners.SaveInstagramClickListener;
import app.dashboard.listeners.SaveMoreClickListener;
import app.dashboard.listeners.SaveWhatsappClickListener;

public class SaveActivity_ViewBinding implements Unbinder {

    public SaveActivity target;
    /**
     * Kept so unbind can detach their listeners. Each description string names the handler method
     * that the library reports if that id is missing.
     */
    public View instagramView, facebookView, whatsappView, moreView, backView, homeView;

    public SaveActivity_ViewBinding(final SaveActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'imageView'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);

        whatsappView = Utils.findRequiredView(source, R.id.rv_whatsapp, "method 'onClickWhatsapp'");
        whatsappView.setOnClickListener(new SaveWhatsappClickListener(this, target));

        facebookView = Utils.findRequiredView(source, R.id.rv_fb, "method 'onClickFB'");
        facebookView.setOnClickListener(new SaveFacebookClickListener(this, target));

        instagramView = Utils.findRequiredView(source, R.id.rv_instagram, "method 'onClickInstagram'");
        instagramView.setOnClickListener(new SaveInstagramClickListener(this, target));

        moreView = Utils.findRequiredView(source, R.id.rv_more, "method 'onClickMore'");
        moreView.setOnClickListener(new SaveMoreClickListener(this, target));

        backView = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backView.setOnClickListener(new SaveBackListener(this, target));

        homeView = Utils.findRequiredView(source, R.id.ib_home, "method 'onClickHome'");
        homeView.setOnClickListener(new SaveHomeListener(this, target));

    }

    @Override
    public void unbind() {
        SaveActivity target = this.target;
        // target serves as the bound flag. It is nulled before anything else, so a repeated call
        // fails here before touching the already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.bannerView = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // point at listeners holding the binding and the activity.
        whatsappView.setOnClickListener(null);
        whatsappView = null;

        facebookView.setOnClickListener(null);
        facebookView = null;

        instagramView.setOnClickListener(null);
        instagramView = null;

        moreView.setOnClickListener(null);
        moreView = null;

        backView.setOnClickListener(null);
        backView = null;

        homeView.setOnClickListener(null);
        homeView = null;
    }
}
