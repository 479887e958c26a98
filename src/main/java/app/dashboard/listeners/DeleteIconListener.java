/*
 * Forwards a click on the delete icon to ImageDisplayActivity.onClickDeletIcon(), with
 * DebouncingOnClickListener ignoring repeat clicks that arrive in quick succession.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.ImageDisplayActivity;
import com.brilevel.photoeditor.dashboard.ImageDisplayActivity_ViewBinding;

public class DeleteIconListener extends DebouncingOnClickListener {
  public final ImageDisplayActivity activity;

  public DeleteIconListener(ImageDisplayActivity_ViewBinding target, ImageDisplayActivity activity) {
    this.activity = activity;
  }

  /**
   * Called by DebouncingOnClickListener.onClick only when the click passes its debounce check.
   */
  @Override
  public void doClick(View v) {
    activity.onClickDeletIcon();
  }
}
