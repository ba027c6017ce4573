/*
 * Callback that reports a new width and height, and a new index.
 */
package com.tencent.wemeet.module.video.view;

public interface ImageSizeListener {
    void onImageSizeChange(int width, int height);

    void onIndexChanged(int index);
}
