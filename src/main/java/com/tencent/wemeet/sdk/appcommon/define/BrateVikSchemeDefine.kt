/*
 * Holds the deep-link scheme string that opens the AR avatar settings page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object BrateVikSchemeDefine {

    /**
     * 打开AR小人页面对应的schema
     */
    const val SCHEME_AR_AVATAR_SETTING = "wemeet://page/ar_avatar_setting"
}
