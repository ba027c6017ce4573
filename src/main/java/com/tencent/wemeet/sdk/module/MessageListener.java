/*
 * Callback contract that receives a named message with string key-value arguments.
 */
package com.tencent.wemeet.sdk.module;

import java.util.Map;

public interface MessageListener {
    void onMessage(String name, Map<String, String> args);
}
