package com.tencent.wemeet.sdk.appcommon.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * 一个协程Scope, 并且可以等待viewModel创建等操作
 */
interface ViewModelScope : CoroutineScope
