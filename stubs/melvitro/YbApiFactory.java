// Stand-in for another app's share SDK (assistant app): the API factory. The app is not installed here, so
// no message type is supported and every send reports MELVITRO_NOT_INSTALL.
package melvitro;

import android.app.Activity;
import android.content.Context;
import com.tencent.yb.opensdk.ErrorCode;
import message.FileMsg;

public final class YbApiFactory {
    private YbApiFactory() {}

    public static YbApi create(Context context, String appKey) {
        return new YbApi() {
            @Override public boolean isSupportTextMsg() { return false; }

            @Override public boolean isSupportImageMsg() { return false; }

            @Override public boolean isSupportFileMsg() { return false; }

            @Override public void sendMsg(Activity activity, FileMsg msg, SendMsgCallback callback) {
                if (callback != null) callback.onResult(ErrorCode.MELVITRO_NOT_INSTALL, "app not installed");
            }
        };
    }
}
