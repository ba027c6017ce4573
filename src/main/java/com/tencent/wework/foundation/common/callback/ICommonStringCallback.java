/*
 * Receives a result made of an error code and a message string.
 */
package com.tencent.wework.foundation.common.callback;

public interface ICommonStringCallback {
	void onResult(int errorCode, String errorStr);
}
