/*
 * Lets a ViewPager hand system window insets to each of its children separately, so that one child
 * consuming them does not hide them from its siblings. The pager's own inset handling runs first,
 * and its result is given unchanged to every child. The reply is that result with each side
 * lowered to the smallest value any child returned. tempRect is a scratch buffer reused on every
 * call, so its contents only mean something during one call.
 */
package b.x.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class e_2 implements OnApplyWindowInsetsListener {

    public final Rect tempRect;
    public final ViewPager viewPager;

    public e_2(ViewPager pager) {
        this.viewPager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Runs the pager's default inset handling first, for example applying padding when it fits
        // system windows.
        WindowInsetsCompat innerInsets = ViewCompat.onApplyWindowInsets(v, insets);
        // When the insets are consumed, they are returned unchanged and no child is visited.
        if (innerInsets.isConsumed()) {
            return innerInsets;
        } else {
            // Seeding with the pager's own insets means the per-side minimum can never be larger
            // than what the pager received.
            Rect insetsRect = this.tempRect;
            insetsRect.left = innerInsets.getSystemWindowInsetLeft();
            insetsRect.top = innerInsets.getSystemWindowInsetTop();
            insetsRect.right = innerInsets.getSystemWindowInsetRight();
            insetsRect.bottom = innerInsets.getSystemWindowInsetBottom();
            int childCount = this.viewPager.getChildCount();

            // keep the smallest inset on each side over all children
            for (int i = 0; i < childCount; ++i) {
                // Every child gets the same innerInsets, not what the previous child returned, so
                // each sibling sees the full insets.
                WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.viewPager.getChildAt(i), innerInsets);
                // Example: pager top is 24 and one child returns top 0 because it consumed it, so
                // top becomes 0.
                insetsRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), insetsRect.left);
                insetsRect.top = Math.min(childInsets.getSystemWindowInsetTop(), insetsRect.top);
                insetsRect.right = Math.min(childInsets.getSystemWindowInsetRight(), insetsRect.right);
                insetsRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insetsRect.bottom);
            }

            // With no children the loop is skipped and the pager's own insets come back unchanged.
            return innerInsets.replaceSystemWindowInsets(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
        }
    }
}
