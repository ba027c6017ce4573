package com.tencent.wemeet.module.chat.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bullet bubbles start at the list's left padding, wherever the list sits in its parent. */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewTest {
    @Test
    public void bubblesStartAtTheLeftPaddingWhenTheListSitsRightOfItsParentEdge() {
        AutoScrollView list = new AutoScrollView(RuntimeEnvironment.getApplication());
        list.setPadding(10, 0, 0, 0);
        View bubble = new View(list.getContext());
        list.addView(bubble, new AutoScrollView.LayoutParams(50, 20));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(100, 0, 400, 200);

        assertEquals(10, bubble.getLeft());

        // A bubble added with plain (non-margin) layout params is measured and laid out too.
        View plain = new View(list.getContext());
        list.addView(plain, new ViewGroup.LayoutParams(50, 20));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(100, 0, 400, 200);

        assertEquals(10, plain.getLeft());
        assertEquals(50, plain.getWidth());
    }
}
