/*
 * Fills and clears the thumbnail field of a MyCreationAdapter.MyViewHolder for ButterKnife: the
 * constructor finds the ImageView by id, and unbind() drops it.
 */
package com.brilevel.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevel.photoeditor.R;

public class MyCreationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCreationAdapter.MyViewHolder target;

  public MyCreationAdapter$MyViewHolder_ViewBinding(MyCreationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCreationAdapter.MyViewHolder target = this.target;
    // target is nulled before the field is cleared, so only the first unbind() call succeeds and
    // later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
