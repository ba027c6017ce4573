/*
 * Supplies, when invoked, a log line holding the computed chat top margin.
 */
package com.tencent.wemeet.module.video.view

private class GetChatTopMarginMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getChatTopMargin:$result"
    }
}
