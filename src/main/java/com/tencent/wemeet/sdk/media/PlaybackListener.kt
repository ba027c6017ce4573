package com.tencent.wemeet.sdk.media

/**
 * What PlayerManager tells about playback. Every callback does nothing by default, and onError
 * reports the error as not handled (false).
 */
abstract class PlaybackListener {
    open fun onPrepared() {}

    open fun onStart() {}

    open fun onCompletion() {}

    open fun onStop() {}

    open fun onVideoSizeChanged(width: Int, height: Int) {}

    open fun onError(what: Int, extra: Int): Boolean = false
}
