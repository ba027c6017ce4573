/*
 * Callbacks for a visibility change carrying the new state and for a retry request.
 */
package com.tencent.wemeet.components.webcore;

public interface WebCoreListener {
    void onVisibilityChanged(boolean isVisible);
    void onRetry();
}
