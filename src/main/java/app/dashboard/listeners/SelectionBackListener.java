/*
 * Forwards a back click to ImageSelectionActivity.onClickBack(), with DebouncingOnClickListener
 * ignoring repeat clicks that arrive in quick succession.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;
import com.brilevel.photoeditor.dashboard.ImageSelectionActivity_ViewBinding;

public class SelectionBackListener extends DebouncingOnClickListener {
  public final ImageSelectionActivity activity;

  public SelectionBackListener(ImageSelectionActivity_ViewBinding target, ImageSelectionActivity activity) {
    this.activity = activity;
  }

  /**
   * Called by DebouncingOnClickListener.onClick only when the click passes its debounce check.
   */
  @Override
  public void doClick(View v) {
    activity.onClickBack();
  }
}
