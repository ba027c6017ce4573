/*
 * A function object that does nothing, usable wherever a no-argument action is required.
 */
package com.tencent.wemeet.module.schedulemeeting.view

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
