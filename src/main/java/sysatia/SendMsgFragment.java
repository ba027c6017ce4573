/*
 * A headless fragment that starts a send-message activity for result as soon as it is created and
 * turns the outcome into a single ErrorCode callback. The launcher must fill intent, requestCode
 * and callback before adding it, because onCreate reads them immediately. When launching fails or
 * a matching result arrives, the fragment removes itself first. It then reports through
 * callback.callback, if one is set.
 */
package sysatia;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.yb.opensdk.ErrorCode;

import app.melvitro.SendMsgParams;

public class SendMsgFragment extends Fragment {
    public int requestCode;
    public Intent intent;
    public SendMsgParams callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored and leave the fragment attached.
        if (requestCode == this.requestCode) {
            // 将该Fragment从它所属的Activity上移除
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();

            SendMsgParams sendMsgParams = callback;
            if (sendMsgParams == null) {
                return;
            }

            // OK with data reports the error_code extra, and an absent extra falls back to
            // ERROR_UNKNOWN. OK without data reports ERROR_UNKNOWN.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int code = data.getIntExtra("error_code", ErrorCode.ERROR_UNKNOWN.getValue());
                    Log.e("SYSATIA", "sendMsg result: " + code);
                    if (sendMsgParams.callback != null) {
                        ErrorCode errorCode = ErrorCode.fromCode(code);
                        sendMsgParams.callback.onResult(errorCode, "");
                    }
                } else {
                    Log.e("SYSATIA", "sendMsg unknown error");
                    if (sendMsgParams.callback != null) {
                        sendMsgParams.callback.onResult(ErrorCode.ERROR_UNKNOWN, "unknown error");
                    }
                }
            } else {
                Log.e("SYSATIA", "sendMsg canceled");
                if (sendMsgParams.callback != null) {
                    // Cancellation maps to the user-cancel code. Any other result code is reported
                    // as unknown, with the code in the message.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        sendMsgParams.callback.onResult(ErrorCode.ERROR_SEND_USER_CANCEL, "canceled");
                    } else {
                        sendMsgParams.callback.onResult(ErrorCode.ERROR_UNKNOWN, "resultCode:" + resultCode);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使该Fragment不因系统因素被回收和重建
        setRetainInstance(true);

        // With no intent nothing is launched, and the fragment stays attached.
        if (intent != null) {
            try {
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // 将该Fragment从它所属的Activity上移除
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commit();

                SendMsgParams sendMsgParams = callback;
                if (sendMsgParams != null) {
                    Log.e("SYSATIA", "sendMsg exception:", e);
                    // 无法拉起目标页面时回调发送异常
                    if (sendMsgParams.callback != null) {
                        // The same removal-then-callback order applies when startActivityForResult
                        // throws.
                        sendMsgParams.callback.onResult(ErrorCode.SHARE_MSG_SEND_EXCEPTION, "send msg exception");
                    }
                }
            }
        }
    }
}
