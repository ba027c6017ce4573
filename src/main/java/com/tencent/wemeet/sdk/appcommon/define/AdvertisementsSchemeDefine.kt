/*
 * Holds the single page address for the splash advertisement screen.
 */
package com.tencent.wemeet.sdk.appcommon.define

object AdvertisementsSchemeDefine {
    /**
     * 开屏广告页
     */
    const val SCHEME_SPLASH_AMS = "wemeet://page/splash/ams"
}
