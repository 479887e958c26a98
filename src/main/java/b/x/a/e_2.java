package b.x.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.i.h.B;
import b.i.h.l;
import b.i.h.t;

/**
 * One Rect is reused across calls and overwritten on each one, so calls must not overlap.
 */
public class e_2 implements l {

    public final Rect a;
    public final ViewPager b_4;

    public e_2(ViewPager pager) {
        this.b_4 = pager;
        this.a = new Rect();
    }

    @Override
    public B a(View v, B insets) {
        B innerInsets = t.b(v, insets);
        // When e() is true, the result of t.b is returned unchanged and no child is visited.
        if (innerInsets.e()) {
            return innerInsets;
        } else {
            // The rect starts from innerInsets, so taking the minimum over children can only lower
            // it. For example, left 10 with children at 4 and 6 gives 4.
            Rect insetsRect = this.a;
            insetsRect.left = innerInsets.b();
            insetsRect.top = innerInsets.d();
            insetsRect.right = innerInsets.c();
            insetsRect.bottom = innerInsets.a();
            int childCount = this.b_4.getChildCount();

            // keep the smallest inset on each side over all children
            for (int i = 0; i < childCount; ++i) {
                B childInsets = t.a(this.b_4.getChildAt(i), innerInsets);
                insetsRect.left = Math.min(childInsets.b(), insetsRect.left);
                insetsRect.top = Math.min(childInsets.d(), insetsRect.top);
                insetsRect.right = Math.min(childInsets.c(), insetsRect.right);
                insetsRect.bottom = Math.min(childInsets.a(), insetsRect.bottom);
            }

            // With no children, the rect keeps the values read from innerInsets.
            return innerInsets.a(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
        }
    }
}
