/*
 * Checks under Robolectric that two PaintSpec.apply calls on one Paint leave no shader from the
 * first spec once the second spec carries none.
 */
package com.tencent.wemeet.nxui.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reused Paint drops an earlier gradient when the next spec is a plain fill colour. */
@RunWith(RobolectricTestRunner.class)
public class PaintSpecTest {
    @Test
    public void plainFillAfterGradientClearsTheShader() {
        Paint paint = new Paint();
        Shader gradient = new LinearGradient(0, 0, 10, 0, Color.RED, Color.BLUE, Shader.TileMode.CLAMP);
        // The first apply puts the gradient shader on the paint, so the second apply starts from a
        // paint that already has one.
        new PaintSpec(Paint.Style.FILL, true, Color.RED, Color.RED, 1f, gradient, null, null).apply(1f, paint);
        new PaintSpec(Paint.Style.FILL, true, Color.GREEN, Color.GREEN, 1f, null, null, null).apply(1f, paint);

        // A leftover shader would override the green colour when the paint fills.
        assertNull(paint.getShader());
        assertEquals(Color.GREEN, paint.getColor());
    }
}
