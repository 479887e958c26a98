/*
 * Common type for stickers, each reporting one of three kinds: text image, text or plain sticker.
 */
package app.sticker;

public interface Sticker {
    public static enum StickerType {
        TEXTIMAGE,
        TEXT,
        STICKER
    }

    StickerType getType();
}
