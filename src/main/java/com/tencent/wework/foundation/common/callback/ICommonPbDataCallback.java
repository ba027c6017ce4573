/*
 * Receives an asynchronous result as an error code, a message and a raw byte buffer.
 */
package com.tencent.wework.foundation.common.callback;

public interface ICommonPbDataCallback {
	void onResult(int errorCode, String errorStr, byte[] buff);
}
