/*
 * Resets the neon screen's shape choice unless processing is still showing. It rebuilds the
 * selection states, redraws the shape list, colors the main card and the none label pink, and
 * clears both spiral overlay images.
 */
package app.dashboard.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.dashboard.NeonEffect;

public class NeonEffectResetClickListener implements View.OnClickListener
{
    public final NeonEffect effect;

    public NeonEffectResetClickListener(NeonEffect effect)
    {
        this.effect = effect;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onClick(View v)
    {
        // NeonEffectLoadTask hides progressContainer at the end of onPostExecute, so a reset is
        // refused while segmentation is still running.
        if (effect.progressContainer.getVisibility() == View.VISIBLE)
        {
            return;
        }

        // A null or empty list is left alone; initSelectionStates runs only after a non-empty list
        // has been cleared.
        if (
            effect.selectionStates != null &&
            effect.selectionStates.size() > 0
        ) {
            effect.selectionStates.clear();
            effect.initSelectionStates();
        }

        // Without a shape adapter, the list redraw and the pink highlight are both skipped, but
        // the spiral views below are still cleared.
        if (effect.shapeAdapter != null)
        {
            effect.shapeAdapter.notifyDataSetChanged();
            effect.mainCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    effect,
                    R.color.colorPink
                )
            );

            effect.noneTextView
                .setTextColor(
                    effect.getResources().getColor(
                        R.color.colorPink
                    )
                );
        }

        NeonEffect.backSpiralView.setImageBitmap(null);
        NeonEffect.frontSpiralView.setImageBitmap(null);
    }
}
