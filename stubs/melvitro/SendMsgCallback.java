// Stand-in for another app's share SDK (assistant app): result of sending a message.
package melvitro;

import com.tencent.yb.opensdk.ErrorCode;

public interface SendMsgCallback {
    void onResult(ErrorCode errorCode, String errorMsg);
}
