/*
 * Fills and clears the swatch field of a ColorAdapter.ColorHolder for ButterKnife: the constructor
 * finds the card by id, and unbind() drops it again.
 */
package com.brilevel.photoeditor.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevel.photoeditor.R;

public class ColorAdapter$ColorHolder_ViewBinding implements Unbinder {
  public ColorAdapter.ColorHolder target;

  public ColorAdapter$ColorHolder_ViewBinding(ColorAdapter.ColorHolder target,
      View source) {
    this.target = target;

    target.colorView = Utils.findRequiredViewAsType(source, R.id.cv_color, "field 'colorView'", CardView.class);
  }

  @Override
  public void unbind() {
    ColorAdapter.ColorHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind() call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorView = null;
  }
}
