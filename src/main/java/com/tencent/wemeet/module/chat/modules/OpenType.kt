package com.tencent.wemeet.module.chat.modules

/**
 * 打开类型
 */
enum class OpenType {
    /**
     * Constant names are lower camel case, so references by name must match that spelling.
     */
    byFragment, // 通过fragment的形式打开聊天界面
    byActivity  // 通过Activity的形式打开聊天界面
}
