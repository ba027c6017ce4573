/*
 * Builds an InterpolatedScroller from the pager's context, writes it by reflection into the
 * ViewPager field named k, and exposes it through getScroller.
 */
package scroll;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScrollerController {
    InterpolatedScroller scroller;
    ViewPager viewPager;

    public ViewPagerScrollerController(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.replaceScroller();
    }

    private void replaceScroller() {
        this.scroller = new InterpolatedScroller(this.viewPager.getContext());

        try {
            Field mScroller = ViewPager.class.getDeclaredField("k");
            mScroller.setAccessible(true);
            mScroller.set(this.viewPager, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public InterpolatedScroller getScroller() {
        return this.scroller;
    }
}
