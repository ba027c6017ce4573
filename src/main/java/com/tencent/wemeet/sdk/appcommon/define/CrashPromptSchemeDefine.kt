/*
 * Holds the deep-link scheme string that opens the crash prompt page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object CrashPromptSchemeDefine {

    /**
     * 打开闪退引导页面对应的schema
     */
    const val SCHEME_CRASH_PROMPT = "wemeet://page/crash_prompt"
}
