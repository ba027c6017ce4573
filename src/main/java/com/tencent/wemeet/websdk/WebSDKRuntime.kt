package com.tencent.wemeet.websdk

object WebSDKRuntime {
    private lateinit var delegate: WebSdkEnvironment

    // Values are resolved once from the delegate on first access.
    private val applicationLazy = lazy { delegate.application() }
    /**
     * Each lazy resolves once, on first access, from whatever delegate is set then; setDelegate
     * must run before that, or the lateinit throws.
     */
    private val isMainProcessLazy = lazy { delegate.isTestEnvironment() }
    private val isWebProcessLazy = lazy { delegate.isInitialized() }
    private val isSDKMainProcessLazy = lazy { delegate.isLogEnabled() }
    private val isWemeetProcessLazy = lazy { delegate.isOverseas() }
    private val currentProcessNameLazy = lazy { delegate.getAppId() }

    fun getApplication() = applicationLazy.value
    fun isMainProcess() = isMainProcessLazy.value
    fun isWebProcess() = isWebProcessLazy.value

    /**
     * Replacing the delegate after a value was read does not change that value.
     */
    fun setDelegate(delegate: WebSdkEnvironment) {
        this.delegate = delegate
    }
}
