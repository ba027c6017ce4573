package com.tencent.wemeet.module.settings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.tag_icon_wrapper_view.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter.DiffItemCallback
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.grouplist.GroupSettingItemViewHolder
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingItem

/**
 * Callbacks of SettingInMeetingRecyclerView. A row click, a switch toggle and a sub title or
 * bottom tip click go to the view model as the item's map under 181223446, the same action the
 * other view of this view model (AllSettingRecyclerView) uses.
 */
internal class SafeAdapterCallback(
    private val view: SettingInMeetingRecyclerView
) : (View) -> BindableViewHolder<Any?> {

    override fun invoke(itemView: View): BindableViewHolder<Any?> {
        val holder = GroupSettingItemViewHolder(view.context, itemView, null) { item ->
            view.getViewModel().handle(181223446, item)
        }
        holder.setItemClickListener(object : GroupSettingItemViewHolder.ItemClickListener {
            override fun onItemClick(itemView: View, data: SettingItem) {
                view.getViewModel().handle(181223446, data.toVariantMap())
            }
        })
        holder.setTagInfoClickListener(object : GroupSettingItemViewHolder.TagInfoClickListener {
            override fun onTagInfoClick(itemView: View, tag: Variant.Map) = view.handleTagIconTipsClick(tag)
        })
        return holder
    }
}

/**
 * Rows are the same when id and group match; contents compare the whole item.
 */
internal class DefaultGroupCallback : DiffItemCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val old = oldItem as SettingItem
        val new = newItem as SettingItem
        return old.id == new.id && old.groupId == new.groupId && old.isTitle == new.isTitle
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem
}

/**
 * A sheet button reports the chosen entry's id under propType (0 when null).
 */
internal class PopupButtonCallback(
    private val id: Int,
    private val propType: Int?,
    private val view: SettingInMeetingRecyclerView
) : (View, Int, ActionSheetInterface.ButtonConfig) -> Unit {
    override fun invoke(v: View, type: Int, config: ActionSheetInterface.ButtonConfig) {
        view.getViewModel().handle(propType ?: 0, Variant.ofMap("id" to id))
    }
}

/**
 * Any button click closes the sheet.
 */
internal class ActionSheetCloseListener(
    private val sheet: ActionSheetInterface
) : (View, Int, ActionSheetInterface.ButtonConfig) -> Unit {
    override fun invoke(v: View, type: Int, config: ActionSheetInterface.ButtonConfig) {
        sheet.dismiss()
    }
}

/**
 * The tips popover's action: the tips map goes to the view model under 1036828, the tag-tips
 * click action of the tag icon views (TagIconWrapperView); a null map sends nothing.
 */
internal fun SettingInMeetingRecyclerView.handleTagIconTipsClick(data: Variant.Map?) {
    data?.let { getViewModel().handle(WRViewModel.Action_TagIconWrapperView_kTagIconClick, it) }
}
