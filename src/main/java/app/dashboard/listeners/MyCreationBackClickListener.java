/*
 * Forwards a debounced back-icon click on the creations screen to
 * MyCreationActivity.onClickBackIcon. The ButterKnife base ignores clicks that arrive before its
 * posted re-enable, so quick double taps trigger the handler once.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.MyCreationActivity;
import com.brilevel.photoeditor.dashboard.MyCreationActivity_ViewBinding;

public class MyCreationBackClickListener
    extends DebouncingOnClickListener
{
    public final MyCreationActivity activity;

    public MyCreationBackClickListener(
        MyCreationActivity_ViewBinding binding,
        MyCreationActivity activity
    )
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClickBackIcon();
    }
}
