/*
 * Hosts extension views and links some of them to corner buttons of a CornerCategory host. When a
 * child is added, its type decides which provider field it fills, and a CornerButtonProvider child
 * also gets listener wiring on buttons and a sticky EventBus event. When that child is removed,
 * the field is cleared, some buttons are clicked and the event bus is updated. Visibility updates
 * from the view model toggle a host category for whichever stored provider the updated view is.
 * setCornerButtonHost has to run before providers are added, since the button fields it fills are
 * read at add time.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider.CornerButton
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider.CornerCategory
import com.tencent.wemeet.module.provider.WebShareTopBarHost
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import ec.QuateZoConclusionProvider
import ec.AudioProvider
import ec.WebThirdAppProvider
import org.greenrobot.eventbus.EventBus
import pf.EventListener
import pf.RemoveMeetingVideoEvent

@WemeetModule(name = "app")
class InMeetingMainContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), MVVMViewGroup<InMeetingMainContainerView> {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(227)

    /**
     * Matches by equality against the stored providers, so an update only acts once the view has
     * been added here; other views get only the super handling.
     */
    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        super.onChildViewUpdate(childItem)

        val isExpanded = isVisible(childItem)
        val host = cornerButtonHost

        when (childItem.view) {
            videoProvider -> {
                host?.setCategoryVisible(512, isExpanded)
                // When visible, the video provider is dismissed, otherwise it is hidden; the
                // category follows the same flag.
                if (isExpanded) videoProvider?.dismiss() else videoProvider?.hide()
            }

            webShareProvider -> {
                host?.setCategoryVisible(1024, isExpanded)
            }

            webThirdAppProvider -> {
                host?.setCategoryVisible(4096, isExpanded)
            }
        }
    }

    /**
     * Removing the view from its old parent lets it be added here, since Android throws when a
     * view that still has a parent is added to another group.
     */
    override fun onChildViewTake(childItem: ExtensionViewItem) {
        super.onChildViewTake(childItem)

        // Detach the child from its current parent
        (childItem.view.parent as? ViewGroup)?.removeView(childItem.view)
    }

    private fun isVisible(viewItem: ExtensionViewItem): Boolean {
        return viewItem.properties.visible
    }

    val quateZoConclusionProvider: QuateZoConclusionProvider?
        get() = null

    /**
     * Set only by onViewAdded and cleared by onViewRemoved; onChildViewUpdate compares updated
     * views against it, as it does for the other provider fields.
     */
    var videoProvider: CornerButtonProvider? = null
        private set

    var audioProvider: AudioProvider? = null
        private set

    var webShareProvider: WebShareTopBarHost? = null
        private set

    var webThirdAppProvider: WebThirdAppProvider? = null
        private set

    // === corner buttons taken from CornerCategory ===
    private var cornerButtonHost: CornerCategory? = null
    /**
     * Filled only by setCornerButtonHost and null until then; every use goes through ?. so a
     * missing button is skipped.
     */
    private var cornerButton516: CornerButton? = null
    private var cornerButton514: CornerButton? = null
    private var cornerButton515: CornerButton? = null
    private var cornerButton1029: CornerButton? = null
    private var cornerButton1031: CornerButton? = null

    private var eventListener: EventListener? = null

    fun setCornerButtonHost(host: CornerCategory) {
        // Replaces the host and all five buttons; providers already added keep the listeners wired
        // to the earlier buttons.
        cornerButtonHost = host
        cornerButton514 = host.getButton(514)
        cornerButton515 = host.getButton(515)
        cornerButton516 = host.getButton(516)
        cornerButton1029 = host.getButton(1029)
        cornerButton1031 = host.getButton(1031)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the sticky event but leaves eventListener set; onViewRemoved removes it again
        // and clears the field.
        eventListener?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // A child matching more than one interface takes only the first matching branch, as a
        // Kotlin when stops at the first match.
        when (child) {
            is CornerButtonProvider -> {
                videoProvider = child.attachVideoButtons()
                // The listener wraps the provider view and stays posted as sticky until the view
                // is removed or this group is detached.
                val listener = EventListener(child).also { eventListener = it }
                EventBus.getDefault().postSticky(listener)
            }

            is AudioProvider -> {
                audioProvider = child
            }

            is WebShareTopBarHost -> {
                webShareProvider = child.attachWebShareButtons()
            }

            is WebThirdAppProvider -> {
                webThirdAppProvider = child
            }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        when (child) {
            is CornerButtonProvider -> {
                videoProvider = null
                // Buttons are clicked in the order 516, 514, 515, all before the sticky event is
                // removed.
                cornerButton516?.performClick()
                cornerButton514?.performClick()
                cornerButton515?.performClick()
                eventListener?.let { EventBus.getDefault().removeStickyEvent(it) }
                eventListener = null
                // The listener is unregistered before the removal event is posted
                EventBus.getDefault().post(RemoveMeetingVideoEvent())
            }

            is AudioProvider -> {
                audioProvider = null
            }

            is WebShareTopBarHost -> {
                webShareProvider = null
                // Clicks 1029 and then 1031, the same two buttons wired in attachWebShareButtons.
                cornerButton1029?.performClick()
                cornerButton1031?.performClick()
            }

            is WebThirdAppProvider -> {
                webThirdAppProvider = null
            }
        }
    }

    /**
     * Adds a tap listener on button 514 and removes listeners from 515 and 516; returns the
     * receiver, so onViewAdded stores the same view.
     */
    private fun CornerButtonProvider.attachVideoButtons(): CornerButtonProvider {
        cornerButton514?.let { addTapListener(it) }
        cornerButton515?.let { removeTapListener(it) }
        cornerButton516?.let { removeCollectListener(it) }
        return this
    }

    private fun WebShareTopBarHost.attachWebShareButtons(): WebShareTopBarHost {
        // Adds a share listener on 1029 and removes one from 1031, then returns the receiver for
        // the provider field.
        cornerButton1029?.let { addShareListener(it) }
        cornerButton1031?.let { removeShareListener(it) }
        return this
    }
}
