/*
 * Renders one row of a private-chat member picker and relays per-row user data between the row and
 * its view model. bindItem fills the name, a host or co-host label, a check mark and an avatar
 * from a PrivateSelectItem, looking child views up through a lazily built id-to-view cache.
 * Separately, bindUserInfoCallback stores a callback and sends the row position to the view model
 * with action 1. The view model later delivers a map through onUserInfo (property 130084), which
 * is handed to the stored callback. Only one callback is kept, so binding again replaces the
 * previous one.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.AvatarView

@WemeetModule(name = "app")
class PrivateChatSelectMemberUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType get(): Int = 147

    /**
     * Holds only the latest block; while it is null, onUserInfo drops the incoming map.
     */
    private var userInfoCallback: ((Variant.Map) -> Unit)? = null

    fun bindUserInfoCallback(pos: Int, block: (Variant.Map) -> Unit) {
        this.userInfoCallback = block
        WeMeetLog.i("Log", "test_privatechat PrivateChatMemberItem_kActionSetUserInfo")
        // The callback is stored before the request goes out, so a reply delivered during handle
        // can still reach it.
        getViewModel<StatefulViewModel>(this).handle(1, Variant.ofInt(pos))
    }

    @VMProperty(name = 130084)
    fun onUserInfo(map: Variant.Map) {
        WeMeetLog.i("Log", "test_privatechat PrivateChatMemberItemVm_kUserInfo")
        userInfoCallback?.invoke(map)
    }

    private var viewCache: HashMap<Int, View>? = null
    fun bindItem(item: PrivateChatSelectMemberView.PrivateSelectItem) {
        setBackgroundResource(R.drawable.chatting_member_item_bg)

        (findViewCached(R.id.tvMeetingMemberName) as TextView).text = item.nickname

        // Co-host is checked first, so an item flagged as both co-host and host shows the co-host
        // label; with neither flag the label is emptied and removed from layout.
        when {
            item.isCoHost -> {
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).text =
                    getActivity(this).getString(R.string.meeting_chat_private_co_host)
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).visibility = View.VISIBLE
            }
            item.isHost -> {
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).text =
                    getActivity(this).getString(R.string.meeting_chat_private_host)
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).visibility = View.VISIBLE
            }
            else -> {
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).text = ""
                (findViewCached(R.id.tvMeetingMemberHost) as TextView).visibility = View.GONE
            }
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so the row does not reflow
        // between selected and unselected.
        if(item.isSelected) {
            (findViewCached(R.id.item_checked) as ImageView).visibility = View.VISIBLE
        } else {
            (findViewCached(R.id.item_checked) as ImageView).visibility = View.INVISIBLE
        }

        var bmDefault: Bitmap = BitmapFactory.decodeResource(getActivity(this).resources, R.drawable.private_chat_head_all_member)
        (findViewCached(R.id.tvMeetingMemberHeadIcon) as AvatarView)
            .setDefaultBitmapResources(R.drawable.private_chat_head_all_member)

        // setUser is called only when appId and appUid are non-empty and itemMap is non-null;
        // otherwise this bind sets only the default avatar resource above.
        if(item.appId.isNotEmpty() && item.appUid.isNotEmpty() && item.itemMap != null) {
            (findViewCached(R.id.tvMeetingMemberHeadIcon) as AvatarView).setUser(item.itemMap!!)
        }
    }

    // Looks each view up once and caches it by id
    private fun findViewCached(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

}
