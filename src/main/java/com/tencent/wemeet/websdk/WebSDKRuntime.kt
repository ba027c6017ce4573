/*
 * Caches process and application facts supplied by a WebSdkEnvironment delegate that must be set
 * through setDelegate before any getter is read. Each value is fetched from the delegate once, on
 * first read.
 */
package com.tencent.wemeet.websdk

object WebSDKRuntime {
    /**
     * Reading a getter before setDelegate throws UninitializedPropertyAccessException; replacing
     * the delegate later leaves already cached values unchanged.
     */
    private lateinit var delegate: WebSdkEnvironment

    // Values are resolved once from the delegate on first access.
    private val applicationLazy = lazy { delegate.application() }
    private val isMainProcessLazy = lazy { delegate.isMainProcess() }
    private val isWebProcessLazy = lazy { delegate.isWebProcess() }
    private val isSDKMainProcessLazy = lazy { delegate.isSDKMainProcess() }
    private val isWemeetProcessLazy = lazy { delegate.isWemeetProcess() }
    private val currentProcessNameLazy = lazy { delegate.currentProcessName() }

    fun getApplication() = applicationLazy.value
    fun isMainProcess() = isMainProcessLazy.value
    fun isWebProcess() = isWebProcessLazy.value

    fun setDelegate(delegate: WebSdkEnvironment) {
        this.delegate = delegate
    }
}
