/*
 * Kinds of looper problem; CustomReport maps each kind to its plugin id.
 */
package com.tencent.qapmsdk.base.custom.looper

enum class LooperEnum {
    HighCpu, WatchDog, DeadLock
}
