/*
 * Wraps the native setting-manager handle and forwards a docker id to native code; the handle
 * itself is not passed to that native call.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;

class SettingManager extends NativeHandleHolder {

	protected SettingManager(long nativeHandle) {
		assert nativeHandle != 0;
		mNativeHandle = nativeHandle;
	}

	public void setDockerId(String dockerId) {
		nativeSetDockerId(dockerId);
	}

	private native void nativeSetDockerId(String dockerId);
}
