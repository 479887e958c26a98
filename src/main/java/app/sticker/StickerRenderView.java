/*
 * Renders a sticker's content into an offscreen bitmap and draws that bitmap, with a frame on top
 * while in edit. The constructor fixes the render size: a bitmap sticker's own size, or for text
 * the widest line and the line count with padding around them. Attaching to a window posts
 * MemoryCheckRunnable once, and startRendering then fills the bitmap using the same paint and line
 * height that sized it. onMeasure reports the render size, so the view takes no other size from
 * its parent.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws one sticker: a BitmapSticker's bitmap, or a TextSticker's lines in its colour, alignment
 * and typeface over its background colour. The content is rendered into a bitmap once
 * MemoryCheckRunnable finds heap for it; a thin frame shows while the sticker is in edit.
 */
public class StickerRenderView extends View {
    public final Sticker sticker;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set in the constructor; both the measured size and the rendered bitmap use it.
     */
    public int renderWidth;
    public int renderHeight;
    /**
     * Only text uses it; a bitmap sticker is drawn flush with the view's edge.
     */
    public int padding;
    public boolean inEdit = false;
    /**
     * Set before the memory check is posted, so a second attach posts no second check.
     */
    public boolean waitingForMemory = false;
    public Bitmap rendered;

    public StickerRenderView(Context context, Sticker sticker) {
        super(context);
        this.sticker = sticker;
        padding = (int) dp(8);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(1));
        framePaint.setColor(Color.WHITE);
        // A bitmap sticker's render size is exactly its bitmap's size, with no padding.
        if (sticker instanceof BitmapSticker) {
            Bitmap bitmap = ((BitmapSticker) sticker).bitmap;
            renderWidth = bitmap.getWidth();
            renderHeight = bitmap.getHeight();
        } else {
            TextSticker textSticker = (TextSticker) sticker;
            textPaint.setColor(textSticker.color);
            textPaint.setTextAlign(textSticker.align);
            textPaint.setTypeface(textSticker.typeface);
            // Set before measuring, because measureText and lineHeight both depend on this size.
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));
            float widest = 0f;
            // The -1 limit keeps trailing empty strings, so "Hi\n" counts as two lines and a
            // trailing newline adds one line of height.
            String[] lines = textSticker.text.split("\n", -1);
            for (String line : lines) {
                widest = Math.max(widest, textPaint.measureText(line));
            }
            // For example, a widest line of 100.3 px with 8 px padding gives 101 + 16 = 117.
            renderWidth = (int) Math.ceil(widest) + 2 * padding;
            renderHeight = lineHeight() * lines.length + 2 * padding;
        }
    }

    public static int getRenderWidth(StickerRenderView view) {
        return view.renderWidth;
    }

    public static int getRenderHeight(StickerRenderView view) {
        return view.renderHeight;
    }

    public static void setWaitingForMemory(StickerRenderView view, boolean waiting) {
        view.waitingForMemory = waiting;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Called by MemoryCheckRunnable once the heap has room: renders the content into a bitmap of
     * the render size, which onDraw then shows.
     */
    public void startRendering() {
        rendered = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        if (sticker instanceof BitmapSticker) {
            canvas.drawBitmap(((BitmapSticker) sticker).bitmap, 0f, 0f, null);
        } else {
            TextSticker textSticker = (TextSticker) sticker;
            canvas.drawColor(textSticker.backgroundColor);
            // drawText anchors the line at x according to the paint's alignment, so centred text
            // anchors at the middle and right-aligned text at the inner right edge.
            float x = textSticker.align == Paint.Align.CENTER ? renderWidth / 2f
                    : textSticker.align == Paint.Align.RIGHT ? renderWidth - padding : padding;
            // ascent is negative, so this puts the top of the first line at the padding.
            float baseline = padding - textPaint.getFontMetricsInt().ascent;
            for (String line : textSticker.text.split("\n", -1)) {
                canvas.drawText(line, x, baseline, textPaint);
                baseline += lineHeight();
            }
        }
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rendering waits until the view is attached; a view that already has a bitmap or is
        // already waiting posts nothing.
        if (rendered == null && !waitingForMemory) {
            waitingForMemory = true;
            post(new MemoryCheckRunnable(this));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs, so WRAP_CONTENT and any other spec give the render size.
        setMeasuredDimension(renderWidth, renderHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (rendered != null) {
            canvas.drawBitmap(rendered, 0f, 0f, null);
        }
        if (inEdit) {
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), framePaint);
        }
    }

    private int lineHeight() {
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // No leading is added; an ascent of -30 and a descent of 8 give 38 px per line.
        return metrics.descent - metrics.ascent;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
