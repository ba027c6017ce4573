// Stand-in for the hidden platform class android.view.DisplayListCanvas (API 23-28), which the
// API 35 android-all jar does not hold: the canvas a RenderNode records into.
package android.view;

import android.graphics.Canvas;

public class DisplayListCanvas extends Canvas {
    private final int width;
    private final int height;

    DisplayListCanvas(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public boolean isHardwareAccelerated() { return true; }

    /** Draws nothing here: the stand-in node keeps no drawing to replay. */
    public void drawRenderNode(RenderNode renderNode) {
    }
}
