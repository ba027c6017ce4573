package com.tencent.wemeet.module.invite.view

/**
 * No-op callback passed to the host info toggle.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Satisfies the toggle's callback parameter when no extra action is needed.
     */
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
