/*
 * Fragment base that keeps a navigator context Variant built from its argument Bundle and lets
 * visibility observers register. The context is built lazily on first read from the arguments, or
 * is an empty map when there are none. setArguments later refreshes it in place, but only once
 * app-common state is loaded.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.mvvm.NavigatorOwner
import com.tencent.wemeet.sdk.util.LazyHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import fragment.visibility.FragmentVisibilityHost
import fragment.visibility.FragmentVisibilityObserver
import java.util.concurrent.CopyOnWriteArrayList

open class MeetingMVVMFragment : Fragment(), NavigatorOwner,
    FragmentVisibilityHost {
    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so observers can be added or removed
     * while a visibility change is being dispatched.
     */
    override val fragmentVisibilityChangedListeners: CopyOnWriteArrayList<FragmentVisibilityObserver> =
        CopyOnWriteArrayList()
    override fun addOnHiddenChangedObserver(observer: FragmentVisibilityObserver) {
        super.addOnHiddenChangedObserver(observer)
    }

    override fun removeOnHiddenChangedObserver(observer: FragmentVisibilityObserver): Boolean {
        return super.removeOnHiddenChangedObserver(observer)
    }

    /**
     * Built on the first getOrCompute call, which can come from navigatorContext or from
     * setArguments.
     */
    private val navigatorContextHolder = LazyHolder {
        arguments?.let(NavigatorContexts::getFromBundle)?.copy() ?: Variant.newMap().variant
    }

    override val navigatorContext: Variant
        get() = navigatorContextHolder.getOrCompute()

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // When app-common state is not loaded, the new arguments are stored but the held context
        // is left as it was.
        if (!AppCommonStates.appCommonLoaded) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "appCommonLoaded is false and return",
                null,
                "MeetingMVVMFragment.kt",
                "setArguments",
                30
            )
            return
        }
        val context =
            arguments?.let(NavigatorContexts::getFromBundle) ?: Variant.newMap().variant
        // Assigns into the held Variant instead of replacing it, so callers keep the same
        // navigatorContext object. If nothing was read yet, getOrCompute first builds it from the
        // new arguments.
        navigatorContextHolder.getOrCompute().assign(context.copy())
    }
}
