package de

/**
 * Told how the splash ad preload that WeMeetAms.preLoadAd started ended: the ad SDK's error code
 * and message, or success.
 */
interface SplashPreloadListener {
    fun onError(errorCode: Int, errorMsg: String?)

    fun onLoadSuccess()
}
