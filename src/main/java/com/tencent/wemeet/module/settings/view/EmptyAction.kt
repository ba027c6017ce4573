package com.tencent.wemeet.module.settings.view

// Callback that intentionally does nothing.
internal object EmptyAction : () -> Unit {
    /**
     * Used where a non-null no-op callback is required.
     */
    override fun invoke() {
    }
}
