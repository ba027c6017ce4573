/*
 * Holds two flat route constants; the docs path is a leading substring of docs_detail.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * Docs Scheme定义
 */
object DocsSchemeDefine {
    const val SCHEME_DOCS: String = "wemeet://page/docs"
    const val SCHEME_DOCS_DETAIL: String = "wemeet://page/docs_detail"
}
