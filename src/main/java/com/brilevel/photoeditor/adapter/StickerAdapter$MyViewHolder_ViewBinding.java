/*
 * Fills and clears the image field of a StickerAdapter.MyViewHolder for ButterKnife: the
 * constructor finds the ImageView by id, and unbind() drops it.
 */
package com.brilevel.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevel.photoeditor.R;

public class StickerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public StickerAdapter.MyViewHolder target;

  public StickerAdapter$MyViewHolder_ViewBinding(StickerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.stickerImageView = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'stickerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerAdapter.MyViewHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerImageView = null;
  }
}
