package com.tencent.wemeet.sdk.coroutines

internal class DialogResultHolder : DialogResultSink {
    var value: Any? = null
        private set
    private var returned = false

    override fun returns(result: Any?) {
        // A second call throws IllegalStateException, so the first result is never overwritten.
        check(!returned)

        value = result
        returned = true
    }

}
