/*
 * Fills and clears the image field of an ImageSelectAdapter.MyViewHolder for ButterKnife: the
 * constructor finds the ImageView by id, and unbind() drops it.
 */
package com.brilevel.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevel.photoeditor.R;

public class ImageSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ImageSelectAdapter.MyViewHolder target;

  public ImageSelectAdapter$MyViewHolder_ViewBinding(ImageSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.iv_selected_image, "field 'selectedImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSelectAdapter.MyViewHolder target = this.target;
    // target is nulled before the field is cleared, so unbind() works once and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedImageView = null;
  }
}
