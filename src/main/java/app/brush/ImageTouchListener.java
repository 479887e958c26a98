package app.brush;

import android.view.MotionEvent;
import android.view.View;

import com.brilevel.photoeditor.dashboard.NeonEffect;

/**
 * Drags the back and front spiral layers together, so the ring can be placed around the person.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public float downX, downY;
    public float startX, startY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, since the view being moved shifts its own local ones.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = NeonEffect.backSpiralView.getTranslationX();
                startY = NeonEffect.backSpiralView.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = startX + event.getRawX() - downX;
                float y = startY + event.getRawY() - downY;
                NeonEffect.backSpiralView.setTranslationX(x);
                NeonEffect.backSpiralView.setTranslationY(y);
                NeonEffect.frontSpiralView.setTranslationX(x);
                NeonEffect.frontSpiralView.setTranslationY(y);
                break;
        }
        // Keeps the rest of the gesture coming to this listener.
        return true;
    }
}
