/*
 * Forwards a click to HomeActivity.onClickShare(), with DebouncingOnClickListener ignoring repeat
 * clicks that arrive in quick succession.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.HomeActivity;
import com.brilevel.photoeditor.dashboard.HomeActivity_ViewBinding;

public class HomeShareListener extends DebouncingOnClickListener {
  public final HomeActivity activity;

  public HomeShareListener(HomeActivity_ViewBinding target, HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Called by DebouncingOnClickListener.onClick only when the click passes its debounce check.
   */
  @Override
  public void doClick(View v) {
    activity.onClickShare();
  }
}
