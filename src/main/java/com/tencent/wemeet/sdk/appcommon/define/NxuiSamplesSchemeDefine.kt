/*
 * Holds one URI string, with home_view under the nxui/ path.
 */
package com.tencent.wemeet.sdk.appcommon.define

object NxuiSamplesSchemeDefine {
    const val SCHEME_NXUI_HOME_VIEW = "wemeet://page/nxui/home_view"
}
