// Stand-in for the media engine's GL texture base: its size, padding and rotation, the texture
// ids it binds, and drawing onto a GLCanvas. Binding and drawing happen on the GL thread, which
// does not run on this host.
package com.tencent.xcast;

public abstract class BasicTexture extends NativeObject {
    private int[] ids;
    private boolean recycled;

    public abstract int getWidth();

    public abstract int getHeight();

    public int getPaddingX() { return 0; }

    public int getPaddingY() { return 0; }

    public int getTextureWidth() { return getWidth(); }

    public int getTextureHeight() { return getHeight(); }

    public boolean getNeedDrawWithoutPadding() { return false; }

    public int getRotateDegree() { return 0; }

    public abstract int getTarget();

    public abstract boolean isOpaque();

    public abstract void freeResource();

    public abstract boolean onBind(GLCanvas canvas);

    public abstract void onUnbind();

    public int[] getIds() { return ids; }

    public void setIds(int[] value) { ids = value; }

    /** Draws when the texture binds; the canvas draws the bound texture into the rectangle. */
    public void draw(GLCanvas canvas, int x, int y, int width, int height) {
        if (recycled || !onBind(canvas)) return;
        onUnbind();
    }

    public void recycle() {
        recycled = true;
        freeResource();
        release();
    }
}
