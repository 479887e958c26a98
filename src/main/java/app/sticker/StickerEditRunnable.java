/*
 * Runnable that switches the holder's selected sticker into edit mode when it runs.
 */
package app.sticker;

import com.brilevel.photoeditor.sticker.StickerHolderView;

public class StickerEditRunnable implements Runnable {
    public final StickerHolderView stickerView;
    public StickerEditRunnable(StickerHolderView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void run() {
        // With no sticker selected, running it has no effect.
        if (StickerHolderView.getSelectedSticker(this.stickerView) != null) {
            StickerHolderView.getSelectedSticker(this.stickerView).setInEdit(true);
        }
    }
}
