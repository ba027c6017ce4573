/*
 * Picks which stored path to use for a picked media item. A non-empty compressPath wins when the
 * item is marked compressed. Next comes androidQPath on Android Q or later, then realPath,
 * otherwise null.
 */
package com.tencent.wemeet.module.chat.view.util

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import compat.AndroidVersionChecker

object MediaPathResolver {
    fun getMediaPath(media: LocalMedia): String? {
        if (media.isCompressed) {
            if (!media.compressPath.isNullOrEmpty())
                return media.compressPath
        }
        // For example, if the item is compressed but compressPath is empty, then on Q or later a
        // set androidQPath is returned.
        if(AndroidVersionChecker.isAndroidQOrLater()) {
            if (!media.androidQPath.isNullOrEmpty())
                return media.androidQPath
        }

        if(!media.realPath.isNullOrEmpty())
            return media.realPath

        return null
    }
}
