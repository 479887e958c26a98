/*
 * Handles a tap on one image in the selection grid, throttled by a busy flag shared on the
 * adapter. A tap within 800 ms of an accepted one only shows a "Please wait..." toast. An accepted
 * tap sets the flag and posts ImageSelectDelayReset to clear it after 800 ms. It also starts
 * cropping this position's image, but only when the adapter's context is an
 * ImageSelectionActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brilevel.photoeditor.adapter.ImageSelectAdapter;
import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;

public class ImageSelectClickListener implements View.OnClickListener
{
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageSelectClickListener(ImageSelectAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        boolean status;
        if (adapter.busy)
        {
            Toast.makeText(
                adapter.context,
                "Please wait...",
                Toast.LENGTH_SHORT
            ).show();

            status = false;
        }
        else
        {
            adapter.busy = true;

            // Handler() binds to the current thread's looper, which is the main thread when a
            // click is handled.
            new Handler().postDelayed(
                new ImageSelectDelayReset(adapter),
                800
            );

            status = true;
        }

        if (!status)
        {
            return;
        }

        if (adapter.context instanceof ImageSelectionActivity)
        {
            ((ImageSelectionActivity)adapter.context)
                .startCrop(adapter.images.get(position).path);
        }
    }
}
