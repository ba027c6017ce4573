/*
 * Builds the watermark view on the plain application context, sets a stroke width, and reads the
 * private strokeView field by reflection to check that its paint now has that width.
 */
package com.tencent.wemeet.sdk.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watermark's outline is drawn by a second text view: a new stroke width reaches its paint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterMarkTextViewTest {
    @Test
    public void aNewStrokeWidthReachesTheOutlinePaint() throws Exception {
        WaterMarkTextView view = new WaterMarkTextView(RuntimeEnvironment.getApplication());
        view.setStrokeWidth(6f);
        // The outline view is private, so it is reached by reflection and read as a TextView.
        Field outline = WaterMarkTextView.class.getDeclaredField("strokeView");
        outline.setAccessible(true);
        // A delta of zero demands exactly 6, not just a value near it.
        assertEquals(6f, ((TextView) outline.get(view)).getPaint().getStrokeWidth(), 0f);
    }
}
