/*
 * Carries a weakly held View inside a coroutine context, keyed by the companion, so code running
 * in that context can reach the view's Context and activity without keeping the view alive; each
 * accessor yields null once the view is collected.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ActivityContextElement(private val viewRef: WeakReference<View>) :
    AbstractCoroutineContextElement(ActivityContextElement) {

    companion object Key : CoroutineContext.Key<ActivityContextElement>

    val activity
        get() = viewRef.get()?.context?.asActivity()

    val baseActivity
        get() = viewRef.get()?.context?.asActivity() as? BaseActivity?

    val context
        get() = viewRef.get()?.context
}
