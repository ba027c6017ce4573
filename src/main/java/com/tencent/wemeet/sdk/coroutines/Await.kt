package com.tencent.wemeet.sdk.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * Awaits for completion of both deferred values without blocking a thread and
 * returns the resulting values as a [Pair]. If any of the `Deferred` values completes exceptionally,
 * the exception is rethrown.
 *
 * This suspending function is cancellable. If the [Job] of the current coroutine is cancelled or completed while this
 * suspending function is waiting, this function stops waiting for the completion stage and immediately resumes with
 * [CancellationException][kotlinx.coroutines.CancellationException].
 */
@Suppress("UNCHECKED_CAST")
public suspend infix fun <T1, T2> Deferred<T1>.awaitPair(that: Deferred<T2>): Pair<T1, T2> {
    // awaitAll returns a List<Any?> in argument order, so index 0 is this and index 1 is that; the
    // first failure cancels the wait and is rethrown.
    val result = awaitAll(this, that)
    // The casts are unchecked but hold because each element came from the Deferred of that
    // position.
    return result[0] as T1 to result[1] as T2
}

/**
 * Awaits for completion of all three deferred values without blocking a thread and returns the resulting values as a [Triple].
 * If any of the `Deferred` values completes exceptionally, the exception is rethrown.
 *
 * This suspending function is cancellable. If the [Job] of the current coroutine is cancelled or completed while this
 * suspending function is waiting, this function stops waiting for the completion stage and immediately resumes with
 * [CancellationException][kotlinx.coroutines.CancellationException].
 */
@Suppress("UNCHECKED_CAST")
public suspend fun <T1, T2, T3> awaitTriple(first: Deferred<T1>, second: Deferred<T2>, third: Deferred<T3>): Triple<T1, T2, T3> {
    // Same ordering rule as awaitPair: the results list matches the argument order first, second,
    // third.
    val result = awaitAll(first, second, third)
    // Each index pairs with its own Deferred, so the unchecked casts cannot mismatch types.
    return Triple(result[0] as T1, result[1] as T2, result[2] as T3)
}
