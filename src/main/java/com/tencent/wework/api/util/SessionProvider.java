/*
 * Declares one method that maps a URL string to a session key string.
 */
package com.tencent.wework.api.util;

public interface SessionProvider {
  String sessionKey(String url);
}
