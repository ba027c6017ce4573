/*
 * Declares a view whose mode, position, offset, size and enabled flags callers set, taking
 * Runnable callbacks for taps and for visibility refreshes.
 */
package com.tencent.wemeet.module.provider;

public interface CornerButtonView {
    void setMode(int newMode);

    void setPosition(float posX, float posY);

    void setOffset(float offsetX, float offsetY);

    void setEnabledFlags(boolean enabled, boolean clickable);

    void setSize(int viewWidth, int viewHeight);

    CornerButtonProvider.VisibleVideoCallback getICollectVisibleVideoCallback();

    void setOnTapCallback(Runnable runnable);

    void setVisibleRefresher(Runnable runnable);
}
