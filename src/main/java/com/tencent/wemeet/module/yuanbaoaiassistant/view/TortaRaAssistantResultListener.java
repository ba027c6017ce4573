/*
 * Single-method callback interface that receives one ShareItem and can be written as a lambda.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view;

public interface TortaRaAssistantResultListener {
    void onResult(ShareItem item);
}
