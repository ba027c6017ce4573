/*
 * Enumerates warm-up material kinds: picture, video, music, or none.
 */
package com.tencent.wemeet.module.joinmeeting.util

/**
 * 热身素材类型
 */
enum class WarmUpModel {
    PICTURE, VIDEO, MUSIC, NONE
}
