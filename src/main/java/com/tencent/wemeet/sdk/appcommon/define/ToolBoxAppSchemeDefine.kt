/*
 * Route URIs for the tool app container page and the translucent page, both under the wemeet
 * scheme and page host.
 */
package com.tencent.wemeet.sdk.appcommon.define

object ToolBoxAppSchemeDefine {
    /**
     * 工具应用通用容器页
     */
    const val SCHEME_MODULE_TOOL_BOX_APP = "wemeet://page/web_app"

    /**
     * 工具应用半透明页
     */
    const val SCHEME_MODULE_TRANSLUCENT_SCREEN = "wemeet://page/translucent_screen"
}
