/*
 * Supplies, when invoked, a log line with the computed origin bottom value.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginBottomMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getOriginBottom:$result"
    }
}
