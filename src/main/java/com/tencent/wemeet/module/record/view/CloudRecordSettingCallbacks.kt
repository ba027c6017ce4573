package com.tencent.wemeet.module.record.view

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.tag_icon_wrapper_view.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter.DiffItemCallback
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView

/**
 * Callbacks of CloudRecordSettingView. The sub switches (smart-record items, multi-record items)
 * are rows of the same CloudRecordSettingsId run (2 to 12, ViewModelDefine) as the lock item and
 * the main multi-record switch, so a toggle goes to the view model as the view sends those:
 * 701212305 with "checked" and the row's "id".
 */
internal open class RecordSwitchCheckedListener(
    private val holder: BindableViewHolder<Variant>,
    private val position: Int,
    private val view: CloudRecordSettingView,
    private val id: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        view.viewModel.handle(701212305, Variant.ofMap("checked" to checked, "id" to id))
    }
}

internal class SmartRecordCheckedListener(holder: BindableViewHolder<Variant>, position: Int, view: CloudRecordSettingView, id: Int) :
    RecordSwitchCheckedListener(holder, position, view, id)

internal class MultiRecordCheckedListener(holder: BindableViewHolder<Variant>, position: Int, view: CloudRecordSettingView, id: Int) :
    RecordSwitchCheckedListener(holder, position, view, id)

/** Layout rows ("value", "resId", "title", "subTitle", "selected") are the same row by "value". */
internal class SingleRecordItemCallback : DiffItemCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean =
        (oldItem as Variant).asMap().getInt("value") == (newItem as Variant).asMap().getInt("value")

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem
}

/** Multi-record and smart-record sub rows are the same row by "id". */
internal open class RecordItemByIdCallback : DiffItemCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean =
        (oldItem as Variant).asMap().getInt("id") == (newItem as Variant).asMap().getInt("id")

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem
}

internal class MultiRecordItemCallback : RecordItemByIdCallback()

internal class SmartRecordItemCallback : RecordItemByIdCallback()

/**
 * The multi-record row's tips popover action: the tips map goes to the row's tag icon as its own
 * click does (Action_TagIconWrapperView_kTagIconClick, 1036828, to the tag icon's view model).
 */
internal fun CloudRecordSettingView.handleTagTipsClick(params: Variant.Map) {
    val tagIcon = findViewById<WmRecordSettingItemWidget>(R.id.multiRecordSetting)
        ?.findViewById<TagIconWrapperView>(R.id.tagIconView) ?: return
    tagIcon.getViewModel<StatefulViewModel>().handle(WRViewModel.Action_TagIconWrapperView_kTagIconClick, params)
}
