/*
 * Passes a debounced click on the save control to MainActivity.onClickSave. ButterKnife's base
 * class does the debouncing before doClick is reached.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.MainActivity_ViewBinding;

public class MainSaveClickListener extends DebouncingOnClickListener
{
    public final MainActivity activity;

    public MainSaveClickListener(
        MainActivity_ViewBinding binding,
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClickSave();
    }
}
