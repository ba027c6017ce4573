/*
 * Marks a worker step as successful, optionally flagging the patch as finished.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

class ContinueResult(finished: Boolean = false) : WorkerResult(true, finished)
