package app.dashboard.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

import app.common.AppUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the main layout to a PNG at quality 100, then opens the editor with that path.
 */
public class NeonEffectSaveClickListener implements View.OnClickListener
{
    public final NeonEffect effect;

    public NeonEffectSaveClickListener(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    public void onClick(View v)
    {
        // The file name is always image.png, so each save replaces the earlier file at the same
        // path.
        String path = AppUtils.getWorkFolder(effect) + "image.png";
        // Enabling the cache first lets getDrawingCache build a bitmap of the current layout.
        effect.mainRelativeLayout.setDrawingCacheEnabled(true);

        Bitmap bitmap = effect.mainRelativeLayout.getDrawingCache();

        try
        {
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // The editor opens only after the file is written and closed. Exceptions are only
            // logged.
            effect.mainRelativeLayout.setDrawingCacheEnabled(false);
            effect.openMainScreen(path);
        }
        catch (FileNotFoundException ex)
        {
            Log.d("MainActivity", "File not found: " + ex.getMessage());
        } catch (IOException ioe) {
            Log.d("MainActivity", "Error accessing file: " + ioe.getMessage());
        }
    }
}
