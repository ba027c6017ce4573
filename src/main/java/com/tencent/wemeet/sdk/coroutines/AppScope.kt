package com.tencent.wemeet.sdk.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Scope that lives as long as the app: nothing cancels it, and one failed child does not cancel
 * the others. Work runs on the default dispatcher unless a launch names another.
 */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
}

/**
 * The app-wide scopes by role: [appScope] for background work, [mainScope] for the main thread.
 */
object CoroutineScopes {
    val appScope: CoroutineScope = AppScope
    val mainScope: CoroutineScope = MainScope
}

typealias AppCoroutineScopes = CoroutineScopes

typealias AppScopes = CoroutineScopes
