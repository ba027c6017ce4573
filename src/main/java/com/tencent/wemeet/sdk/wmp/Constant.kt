/*
 * Groups integer-backed enums: router action flags, each a distinct single bit, and media
 * permission switch types numbered 1 to 3.
 */
package com.tencent.wemeet.sdk.wmp

object Constant {
    /**
     * 界面操作时的路由处理标记
     *
     */
    enum class RouterActionFlag(val flag: Int) {
        /**
         * Each flag is its own bit, so several can be combined with OR into one int. 0x10 is not
         * assigned.
         */
        kRouterActionFlagDefault(0x01),
        kRouterActionFlagClear(0x02),
        kRouterActionFlagNoHistory(0x04),
        kRouterActionFlagBringToFront(0x08),
        kRouterActionFlagDestroy(0x20),
        kRouterActionFlagPresentNewNavigation(0x100);
    }

    /**
     * 切换媒体权限类型
     *
     */
    enum class SwitchMediaPermissionType(val type: Int) {
        UP_AUDIO(1),
        UP_VIDEO(2),
        UP_SHARE_SCREEN(3);
    }
}
