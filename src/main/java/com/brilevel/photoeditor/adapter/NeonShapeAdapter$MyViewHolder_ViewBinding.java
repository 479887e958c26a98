/*
 * Fills and clears the fields of a NeonShapeAdapter.MyViewHolder for ButterKnife. The constructor
 * finds the outer card and the shape image by id, and unbind() drops both.
 */
package com.brilevel.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevel.photoeditor.R;

public class NeonShapeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public NeonShapeAdapter.MyViewHolder target;

  public NeonShapeAdapter$MyViewHolder_ViewBinding(NeonShapeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.maincardView = Utils.findRequiredViewAsType(source, R.id.main_card, "field 'maincardView'", CardView.class);
    // the inner card is looked up but not kept
    Utils.findRequiredViewAsType(source, R.id.inner_card, "field 'innerCardView'", CardView.class);
    target.shapeImage = Utils.findRequiredViewAsType(source, R.id.iv_shape, "field 'shapeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeonShapeAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind() call succeeds and
    // later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maincardView = null;
    target.shapeImage = null;
  }
}
