/*
 * Adapts a Runnable into a no-argument Kotlin function that simply runs it when invoked.
 */
package com.tencent.wemeet.module.schedulemeeting.view

class AllowJoinBeforeHostRemindAction(private val runnable: Runnable) : () -> Unit {
    override fun invoke() {
        runnable.run()
    }
}
