// Stand-in for the whiteboard SDK: the result of saving a board.
package com.tencent.tmboard.sdk.view;

public interface SaveResultCallback {
    void onResult(boolean success);
}
