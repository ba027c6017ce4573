/*
 * Sends protobuf requests through the current profile's native handle and decrypts each reply
 * before the caller sees it. Each request method serializes its message to bytes and starts the
 * native call with a wrapping callback. That callback decrypts the buffer with
 * Application.aesDecrypt, keyed by the open user id bytes, and passes the native error code and
 * message through unchanged. A failure while serializing or starting the call reaches the caller
 * as code -1 with a null buffer.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.callback.ICommonPbDataCallback;

import app.util.AppLogger;
import app.util.TextHelper;

import app.protocol.GetDocShareCodeRequest;
import app.protocol.ItemListMessage;
import app.protocol.TimedSample;

class WWLinkService extends NativeHandleHolder {

    protected WWLinkService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Unlike LoginService.getCurrent, this does not catch: with no current profile it throws a
     * NullPointerException, and it must run on the main thread.
     */
    protected static WWLinkService getCurrent() {
        return Application.getInstance().GetProfileManager().getCurrentProfile()
                .getProfileServices().getWwLinkService();
    }


    /**
     * Decryption runs whatever errorCode says, so an error reply still goes through aesDecrypt,
     * which returns an empty array if decryption throws.
     */
    protected void getDocShareCode(GetDocShareCodeRequest req, ICommonPbDataCallback callback) {
        try {
            nativeGetDocShareCode(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
                @Override
                public void onResult(int errorCode, String errorStr, byte[] buff) {
                    byte[] result = Application.getInstance().aesDecrypt(buff, TextHelper.stringToBytes(WwLink.INSTANCE.getMOpenUserId())); // Use open user id as key
                    callback.onResult(errorCode, errorStr, result);
                }
            });
        } catch (Exception e) {
            AppLogger.logError("WWLinkService", "GetDocShareCode error", e);
            if (callback != null) {
                callback.onResult(-1, "GetDocShareCode error", null);
            }
        }
    }

    /**
     * Same flow as getDocShareCode, with an ItemListMessage request. The key is read from WwLink
     * when the reply arrives, not when the request is sent.
     */
    protected void getWwUserInfo(ItemListMessage req, ICommonPbDataCallback callback) {
        try {
            nativeGetWWUserInfo(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
                @Override
                public void onResult(int errorCode, String errorStr, byte[] buff) {
                    byte[] result = Application.getInstance().aesDecrypt(buff, TextHelper.stringToBytes(WwLink.INSTANCE.getMOpenUserId())); // Use open user id as key
                    callback.onResult(errorCode, errorStr, result);
                }
            });
        } catch (Exception e) {
            AppLogger.logError("WWLinkService", "GetWWUserInfo error", e);
            if (callback != null) {
                callback.onResult(-1, "GetWWUserInfo error", null);
            }
        }
    }

    /**
     * Same flow for a TimedSample request, with failures logged and reported under the GetDocList
     * error text.
     */
    protected void getDocList(TimedSample req, ICommonPbDataCallback callback) {
        try {
            nativeGetDocList(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
                @Override
                public void onResult(int errorCode, String errorStr, byte[] buff) {
                    byte[] result = Application.getInstance().aesDecrypt(buff, TextHelper.stringToBytes(WwLink.INSTANCE.getMOpenUserId())); // Use open user id as key
                    callback.onResult(errorCode, errorStr, result);
                }
            });
        } catch (Exception e) {
            AppLogger.logError("WWLinkService", "GetDocList error", e);
            if (callback != null) {
                callback.onResult(-1, "GetDocList error", null);
            }
        }
    }

    private native void nativeGetDocShareCode(long nativeHandle, byte[] pbBytes, ICommonPbDataCallback callback);
    private native void nativeGetWWUserInfo(long nativeHandle, byte[] pbBytes, ICommonPbDataCallback callback);
    private native void nativeGetDocList(long nativeHandle, byte[] pbBytes, ICommonPbDataCallback callback);
}
