/*
 * Confirms the text dialog by building a left-aligned TextSticker from the editor's current text
 * and the activity's currentTextColor, then adding it to stickerHolderView. The dialog is
 * dismissed only after the text has been read.
 */
package app.dashboard.listeners;

import android.graphics.Paint;
import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

import app.sticker.TextSticker;

public class MainStickerClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public MainStickerClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.stickerHolderView.addSticker(
            new TextSticker(
                activity.textEditor.getText().toString(),
                Paint.Align.LEFT,
                activity.currentTextColor
            )
        );

        activity.textDialog.dismiss();
    }
}
