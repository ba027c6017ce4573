/*
 * Displays a paged grid of audio tiles with a page indicator, and both are driven by view-model
 * properties. When the view model pushes a user list, the list refills a Variant list that backs
 * the adapter and sets a pending flag. On the next global layout, the view reads the current page
 * from the layout manager, passes it to the list helper and refreshes the indicator. A width
 * change resizes the visible tiles, and an orientation change reloads the row and column counts
 * from resources. Each holder remembers the orientation it was sized for, so a rebind resizes only
 * tiles that are out of date.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.CenterPageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.ListHelper
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import kotlinx.android.synthetic.main.in_meeting_audios_view.view.*

@WemeetModule(name = "app")
class InMeetingAudiosView constructor(ctx: Context, attrs: AttributeSet) :
    FrameLayout(ctx, attrs), MVVMView<StatefulViewModel> {


    // Passed to the adapter at construction; updateUserList clears and refills this same instance
    // instead of assigning a new one.
    private val userList: Variant.List = Variant.newList()
    private val adapter =
        SingleLayoutListAdapter({ itemView: View -> AudioMemberViewHolder(itemView) }, R.layout.in_meeting_audios_item, userList)
    private val listHelper: ListHelper
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override val viewModelType get() = 12
    // Set by onAudioVmUserList and cleared by the layout listener once the page and indicator have
    // been synced.
    private var pendingUserListUpdate = false

    private val layoutManager: PageLayoutManager
        get() {
            return rvAudioMembers.getLayoutManager() as PageLayoutManager
        }

    // A single page hides the indicator by passing zero pages; for example, 3 pages while on page
    // 1 gives setPages(3, 1).
    private fun updatePageIndicator(pageIndex: Int) {
        val pageCount = layoutManager.getPageCount()
        if(pageCount == 1) {
            pageIndicator.setPages(0, 0)
        } else {
            pageIndicator.setPages(pageCount, pageIndex)

        }
    }

    @WemeetModule(name = "app")
    inner class AudioMemberViewHolder(itemView: View) : BaseViewHolder<Variant>(itemView) {
        override fun isReusable(): Boolean {
            return false
        }

        /**
         * Holds the value last passed to setOrientation; it starts at 0, so the first bind resizes
         * unless the configuration orientation is also 0 (undefined).
         */
        private var pageIndex = 0
        override fun bindItem(position: Int, item: Variant) {
            WeMeetLog.i("Log","AudioViewOnBind $position $item")
            // Items bound to any other view type are logged and left unbound.
            if (itemView !is AudioItemView) {
                return
            }
            val view = itemView as AudioItemView
            view.setUserId(item)

            // Resizes only when the orientation has changed since this tile was last sized, then
            // records it so later binds skip the resize.
            if (pageIndex != orientation) {
                (itemView as AudioItemView).updateSize()
                setOrientation(orientation)
            }
        }

        fun setOrientation(orientation: Int) {
            pageIndex = orientation
        }
    }


    init {
        inflate(context, R.layout.in_meeting_audios_view, this)
        rvAudioMembers.setItemAnimator(null)
        rvAudioMembers.setAdapter(adapter)
        // Grid dimensions come from resources that can vary by configuration, which is why
        // onConfigurationChanged reads them again.
        val rows = rvAudioMembers.getResources().getInteger(R.integer.in_meeting_audio_members_rows)
        val cols =
            rvAudioMembers.getResources().getInteger(R.integer.in_meeting_audio_members_columns)
        // The override keeps the indicator in step whenever the layout manager reports a new page.
        val centerLayoutManager = object : CenterPageLayoutManager(rows, cols) {
            override fun onPageChanged(page: Int, start: Int, end: Int) {
                super.onPageChanged(page, start, end)
                updatePageIndicator(page)
            }
        }
        rvAudioMembers.setLayoutManager(centerLayoutManager)
        rvAudioMembers.k(0, 12)
        listHelper = ListHelper(rvAudioMembers)
        // Re-lays out the pages when the width changes and syncs the indicator after a list update
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // lastWidth starts at -1, so the first layout pass always takes this branch.
                if (lastWidth != width) {
                    updateVisibleChildren()
                    layoutManager.t()
                }
                if (pendingUserListUpdate) {
                    val page = layoutManager.getCurrentPage()
                    listHelper.updatePage(page)
                    updatePageIndicator(page)
                    pendingUserListUpdate = false
                }

                // Recorded after both checks so the next pass compares against this width.
                lastWidth = width
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        pageIndicator.setCurrentPageDrawable(R.drawable.indi_se)
        pageIndicator.setOtherPageDrawable(R.drawable.indi_unse)
    }

    fun show() {
        // Visibility is forwarded only when a view model is attached; otherwise the call does
        // nothing.
        if(isViewModelAttached(this)) {
            getViewModel(this).setVisible(true)
        }
    }

    fun hide() {
        if(isViewModelAttached(this)) {
            getViewModel(this).setVisible(false)
        }
    }


    // Without this call, the global layout listener stays registered on the tree observer.
    fun release() {
        listHelper.release()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    fun refreshAdapter() {
        if(isViewModelAttached(this)) {
            adapter.d()
        }
    }

    private var lastWidth = -1
    // Holders compare against this value at bind time, and onConfigurationChanged keeps it
    // current.
    private var orientation = resources.configuration.orientation

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","onConfigurationChanged ${newConfig.orientation}")
        }
        // Updated first so that any holder bound from here on compares against the new
        // orientation.
        orientation = newConfig.orientation

        // This is the same layout manager that the layoutManager property returns, cast to the
        // centered type to reach setRows and setColumns.
        val layoutManager = rvAudioMembers.getLayoutManager() as CenterPageLayoutManager
        layoutManager.setRows(resources.getInteger(R.integer.in_meeting_audio_members_rows))
        layoutManager.setColumns(resources.getInteger(R.integer.in_meeting_audio_members_columns))
        layoutManager.t()
        adapter.d()
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","width = $width")
        }
    }

    // Only visible children are resized, and each one records the current orientation so a later
    // bind does not resize it again.
    private fun updateVisibleChildren() {
        val count = rvAudioMembers.getChildCount()
        for (i in 0 until count) {
            val child = rvAudioMembers.getChildAt(i)
            if (child.getVisibility() == View.VISIBLE) {
                // The holder is cast to AudioMemberViewHolder, so a child with any other holder
                // type would throw ClassCastException.
                val memberView = rvAudioMembers.b(child) as AudioMemberViewHolder
                (memberView.itemView as AudioItemView).updateSize()
                memberView.setOrientation(orientation)
            }
        }
    }

    private fun updateUserList(list: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","size =  ${list.sizeDeprecated()}")
        }
        // Clearing and adding keeps the list instance the adapter was built with.
        userList.clear()
        userList.addAll(list)
        adapter.d()
    }


    @VMProperty(name = 120009)
    fun onAudioVmUserList(newValue: Variant.List, oldValue: Variant.List) {
        // The page sync waits for the next global layout so that the layout manager reports its
        // page after the new items are laid out.
        pendingUserListUpdate = true

        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","AudioVm_kUserIndexList $newValue")
        }
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","AudioVm_kUserIndexList $oldValue")
        }
        updateUserList(newValue)
    }

    @VMProperty(name = 120012)
    fun setMaxPagePointCount(infos: Variant.Map) {
        // The map is passed to the indicator unchanged.
        pageIndicator.setIndicatorInfo(infos)
    }

    companion object {}
}
