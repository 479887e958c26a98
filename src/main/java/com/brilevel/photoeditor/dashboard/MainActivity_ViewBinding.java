/*
 * Binds MainActivity's views by id and wires its clickable views to listener objects, then
 * releases both on unbind. The constructor writes each found view into the activity's public
 * fields and keeps the clickable ones in its own fields so unbind can detach their listeners. Each
 * binding serves one target, since a second unbind throws.
 */
package com.brilevel.photoeditor.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.sticker.StickerHolderView;

import app.dashboard.listeners.MainEditClickListener;
import app.dashboard.listeners.MainStickerOpenListener;
import app.dashboard.listeners.MainSaveClickListener;
import app.dashboard.listeners.MainFlipClickListener;
import app.dashboard.listeners.MainTextClickListener;
import app.dashboard.listeners.MainBackClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View viewNone;
    public View viewStickers;
    public View viewSave;
    public View viewFlip;
    public View viewText;
    public View viewBack;

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is missing or the view has the
     * wrong type, and the quoted text names the field or method in that error.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'imageView'", ImageView.class);
        target.stickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'stickerRecyclerView'", RecyclerView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'mainContainer'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // tv_none is both a bound field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_none, "field 'nonText' and method 'onClick'");
        target.nonText = Utils.castView(view, R.id.tv_none, "field 'nonText'", TextView.class);
        viewNone = view;
        // Each listener receives this binding and the target activity.
        view.setOnClickListener(new MainEditClickListener(this, target));
        target.stickerHolderView = Utils.findRequiredViewAsType(source, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_stikers, "method 'onClickSticker'");
        viewStickers = view;
        view.setOnClickListener(new MainStickerOpenListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClickSave'");
        viewSave = view;
        view.setOnClickListener(new MainSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_flip, "method 'onClickFlip'");
        viewFlip = view;
        view.setOnClickListener(new MainFlipClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_text, "method 'onClickText'");
        viewText = view;
        view.setOnClickListener(new MainTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new MainBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.stickerRecyclerView = null;
        target.mainContainer = null;
        target.bannerView = null;
        target.nonText = null;
        target.stickerHolderView = null;
        target.playerParentCardView = null;
        viewNone.setOnClickListener(null);
        viewNone = null;
        viewStickers.setOnClickListener(null);
        viewStickers = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewFlip.setOnClickListener(null);
        viewFlip = null;
        viewText.setOnClickListener(null);
        viewText = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
