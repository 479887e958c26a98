/*
 * Opens the creation at this position by passing the index and the adapter's full filePaths list
 * to MyCreationActivity.openImageView. The cast assumes the adapter's context is a
 * MyCreationActivity and throws ClassCastException otherwise.
 */
package app.ui.adapter;

import android.view.View;

import com.brilevel.photoeditor.adapter.MyCreationAdapter;
import com.brilevel.photoeditor.dashboard.MyCreationActivity;

public class MyCreationClickListener implements View.OnClickListener
{
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationClickListener(MyCreationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        ((MyCreationActivity)adapter.context)
            .openImageView(
                position,
                adapter.filePaths
            );
    }
}
