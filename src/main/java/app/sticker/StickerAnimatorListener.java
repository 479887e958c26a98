/*
 * Animator listener that hands its view back to the sticker holder once an animation ends; start,
 * repeat and cancel do nothing here.
 */
package app.sticker;

import android.animation.Animator;
import android.view.View;

import com.brilevel.photoeditor.sticker.StickerHolderView;

public class StickerAnimatorListener implements Animator.AnimatorListener {
    public final StickerHolderView holder;

    public final View targetView;

    public StickerAnimatorListener(StickerHolderView stickerView, View view) {
        holder = stickerView;
        targetView = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation also
     * reaches onAnimationFinished.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        StickerHolderView.onAnimationFinished(holder, targetView);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
