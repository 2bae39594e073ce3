/*
 * Shrinks and shifts ViewPager pages by how far each page's centre sits from the pager's centre,
 * using scroll offset rather than the position argument; the pager is cached from the first page's
 * parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.PageTransformer;

public final class DepthPageTransformer implements PageTransformer {
    public final int maxTranslationPx;

    public DepthPageTransformer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 180 dp to whole pixels with rounding; at density 2 this gives 360.
        this.maxTranslationPx = (int) ((180.0f * density) + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        float translation;
        if (this.viewPager == null) {
            ViewParent parent = page.getParent();
            this.viewPager = (ViewPager) parent;
        }
        View view = this.viewPager;

        int pageLeft = page.getLeft() - view.getScrollX();
        int pageMiddle = (page.getMeasuredWidth() / 2) + pageLeft;
        int parentMiddle = pageMiddle - view.getMeasuredWidth() / 2;
        float parentMiddle2 = parentMiddle * 0.3f;
        // Example: pager and page 1000 px wide, page one width right of centre: offset 1000, times
        // 0.3 is 300, over 1000 is 0.3, so scale 0.7 and translationX -108 at 360 px.
        float distanceFromCenter = parentMiddle2 / view.getMeasuredWidth();
        float centralScaleFactor = 1.0f - Math.abs(distanceFromCenter);

        // Pages offset by at least the pager width divided by 0.3 keep their previous scale and
        // translation.
        if (centralScaleFactor > 0.0f) {
            page.setScaleX(centralScaleFactor);
            page.setScaleY(centralScaleFactor);
            translation = (-this.maxTranslationPx) * distanceFromCenter;
            page.setTranslationX(translation);
        }

    }

    public ViewPager viewPager;

}
