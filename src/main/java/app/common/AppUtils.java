package app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;

/**
 * Image and file helpers: dp sizes, the app folders, network state, image bounds, the media
 * scanner, and the mask operations of the neon screen.
 */
public class AppUtils
{
    // dp to whole pixels
    public static int dpToPx(Context context, float dp)
    {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The work folder: crop output and the neon image.
    public static String getWorkFolder(Context context)
    {
        return folder(context, "work");
    }

    // The creations folder: saved pictures.
    public static String getCreationsFolder(Context context)
    {
        return folder(context, "MyCreation");
    }

    private static String folder(Context context, String name)
    {
        File dir = new File(context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // {width, height} of the image file, read without decoding its pixels.
    public static int[] getImageSize(String path)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static void scanMediaFile(Context context, File file)
    {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
    {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // A bitmap of the mask's size holding src where the mask's alpha is non-zero and transparent
    // elsewhere.
    public static Bitmap applyMask(Bitmap src, Bitmap mask)
    {
        int width = mask.getWidth();
        int height = mask.getHeight();
        int w = Math.min(width, src.getWidth());
        int h = Math.min(height, src.getHeight());
        int[] srcPixels = new int[w * h];
        int[] maskPixels = new int[w * h];
        src.getPixels(srcPixels, 0, w, 0, 0, w, h);
        mask.getPixels(maskPixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < maskPixels.length; i++)
        {
            if ((maskPixels[i] >>> 24) == 0)
            {
                srcPixels[i] = 0;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(srcPixels, 0, w, 0, 0, w, h);
        return result;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
