// Stand-in for the face-effects engine (a renderer: plain, frames pass through unchanged): beauty filters; settings are kept, rendering leaves the buffer as it is.
package com.tencent.youtu;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class YTParvati {
    private final Map<Integer, String> luts = new HashMap<>();
    private final Map<Integer, Integer> effects = new HashMap<>();
    private int rotate;

    public static void GlobalInitYTParvati(Context context) {}

    public void addLut(int type, String path) { luts.put(type, path); }
    public void addEffect(int type, int value) { effects.put(type, value); }
    public void setRotate(int degrees) { rotate = degrees; }
    public int doRender(int width, int height, ByteBuffer buffer) { return 0; }
}
