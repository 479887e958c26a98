/*
 * Downloads and decodes one image on a background thread, then reports the Bitmap or a failure to
 * its callback on the main thread.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public LoadCallback listener;
    public BitmapLoadTask(LoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;
        try {
            // Only the first URL argument is used.
            InputStream stream = (InputStream) new URL(urls[0]).getContent();
            // decodeStream returns null for undecodable data, which onPostExecute reports as a
            // failure just like an IOException.
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            listener.onBitmapLoaded(bitmap);
        } else {
            listener.onLoadFailed();
        }
    }

    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }
}
