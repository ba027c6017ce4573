/*
 * Holds two route constants, for web meeting sharing and for web document authorization.
 */
package com.tencent.wemeet.sdk.appcommon.define

object WebShareSchemeDefine {
    // web 共享会议
    const val SCHEME_WEB_SHARE_MEETING = "wemeet://page/web_share_meeting"

    // web 共享文档授权弹窗
    const val SCHEME_SHARE_WEB_DOC_AUTHORIZE = "wemeet://page/share_web_doc_authorize"
}
