// Stand-in for the media engine's GL canvas: the drawing calls a GLView makes while rendering.
package com.tencent.xcast;

public interface GLCanvas {
    void save();

    void restore();

    void translate(float x, float y);

    void rotate(float angle, float x, float y, float z);

    void clip(float left, float top, float right, float bottom);

    void fillRect(float x, float y, float width, float height, int color);
}
