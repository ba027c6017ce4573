/*
 * A single row for an already-selected member. setMember passes the member's Variant to the row's
 * view model, which sends display state back through handleContent and handleAvatarInfo. The row
 * also keeps that Variant so a tap on the delete button can give it to the registered
 * OnDeleteClickListener.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import viewbinding.SelectedMemberItemBinding

@WemeetModule(name = "member")
class SelectedMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    private val binding: SelectedMemberItemBinding =
        SelectedMemberItemBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int = 753263892
    private var member: Variant? = null

    private var deleteListener: OnDeleteClickListener? = null

    interface OnDeleteClickListener {
        fun onDeleteClick(member: Variant?)
    }

    init {
        binding.btnDelete.setOnClickListener(this)
    }

    fun setMember(data: Variant) {
        // The view model is notified before member is stored. Until setMember runs, a delete click
        // reports null.
        getViewModel().handle(830013794, data)
        member = data
    }

    @VMProperty(name = 595687971)
    fun handleContent(data: Variant.Map) {
        binding.title.text = data.getString("title")
        // The subtitle shows only when sub_title is present and non-empty. Otherwise it is cleared
        // and set to GONE so the row takes no space for it.
        if (data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
            binding.subtitle.text = data.getString("sub_title")
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.text = ""
            binding.subtitle.visibility = View.GONE
        }

        // Without an enable_delete key the delete button defaults to visible.
        if (data.has("enable_delete")) {
            binding.btnDelete.visibility = if (data.getBoolean("enable_delete")) View.VISIBLE else View.GONE
        } else {
            binding.btnDelete.visibility = View.VISIBLE
        }
    }

    @VMProperty(name = 919171696)
    fun handleAvatarInfo(data: Variant.Map) {
        // The avatar is hidden unless visible is present and true. When user_info is absent but
        // visible is true, the avatar is shown without being given a new user.
        val visible = if (data.has("visible")) data.getBoolean("visible") else false
        binding.avatar.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            if (data.has("user_info")) {
                binding.avatar.setUser( data.get("user_info").asMap())
            }
        }
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        this.deleteListener = listener
    }

    override fun onClick(v: View?) {
        // Each tap on the delete button reports the stored member, and does nothing if no listener
        // has been set.
        deleteListener?.onDeleteClick(member)
    }
}
