/*
 * Single-method interface, usable as a lambda, that receives one boolean value per call.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view;

public interface TortaRaAssistantBooleanListener {
    void onFlagChanged(boolean flag);
}
