/*
 * Receives an error code with the ViewHelper that LoginService parses from the native login reply,
 * which is null when parsing failed.
 */
package com.tencent.wework.foundation.common.callback;

import app.protocol.ViewHelper;

public interface IExchangeStCallback {
	void onResult(int errorCode, ViewHelper result);
}
