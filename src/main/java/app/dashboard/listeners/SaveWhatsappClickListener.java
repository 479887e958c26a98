package app.dashboard.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevel.photoeditor.dashboard.SaveActivity;
import com.brilevel.photoeditor.dashboard.SaveActivity_ViewBinding;

/**
 * The binding argument is not stored. Clicks are debounced by ButterKnife before reaching the
 * activity.
 */
public class SaveWhatsappClickListener extends DebouncingOnClickListener
{
    public final SaveActivity activity;

    public SaveWhatsappClickListener(
        SaveActivity_ViewBinding binding,
        SaveActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickWhatsapp();
    }
}
