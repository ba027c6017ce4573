// Stand-in for another app's share SDK (Xiaohongshu): registration result listener.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();
    void onError(int errorCode, String errorMessage, Exception e);
}
