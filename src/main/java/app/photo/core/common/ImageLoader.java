package app.photo.core.common;

import android.content.Context;
import android.provider.MediaStore;

/**
 * The picker's MediaStore query: the context to query with and the columns read, in the order
 * ImageSelectionActivity.loadImages reads them by index.
 */
public class ImageLoader
{
    public static final String[] PROJECTION = new String[]{
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.LATITUDE,
        MediaStore.Images.Media.LONGITUDE,
        MediaStore.Images.Media.SIZE
    };

    public Context context;
}
