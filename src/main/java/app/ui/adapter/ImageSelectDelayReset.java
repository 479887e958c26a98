/*
 * Posted by ImageSelectClickListener 800 ms after an accepted tap; clearing the adapter's busy
 * flag lets the next tap through.
 */
package app.ui.adapter;

import com.brilevel.photoeditor.adapter.ImageSelectAdapter;

public class ImageSelectDelayReset implements Runnable
{
    public final ImageSelectAdapter adapter;

    public ImageSelectDelayReset(ImageSelectAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void run()
    {
        adapter.busy = false;
    }
}
