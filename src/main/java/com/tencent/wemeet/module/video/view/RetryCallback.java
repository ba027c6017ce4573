/*
 * Callback with one no-argument method, onRetry(), which returns nothing.
 */
package com.tencent.wemeet.module.video.view;

public interface RetryCallback {
    void onRetry();
}
