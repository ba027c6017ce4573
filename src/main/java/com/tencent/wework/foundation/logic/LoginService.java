/*
 * Runs the native SDK login on the current profile's handle and gives the caller a parsed
 * ViewHelper instead of raw reply bytes.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.callback.IExchangeStCallback;
import com.tencent.wework.foundation.common.callback.IInnerExchangeStCallback;

import app.util.AppLogger;

import app.protocol.ViewHelper;

class LoginService extends NativeHandleHolder {

	protected LoginService(long nativeHandle) {
		assert nativeHandle != 0;
		mNativeHandle = nativeHandle;

	}

	/**
	 * Any failure along the singleton chain, including a null current profile, yields null instead
	 * of an exception.
	 */
	protected static LoginService getCurrent() {
		try {
			return Application.getInstance().GetProfileManager()
					.getCurrentProfile().getProfileServices().getLoginService();
		} catch (Throwable e) {
			return null;
		}
	}

	protected void sdkLogin(final IExchangeStCallback callback) {
		nativeSDKLogin(mNativeHandle, new IInnerExchangeStCallback() {
			@Override
			public void onResult(int errorRet, String retText, byte[] response,
					byte[] codeProtectVerifyExt, byte[] abtestStr) {
				if (callback != null) {
					ViewHelper vh = null;
					try {
						// Only codeProtectVerifyExt is parsed; response and abtestStr are dropped.
						// A parse failure leaves vh null but still forwards errorRet to the
						// caller.
						vh = ViewHelper.parseFrom(codeProtectVerifyExt);
					} catch (Exception e) {
						AppLogger.logError("SDKLogin", e.toString());
					}
					callback.onResult(errorRet, vh);
				}

			}
		});
	}

	private native void nativeSDKLogin(long nativeHandle,
			IInnerExchangeStCallback callback);

}
