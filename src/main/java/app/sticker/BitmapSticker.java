/*
 * Sticker backed by a bitmap and an index; getType returns the type given at construction, not a
 * fixed kind.
 */
package app.sticker;

import android.graphics.Bitmap;

public class BitmapSticker implements Sticker {
    public Bitmap bitmap;
    public int index;
    public StickerType type;
    public BitmapSticker(Bitmap bitmap, int i, StickerType type) {
        this.bitmap = bitmap;
        this.index = i;
        this.type = type;
    }

    @Override
    public StickerType getType() {
        return type;
    }
}
