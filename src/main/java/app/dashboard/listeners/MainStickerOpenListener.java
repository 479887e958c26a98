/*
 * Forwards a debounced click to MainActivity.onClickSticker, holding the activity in a final field
 * set once by the constructor. Repeat taps before ButterKnife's re-enable are ignored.
 */
package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.dashboard.MainActivity_ViewBinding;

public class MainStickerOpenListener extends DebouncingOnClickListener
{
    public final MainActivity activity;

    public MainStickerOpenListener(
        MainActivity_ViewBinding binding,
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClickSticker();
    }
}
