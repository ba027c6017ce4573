/*
 * Lists pending permission requests vertically, one row per map in a Variant list, and sends each
 * row's accept or reject tap to a single handler. submitList replaces the whole adapter contents.
 * Each row reads its text, avatar and permission id from fixed map keys. setPermissionHandler must
 * be called before any button is tapped, because the lateinit handler is read inside the click
 * listeners.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PermissionRequestItemBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter

class WebinarPermissionRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 处理权限申请的同意或拒绝操作
     */
    interface PermissionActionListener {
        fun onPermissionDecided(permissionId: String, approve: Boolean)
    }

    private lateinit var mPermissionHandler: PermissionActionListener

    fun setPermissionHandler(handler: PermissionActionListener) {
        mPermissionHandler = handler
    }

    inner class PermissionItemHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = PermissionRequestItemBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            // Every list element must be a Variant; any other value fails this cast.
            bindVariant(position, data as Variant)
        }

        protected fun bindVariant(position: Int, item: Variant) {
            val map = item.asMap()
            binding.nickText.text =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoNickName")
            binding.roleText.text =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoRole")
            binding.rejectButton.text =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoRejectButtonTitle")
            binding.acceptButton.text =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoConfirmButtonTitle")
            binding.permissionDesc.text =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoPermissionDesc")
            binding.avatar.setUser(map)

            val permission =
                map.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoPermissionId")
            // The permission id is captured at bind time, so a recycled holder's listeners switch
            // to its new row's id when it is bound again.
            binding.acceptButton.setOnClickListener {
                mPermissionHandler.onPermissionDecided(permission, true)
            }
            binding.rejectButton.setOnClickListener {
                mPermissionHandler.onPermissionDecided(permission, false)
            }
        }
    }

    private val permissionAdapter = ViewHolderAdapter(
        { PermissionItemHolder(it) },
        R.layout.webinar_permission_item_view,
        Variant.newList()
    )

    init {
        layoutManager = LinearLayoutManager(context)
        // Item animations are off, so replacing the list redraws the rows without change
        // animations.
        itemAnimator = null
        adapter = permissionAdapter
    }

    fun submitList(list: Variant.List) {
        // The Variant list is converted to a mutable list of plain elements, which then replaces
        // all adapter data.
        permissionAdapter.replaceAll(list.toMutableList<Any?>())
    }
}
