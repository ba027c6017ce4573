/*
 * Supplies, when invoked, a log line under the getChatTopMargin label with the margin.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorTopMarginMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getChatTopMargin:$result"
    }
}
