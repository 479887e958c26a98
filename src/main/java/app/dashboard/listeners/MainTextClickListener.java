/*
 * Hands a debounced click on the text control to MainActivity.onClickText. ButterKnife's base
 * class drops repeat clicks that arrive before its posted re-enable, so the handler runs once per
 * burst.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.MainActivity_ViewBinding;

public class MainTextClickListener extends DebouncingOnClickListener
{
    public final MainActivity activity;

    public MainTextClickListener(
        MainActivity_ViewBinding binding,
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClickText();
    }
}
