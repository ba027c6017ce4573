/*
 * Holds a dialog's single result, null until returns runs; a second call fails check.
 */
package com.tencent.wemeet.sdk.coroutines

internal class DialogResultHolder<T> : DialogResultSink<T> {
    var value: T? = null
        private set
    private var returned = false

    override fun returns(result: T) {
        check(!returned)

        value = result
        returned = true
    }

}
