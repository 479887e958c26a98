package app.dashboard.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.brilevel.photoeditor.adapter.ImageSelectAdapter;
import com.brilevel.photoeditor.dashboard.ImageSelectionActivity;

/**
 * Spinner listener that shows the chosen album's images in the selection grid.
 */
public class ImageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ImageSelectionActivity activity;
    
    public ImageSpinnerListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }
    
    // Shows the images of the selected album in the grid.
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes activity.albums, so the spinner must list albums in that same order.
        activity.albumImages = activity.albums.get(position).images;
        ImageSelectAdapter adapter = activity.imageSelectAdapter;
        // The adapter's list is replaced before notifyDataSetChanged, so the grid shows the new album.
        adapter.images = activity.albumImages;
        adapter.notifyDataSetChanged();
    }
    
    public void onNothingSelected(AdapterView<?> adapterView) {
    
    }
    
}
