/*
 * Binds a list header row that holds a tab indicator for the in-meeting, waiting-room and invite
 * tabs. Each bind reads a fresh TabIndicatorData from the provider. The tabs are rebuilt only when
 * the waiting or invite flags differ from the values cached as tags on the item view. Changed
 * titles and red-dot states are then pushed one tab key at a time, each cached in its own view
 * tag. Selections of a tab other than the initial index go to the listener set with
 * setTabListener, and tryNotifyItemChanged posts a single deferred adapter refresh of this row.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.member.R as MemberR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.properties.Delegates

class HeaderIndicatorHolder(itemView: View, initialIndex: Int, private val adapter: BaseListAdapter<*>, private val indicatorDataProvider: IndicatorDataProvider) : BindableViewHolder<Any>(itemView) {
    private var tabIndicator: UserListTabIndicator? = null
    /**
     * Selected index handed to setupTabs; it is only assigned in init, so selecting this same tab
     * is never forwarded to the listener.
     */
    private var mIndex: Int by Delegates.notNull()
    private var tabListener: UserListTabIndicator.TabSelectListener? = null
    init {
        mIndex = initialIndex
        tabIndicator = itemView.findViewById(R.id.indicator)
    }

    override fun onBind(position: Int, item: Any) {
        updateIndicators(position, item as Variant.Map)
    }

    protected open fun updateIndicators(position: Int, item: Variant.Map) {
        val tabData = indicatorDataProvider.getIndicatorData()
        // Tags on the item view remember the last applied state so unchanged parts are skipped
        if (itemView.getTag(MemberR.id.wm_member_tag_indicator_show_waiting) != tabData.waiting || itemView.getTag(MemberR.id.wm_member_tag_indicator_show_invite) != tabData.invite) {
            tabIndicator?.let { indicator ->
                if (!tabData.waiting && !tabData.invite) {
                    indicator.visibility = View.GONE
                } else {
                    // The keys stay 0, 1 and 2 whichever tabs are present, so with waiting=false
                    // and invite=true the map holds keys 0 and 2.
                    val tabs = LinkedHashMap<Int, String>()
                    tabs[0] = indicator.context.getString(R.string.MemberTabInMeeting)
                    if (tabData.waiting) {
                        tabs[1] = indicator.context.getString(R.string.MemberTabInWaitingRoom)
                    }
                    if (tabData.invite) {
                        tabs[2] = indicator.context.getString(R.string.memberTabInviteTitle)
                    }
                    indicator.setupTabs(tabs, mIndex, object : UserListTabIndicator.TabSelectListener {
                        override fun onTabSelected(tabIndex: Int) {
                            if (tabIndex != mIndex) {
                                tabListener?.onTabSelected(tabIndex)
                            }
                        }
                    })
                    indicator.visibility = View.VISIBLE
                }
            }
            // The flags are cached even if the indicator view was not found, so a missing
            // indicator does not force a rebuild on every bind.
            itemView.setTag(MemberR.id.wm_member_tag_indicator_show_waiting, tabData.waiting)
            itemView.setTag(MemberR.id.wm_member_tag_indicator_show_invite, tabData.invite)
        }

        // Title and red-dot updates run on every bind, independent of the rebuild above; only
        // entries whose value differs from the cached tag reach the indicator.
        tabIndicator?.let { indicator ->
            for (i in 0 until tabData.titles.size()) {
                val title = tabData.titles.valueAt(i)
                // Any key outside 0 to 2 makes getTitleId throw, so providers must key titles by
                // tab number.
                val tagId = getTitleId(tabData.titles.keyAt(i))
                if (itemView.getTag(tagId) != title) {
                    indicator.updateTabTitle(tabData.titles.keyAt(i), title, false)
                    itemView.setTag(tagId, title)
                }
            }

            // Red-dot entries follow the same rule: the first bind always applies them, because
            // the tag starts null.
            for (i in 0 until tabData.redDotVisibility.size()) {
                val visible = tabData.redDotVisibility.valueAt(i)
                val tagId = getRedDotId(tabData.redDotVisibility.keyAt(i))
                if (itemView.getTag(tagId) != visible) {
                    indicator.setRedDotVisible(tabData.redDotVisibility.keyAt(i), visible)
                    itemView.setTag(tagId, visible)
                }
            }
        }
    }

    fun setTabListener(listener: UserListTabIndicator.TabSelectListener) {
        this.tabListener = listener
    }

    private var pendingNotify: Runnable? = null
    /**
     * Removing the previous runnable before posting a new one collapses several calls made before
     * the next UI-thread pass into a single notifyItemChanged.
     */
    fun tryNotifyItemChanged(){
        pendingNotify?.let {
            itemView.removeCallbacks(it)
        }
        pendingNotify = Runnable {
            try {
                // A position of -1 means the holder has no current adapter position, so nothing is
                // notified.
                if (adapterPosition != -1) {
                    adapter.notifyItemChanged(adapterPosition)
                }
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "$this $mIndex notifyItemChange failed", null, "HeaderIndicatorHolder.kt", "tryNotifyItemChanged\$lambda\$2", 62)
            } finally {
                // Clearing the field marks that nothing is queued, so a later cancelPendingNotify
                // has nothing to remove.
                pendingNotify =null
            }
        }
        itemView.post(pendingNotify!!)
    }
    /**
     * Removes a queued refresh, for example when the holder is being detached, so a stale runnable
     * does not fire.
     */
    fun cancelPendingNotify(){
        pendingNotify?.let {
            itemView.removeCallbacks(it)
        }
    }
    /**
     * Maps a tab key to the view-tag id that caches that tab's last applied title; getRedDotId
     * does the same for red-dot visibility.
     */
    private fun getTitleId(id: Int): Int {
        return when (id) {
            0 -> MemberR.id.wm_member_tag_indicator_title_inmeeting
            1 -> MemberR.id.wm_member_tag_indicator_title_waiting
            2 -> MemberR.id.wm_member_tag_indicator_title_invite
            else -> throw IllegalArgumentException("invalid id:$id")
        }
    }

    private fun getRedDotId(id: Int): Int {
        return when (id) {
            0 -> MemberR.id.wm_member_tag_indicator_reddot_inmeeting
            1 -> MemberR.id.wm_member_tag_indicator_reddot_waiting
            2 -> MemberR.id.wm_member_tag_indicator_reddot_invite
            else -> throw IllegalArgumentException("invalid id:$id")
        }
    }

}
