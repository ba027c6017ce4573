/*
 * Assistant fragment that only overrides isDismissible, making it return false.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

/**
 * 关闭挂载组的 Ai 助手页面
 */
class TortaRaAssistantDisableHoldFragment: TortaRaAssistantFragment(){
    override fun isDismissible(): Boolean {
        return false
    }
}
