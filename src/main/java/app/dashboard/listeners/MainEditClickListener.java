/*
 * Sends a debounced click on the main screen's edit control to MainActivity.onClick, which is the
 * only action doClick takes. The activity reference is fixed at construction.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.MainActivity_ViewBinding;

public class MainEditClickListener extends DebouncingOnClickListener
{
    public final MainActivity activity;

    public MainEditClickListener(
        MainActivity_ViewBinding binding,
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick();
    }
}
