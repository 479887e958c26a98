/*
 * Forwards a click to SaveActivity.onClickHome(), with DebouncingOnClickListener ignoring repeat
 * clicks that arrive in quick succession.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.SaveActivity;
import com.brilevel.photoeditor.dashboard.SaveActivity_ViewBinding;

public class SaveHomeListener extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public SaveHomeListener(SaveActivity_ViewBinding target, SaveActivity activity) {
    this.activity = activity;
  }

  /**
   * Called by DebouncingOnClickListener.onClick only when the click passes its debounce check.
   */
  @Override
  public void doClick(View v) {
    activity.onClickHome();
  }
}
