/*
 * Sends a FileMsg to the companion app through an explicit Intent, after running three checks in
 * order: the app is installed, it supports the message type, and the message's arguments are
 * valid. The first failing check sets the error code. That code goes to the callback, if there is
 * one, together with an empty message, and nothing is launched. On success the Intent and a
 * SendMsgParams wrapping the callback go to SendMsgLauncher. The capability queries compare the
 * installed app's version against a minimum version for each feature.
 */
package app.melvitro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.yb.opensdk.ErrorCode;
import com.tencent.yb.opensdk.YBApiAppSupportType;

import message.FileMsg;

import sysatia.SendMsgLauncher;

public final class MelvitroSenderImpl implements YbApi {

    public final Context context;
    public final String appId;

    public MelvitroSenderImpl(Context context, String appId) {
        // Stores the application context rather than the one passed in, so this long-lived field
        // never holds an Activity; context must be non-null.
        this.context = context.getApplicationContext();
        this.appId = appId;

        // The logged version is null when the app is not installed.
        Log.i("SYSATIA", "melvitro version:" + MelvitroUtil.getMelvitroVersion(this.context));
    }

    @Override
    public void send(Activity activity, FileMsg msg, SendMsgCallback callback) {
        // These two values track the first failing check; each later check runs only while
        // checkResult is still true, so the reported code is always the earliest failure.
        boolean checkResult = true;
        ErrorCode errorCode = ErrorCode.SUCCESS;

        // yuanbao是否安装
        try {
            // The result is not used; the call serves only to throw NameNotFoundException when the
            // package is absent.
            context.getPackageManager().getApplicationInfo("com.tencent.hunyuan.app.chat", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Util", "melvitro not found");
            Log.e("SYSATIA", "yb not installed");
            // Opens a store or download page before reporting the error to the callback.
            MelvitroUtil.jumpToMelvitroDownload(this.context, appId);
            errorCode = ErrorCode.MELVITRO_NOT_INSTALL;
            checkResult = false;
        }

        if (checkResult) {
            if (!msg.isSupported(this.context)) {
                checkResult = false;
                Log.e("SYSATIA", "not support msg type");
                errorCode = ErrorCode.NOT_SUPPORT_MSG_TYPE;
            }
        }

        if (checkResult) {
            // Whatever non-SUCCESS code checkArgs returns is reported unchanged.
            errorCode = msg.checkArgs(this.context);
            if (errorCode != ErrorCode.SUCCESS) {
                checkResult = false;
            }
        }

        if (!checkResult) {
            Log.e("SYSATIA", "sendMsg checkResult:" + errorCode);
            // With a null callback, a failure is only logged.
            if (callback != null) {
                callback.onResult(errorCode, "");
            }
            return;
        }

        // A null bundle means only the fixed extras below are sent.
        Bundle bundle = msg.toBundle(this.context);
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Grants the receiving activity read access to URIs carried in the intent's data or clip
        // data.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClassName("com.tencent.hunyuan.app.chat", "com.tencent.hunyuan.app.chat.opensdk.YBEntryActivity");
        intent.putExtra("app_id", appId);
        intent.putExtra("pkg_name", packageName);
        intent.putExtra("sdk_version", "1.2.0");
        intent.putExtra("msg_type", msg.getType().value);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // The callback travels inside SendMsgParams so the result can be delivered after launch
        // rather than here.
        SendMsgLauncher.launch(activity, intent, new SendMsgParams(callback));
    }

    @Override
    public boolean isSupported(YBApiAppSupportType type) {
        // Each type maps to a minimum installed version, and unknown types return false; for
        // example, a Session query with "2.33.9" installed compares 33 < 34 and returns false, and
        // a missing app (null version) is false for every type.
        switch (type) {
            case YBApiAppSupportTypeShareTxt:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
            case YBApiAppSupportTypeShareImage:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
            case YBApiAppSupportTypeShareFile:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
            case YBApiAppSupportTypeShareWebCard:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
            case YBApiAppSupportTypeModelFunctionSelect:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.15.0");
            case YBApiAppSupportTypeSession:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.34.0");
            case YBApiAppSupportTypeTextAutoSend:
                return MelvitroUtil.isMelvitroAtLeast(context, "2.35.0");
            default:
                return false;
        }
    }

    @Override
    public boolean isTextSupported() {
        // Uses the same threshold as the text-sharing case in isSupported.
        return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
    }

    @Override
    public boolean isImageSupported() {
        return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
    }

    @Override
    public boolean isWebCardSupported() {
        return MelvitroUtil.isMelvitroAtLeast(context, "2.14.0");
    }

}
