/*
 * Emits true on the view's image-size flow, suspending the caller while that emit suspends.
 */
package com.tencent.wemeet.module.video.view

private suspend inline fun emitImageSizeChange(view: InMeetingVideosSpeakerView) {
    view.mImageSizeChangeFlow.emit(true)
}
