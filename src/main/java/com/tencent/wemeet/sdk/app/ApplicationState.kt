/*
 * Process-wide visibility state that AppGlobals switches from its started-activity count.
 */
package com.tencent.wemeet.sdk.app

enum class ApplicationState {
    FOREGROUND,
    BACKGROUND
}
