package com.tencent.wemeet.module.mediaprocess.activity

/**
 * What the virtual-background picker hands to its host: which kinds of background may be uploaded
 * (the host opens the picture selector for them), and a tap on the add item.
 */
interface MediaProcessStateListener {
    fun onStateChanged(enablePic: Boolean, enableVideo: Boolean)

    fun onClose()
}
