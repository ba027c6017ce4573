// Stand-in for another app's share SDK (assistant app): the API handle.
package melvitro;

import android.app.Activity;
import message.FileMsg;

public interface YbApi {
    boolean isSupportTextMsg();

    boolean isSupportImageMsg();

    boolean isSupportFileMsg();

    void sendMsg(Activity activity, FileMsg msg, SendMsgCallback callback);
}
