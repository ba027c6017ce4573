package com.tencent.wemeet.sdk.upgrade.delta.worker

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The channel-info checks that the app registers through ModuleBase.addUpgradeValidator;
 * ChannelInfoWorker accepts a patched APK's channel only when every one of them passes.
 */
object UpgradeValidators {
    private val validators = CopyOnWriteArrayList<(String) -> Boolean>()

    fun addValidator(validator: (String) -> Boolean) {
        validators.add(validator)
    }

    /**
     * Null while none is registered, so every non-empty channel is accepted.
     */
    fun channelInfoValidator(): ((String) -> Boolean)? {
        if (validators.isEmpty()) return null
        return { channelInfo -> validators.all { it(channelInfo) } }
    }
}
