/*
 * Keeps a small pool of WebViews so a page can reuse a built instance instead of making a new one.
 * acquire pops the head of a singly linked list threaded through nextInPool, or builds a new view
 * around a MutableContextWrapper when the list is empty. release either destroys a view reused too
 * often, or cleans it and posts recycle to the main thread, which pushes it back while poolSize is
 * below poolCapacity. While pooled a view's wrapper points at the application context, and acquire
 * swaps in the caller's context; list and counter changes happen under POOL_LOCK.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ReuseWebView private constructor(context: Context) : WebViewBase(context) {

    companion object {
        /**
         * Upper bound on pooled views checked in recycle; setPoolCapacity can change it at
         * runtime.
         */
        private var poolCapacity = INITIAL_POOL_CAPACITY
        private val POOL_LOCK = Any()
        private var pooledView: ReuseWebView? = null
        /**
         * Count of views currently in the linked list; acquire decrements it and recycle
         * increments it.
         */
        private var poolSize = 0

        private const val FLAG_REUSABLE: Int = 1

        private const val DEFAULT_FLAG = 0
        private const val INITIAL_POOL_CAPACITY = 4
        /**
         * With 3, a view can be handed out from the pool four times: the fourth reuse makes
         * reuseCount 4, and the release after that destroys it.
         */
        private const val MAX_REUSE_COUNT = 3

        fun getReusableFlag(): Int {
            return FLAG_REUSABLE
        }

        fun getPoolSize(): Int {
            return poolSize
        }

        fun setPoolCapacity(capacity: Int) {
            poolCapacity = capacity
        }

        fun setPoolSize(size: Int) {
            poolSize = size
        }

        @Synchronized
        fun acquire(context: Context?): ReuseWebView? {
            // 先尝试从池中获取（不创建新实例）
            val reused = synchronized(POOL_LOCK) {
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(
                        7, LogTag.DEFAULT.name, "sPool acquire:$pooledView, sPoolSize: ${getPoolSize()}",
                        null, "ReuseWebView.kt", "acquire", 74
                    )
                }

                // Pop the head: the next view becomes the new head, and the taken view's link is
                // cleared so it holds no reference into the pool.
                if (pooledView != null) {
                    val result = pooledView
                    pooledView = result?.nextInPool
                    result?.nextInPool = null
                    poolSize--
                    result
                } else {
                    null
                }
            }

            // 如果从池中获取到，复用它
            if (reused != null) {
                // A pooled view is detached, marked reusable for canGoBack, counted toward
                // MAX_REUSE_COUNT and given the caller's context; the cast holds because the
                // private constructor is only called below with a MutableContextWrapper.
                reused.detach()
                reused.flag = getReusableFlag()
                reused.reuseCount++
                reused.onReuse()
                (reused.context as MutableContextWrapper).baseContext = context
                return reused
            }

            // 池中没有可用的，创建新实例
            val wrapContext = MutableContextWrapper(context)
            // If construction throws, the stack trace is logged and null is returned, so callers
            // must handle getting no view.
            return try {
                ReuseWebView(wrapContext)
            } catch (e: Throwable) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, Log.getStackTraceString(e),
                    null, "ReuseWebView.kt", "acquire", 96
                )
                null
            }
        }
    }

    // 对象池相关部分
    private var nextInPool: ReuseWebView? = null
    /**
     * Stays DEFAULT_FLAG for newly built views; only views taken from the pool get FLAG_REUSABLE.
     */
    var flag: Int = DEFAULT_FLAG
    private var reuseCount: Int = 0

    override fun canGoBack(): Boolean {
        // For a reused view whose first history entry is about:blank, going back counts only if
        // two steps back are possible, so a single step back onto that blank entry does not.
        return if (FLAG_REUSABLE == flag) {
            val history = copyBackForwardList()
            if (history.getSize() > 0) {
                val current = history.getItemAtIndex(0)
                if (current != null && "about:blank" == current.getUrl()) {
                    super.canGoBackOrForward(-2)
                } else {
                    super.canGoBack()
                }
            } else {
                super.canGoBack()
            }
        } else {
            super.canGoBack()
        }
    }

    override fun release() {
        // 如果reuseCount大于MAX_REUSE_COUNT，直接释放WebView
        if (reuseCount > MAX_REUSE_COUNT) {
            super.release()
            return
        }

        // Otherwise the view is cleaned now and only the pool insertion is deferred; the post runs
        // recycle on the main thread whatever thread called release.
        onRecycle()
        detach()
        clearState()
        val activity = this
        // 收尾操作放到主线程
        Handler(Looper.getMainLooper()).post {
            activity.recycle(false)
        }
    }

    @Synchronized
    fun recycle(isNew: Boolean) {
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "sPool recycle:$pooledView, sPoolSize: $poolSize",
                null, "ReuseWebView.kt", "recycle", 105
            )
        }
        synchronized(POOL_LOCK) {
            if (isSystemWebView()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "is use system web, not pool",
                    null, "ReuseWebView.kt", "recycle", 108
                )
            } else {
                // A slot is claimed by incrementing poolSize before the view is linked in; with
                // capacity 4 and poolSize already 4, the view falls through to destroyWebView.
                val pooled = if (poolSize < poolCapacity) {
                    poolSize++
                    true
                } else {
                    false
                }
                if (pooled) {
                    (context as MutableContextWrapper).baseContext =
                        AppGlobals.getApplicationContext()
                    // A view recycled with isNew true skips the content and history reset.
                    if (!isNew) {
                        resetContent()
                        clearHistoryState()
                    }
                    nextInPool = pooledView
                    pooledView = this
                    return
                }
            }
        }
        // Reached only for a system WebView or a full pool, since a pooled view returns early.
        destroyWebView()
    }
}
