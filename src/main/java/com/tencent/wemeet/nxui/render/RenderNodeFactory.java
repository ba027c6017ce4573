/*
 * Creates android.graphics.RenderNode instances, each with the given name; the RenderNode
 * constructor requires API 29.
 */
package com.tencent.wemeet.nxui.render;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }
}
