/*
 * Empty abstract class in the render package that declares no members.
 */
package com.tencent.wemeet.nxui.render;

public abstract class RenderLayerState {
}
