package app.melvitro;

import com.tencent.yb.opensdk.ErrorCode;

/**
 * When the checks before sending fail, message is passed as an empty string.
 */
public interface SendMsgCallback {

    /**
     * @param errorCode {@link ErrorCode}
     * @param message   附加信息
     */
    void onResult(ErrorCode errorCode, String message);

}
