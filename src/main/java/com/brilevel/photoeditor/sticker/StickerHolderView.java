/*
 * Keeps the sticker views over the photo and routes touches to them. addSticker appends a centred
 * StickerRenderView and makes it the selection. On a down, onTouchEvent picks the topmost child
 * under the finger and reports it through the callback. Each later move applies the gesture delta
 * to the selected view's translation, scale and rotation. The selected field is the shared state:
 * clearSelection empties it and takes every child out of edit, and moves do nothing while it is
 * null.
 */
package com.brilevel.photoeditor.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.sticker.BitmapSticker;
import app.sticker.MultiTouchTracker;
import app.sticker.Sticker;
import app.sticker.StickerAnimatorListener;
import app.sticker.StickerEditRunnable;
import app.sticker.StickerRenderView;
import app.sticker.TextSticker;

/**
 * Lies over the photo and holds one StickerRenderView per added sticker. Touching a sticker
 * selects it; one finger moves it, two fingers also scale and rotate it. Touching empty space
 * clears the selection.
 */
public class StickerHolderView extends RelativeLayout {
    public TextStickerSelectionCallback callback;
    /**
     * Null while nothing is selected; move events are ignored then.
     */
    public StickerRenderView selected;

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static StickerRenderView getSelectedSticker(StickerHolderView holder) {
        return holder.selected;
    }

    /** Ends the appearance animation of a sticker's view, cancelled or not. */
    public static void onAnimationFinished(StickerHolderView holder, View view) {
        // view.animate() returns the same animator for this view each time, so clearing the
        // listener keeps it from firing on later animations.
        view.animate().setListener(null);
        // The hardware layer is needed only during the fade; setting NONE releases it.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        view.setAlpha(1f);
    }

    public void setTextStickerSelectionCallback(TextStickerSelectionCallback callback) {
        this.callback = callback;
    }

    /** Adds the sticker centred over the photo, selected; it fades in and is put in edit. */
    public void addSticker(Sticker sticker) {
        StickerRenderView view = new StickerRenderView(getContext(), sticker);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
        // Takes the previous sticker out of edit before the new one becomes the selection.
        clearSelection();
        selected = view;
        post(new StickerEditRunnable(this));
        view.setAlpha(0f);
        // Draws the fading view through a hardware layer while its alpha animates;
        // onAnimationFinished removes the layer and sets alpha to 1.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.animate().alpha(1f).setListener(new StickerAnimatorListener(this, view));
    }

    public void clearSelection() {
        // Every child is cast, so the holder must hold only StickerRenderView children.
        for (int i = 0; i < getChildCount(); i++) {
            ((StickerRenderView) getChildAt(i)).setInEdit(false);
        }
        selected = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MultiTouchTracker tracker = new MultiTouchTracker(event, 1f, 0f, 0f);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            StickerRenderView touched = findStickerAt((int) event.getX(), (int) event.getY());
            clearSelection();
            // Returning false on a down over empty space means the holder gets no more events of
            // that gesture, so the selection stays cleared.
            if (touched == null) {
                return false;
            }
            selected = touched;
            touched.setInEdit(true);
            if (touched.sticker instanceof TextSticker) {
                // The second argument tells the callback the sticker's kind: false for text, true
                // for bitmap.
                callback.onTextStickerSelected((TextSticker) touched.sticker, false);
            } else {
                callback.onBitmapStickerSelected((BitmapSticker) touched.sticker, true);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            MultiTouchTracker.GestureDelta delta = MultiTouchTracker.lastSnapshot.getDelta(tracker);
            // Deltas are added to translation and rotation and multiplied into scale, so each must
            // be relative to the previous event; refreshSnapshot is called only after they are
            // applied.
            selected.setTranslationX(selected.getTranslationX() + delta.translateX);
            selected.setTranslationY(selected.getTranslationY() + delta.translateY);
            selected.setScaleX(selected.getScaleX() * delta.scaleFactor);
            selected.setScaleY(selected.getScaleY() * delta.scaleFactor);
            selected.setRotation(selected.getRotation() + delta.rotation);
            tracker.refreshSnapshot();
        }
        return true;
    }

    /** The topmost sticker whose transformed bounds hold the point, or null. */
    private StickerRenderView findStickerAt(int x, int y) {
        Rect bounds = new Rect();
        // Children added later are drawn on top, so searching from the last finds the topmost;
        // getHitRect gives bounds in holder coordinates that include the child's translation,
        // scale and rotation.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).getHitRect(bounds);
            if (bounds.contains(x, y)) {
                return (StickerRenderView) getChildAt(i);
            }
        }
        return null;
    }

    public interface TextStickerSelectionCallback {
        void onTextStickerSelected(TextSticker textSticker, boolean isBitmapSticker);

        void onBitmapStickerSelected(BitmapSticker bitmapSticker, boolean isBitmapSticker);

        void onCheckTextEditor();
    }
}
