/*
 * Text sticker settings: text, alignment, colors and typeface. Identity comes from a random ID
 * fixed at creation, so equality and hashing key on that ID instead of the content.
 */
package app.sticker;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.UUID;

public class TextSticker implements Sticker {
    public Paint.Align align;
    public int backgroundColor;
    public int color;
    /**
     * Each instance gets a fresh random UUID, so two stickers with identical text and colors still
     * differ unless they are the same object.
     */
    public final String identifierId = UUID.randomUUID().toString();
    public String text;
    public Typeface typeface;

    /**
     * backgroundColor stays 0 and typeface null until a caller assigns them.
     */
    public TextSticker(String text, Paint.Align align, int color) {
        this.text = text;
        this.color = color;
        this.align = align;
    }

    @Override
    public StickerType getType() {
        return StickerType.TEXT;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means a subclass instance never equals a TextSticker, even with
        // the same ID.
        if (obj == null || TextSticker.class != obj.getClass()) {
            return false;
        }
        return identifierId.equals(((TextSticker) obj).identifierId);
    }

    @Override
    public int hashCode() {
        return identifierId.hashCode();
    }

    /**
     * Dumps every field on one line; a new sticker prints font=null and backgroundColor=0.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextStickerConfig{ic_action_text='");
        sb.append(text);
        sb.append('\'');
        sb.append(", font=");
        sb.append(typeface);
        sb.append(", color=");
        sb.append(color);
        sb.append(", backgroundColor=");
        sb.append(backgroundColor);
        sb.append(", align=");
        sb.append(align);
        sb.append(", identifierId='");
        sb.append(identifierId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
