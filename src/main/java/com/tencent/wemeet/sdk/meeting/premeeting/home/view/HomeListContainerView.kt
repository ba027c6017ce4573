/*
 * A LinearLayout bound to a view model that keeps a reference to its child implementing
 * HomeMeetingListProvider, exposing it read-only to callers. Adding such a child stores it and
 * then fires the optional callback. Removing one logs and clears the reference. The callback must
 * be registered before the provider child is added, or it does not fire for that child.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import meetinglist.HomeMeetingListProvider

@WemeetModule(name = "app")
class HomeListContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeListContainerView> {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(269)

    /**
     * Null until a provider child is added, and reset to null when one is removed; if two are
     * added, the later one wins.
     */
    var homeMeetingListProvider: HomeMeetingListProvider? = null
        private set
    /**
     * Holds only one callback; each call to setChildAddedFinishCallback replaces the previous one.
     */
    private var childAddedFinishCallback: (() -> Unit)? = null

    fun clearHomeMeetingListProvider() = run { homeMeetingListProvider = null }

    fun setChildAddedFinishCallback(callback: () -> Unit) {
        childAddedFinishCallback = callback
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is HomeMeetingListProvider) {
            homeMeetingListProvider = child
            // Runs after the field is assigned, so the callback can already read
            // homeMeetingListProvider.
            childAddedFinishCallback?.invoke()
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        val tag = LogTag.DEFAULT
        // Logged before clearing, so the message names the provider that is being dropped.
        LoggerHolder.log(
            6,
            tag.name,
            "home_top_container: the provider $homeMeetingListProvider is removed",
            null,
            "HomeListContainerView.kt",
            "onViewRemoved",
            48
        )
        // Any removed provider child clears the field, whether or not it is the one currently
        // stored.
        if (child is HomeMeetingListProvider) {
            clearHomeMeetingListProvider()
        }
    }
}
