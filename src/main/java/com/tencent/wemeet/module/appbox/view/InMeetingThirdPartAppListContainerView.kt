/*
 * Keeps the extension child views that the view model adds to this layout and passes their views
 * to the InMeetingHost resolved for the hosting activity. Additions only accumulate in a list. The
 * whole list is pushed to the host when an item is removed, when the list is cleared, and when
 * loading finishes with at least one item. UI data from the view model is not drawn here; it is
 * wrapped and posted on the default EventBus.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.model.VariantData

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus

import app.torvirio.getBaseActivity

@WemeetModule(name = "appbox")
class InMeetingThirdPartAppListContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMViewGroup<InMeetingThirdPartAppListContainerView> {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(3843036)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update , vm attach", null,
            "InMeetingThirdPartAppListContainerView.kt", "onViewModelAttached", 64)
    }

    /**
     * Keeps items in the order they were added. Adding does not check for duplicates, so an item
     * added twice is kept twice and sent twice.
     */
    private val childItems = arrayListOf<ExtensionViewItem>()
    /**
     * Only records the item. The host is not told until loadWebAppFinished, a removal or a clear
     * runs a sync.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        val extensionId = childItem.properties.extensionId()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update add , $extensionId", null,
            "InMeetingThirdPartAppListContainerView.kt", "onChildViewAdd", 29)
        childItems.add(childItem)
    }

    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        val extensionId = childItem.properties.extensionId()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update remove , $extensionId", null,
            "InMeetingThirdPartAppListContainerView.kt", "onChildViewRemove", 35)
        // Matches by view identity rather than item equality, so every entry holding that same
        // view instance is dropped. Removing an unknown item leaves the list unchanged but still
        // re-sends it.
        childItems.removeAll { it.view === childItem.view }
        syncViewsToService()
    }

    /**
     * Sends the full current list of views in add order, so each call carries the whole state
     * rather than a change.
     */
    private fun syncViewsToService() {
        ProviderRegistry.ServiceLocator(InMeetingHost::class.java)
            .resolve(getBaseActivity()).setParticipants(childItems.map { it.view })
    }

    @VMProperty(name = 1196282110)
    fun updateUI(data: Variant){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update , ui data = $data", null,
            "InMeetingThirdPartAppListContainerView.kt", "updateUI", 58)
        // Subscribers registered on the default bus receive the data as a VariantData built from
        // data.copy() rather than the incoming instance.
        EventBus.getDefault().post(VariantData(data.copy()))
    }

    @VMProperty(name = 396773815)
    fun clearItems() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update clear", null,
            "InMeetingThirdPartAppListContainerView.kt", "clearItems", 52)
        childItems.clear()
        syncViewsToService()
    }

    @VMProperty(name = 305309068)
    fun loadWebAppFinished() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update load finished, size=${childItems.size}", null,
            "InMeetingThirdPartAppListContainerView.kt", "loadWebAppFinished", 44)
        // Skips the sync when nothing was added, so an empty load sends nothing. An empty list
        // reaches the host only through clearItems or the last removal.
        if (childItems.isNotEmpty()) {
            syncViewsToService()
        }
    }

}
