// Stand-in for another app's share SDK (Xiaohongshu): share result listener.
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String sessionId);
    void onError(String sessionId, int errorCode, String errorMessage, Throwable throwable);
    void onError2(String sessionId, int newErrorCode, int oldErrorCode, String errorMessage, Throwable throwable);
}
