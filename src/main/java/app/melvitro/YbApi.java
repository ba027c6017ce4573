/*
 * Contract for sending a FileMsg to the companion app and for asking which features its installed
 * version supports.
 */
package app.melvitro;

import android.app.Activity;

import com.tencent.yb.opensdk.YBApiAppSupportType;

import message.FileMsg;

public interface YbApi {
    void send(Activity activity, FileMsg msg, SendMsgCallback callback);

    boolean isSupported(YBApiAppSupportType type);

    boolean isTextSupported();

    boolean isImageSupported();

    boolean isWebCardSupported();
}
