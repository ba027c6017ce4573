/*
 * A record settings list shown as a bottom sheet panel and fed by a view model. The view model
 * pushes the item list through userListMenu and the id to check through checkUpdate. createItem
 * turns one entry map into an ItemOption, and a tapped item's data goes back to the view model as
 * event 0. The panel's back and close buttons are the base view's left and right header buttons.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView

@WemeetModule(name = "record")
class RecordSettingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : BaseSettingView<Int>(ctx, attrs, style), MVVMStatefulView, BottomSheetPanel {

    init {
        titleTextView.text = context.getString(R.string.record_setting_title)
        // The back button finishes the hosting activity, not just this panel.
        getLeftBackButton().setOnClickListener { activity.finish() }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(683201867)

    override fun getRootViewAccessibilityPaneTitle(): Int =
        R.string.record_setting_title

    override fun getPanelBackButton(): View =
        getLeftBackButton()

    override fun getPanelCloseButton(): View =
        getRightCloseButton()

    /**
     * Sends back the variant stored by createItem, which is the whole entry map, so the view model
     * receives every field of the tapped entry.
     */
    override fun onItemClick(data: Variant) {
        viewModel.handle(0, data)
    }

    override fun createItem(data: Variant.Map): ItemOption {
        // Builds the option from the entry's wording, the entry itself, its checked flag and its
        // selected_tab_id.
        return ItemOption(
            data.getString("wording"),
            data.variant,
            data.getBoolean("checked"),
            data.getInt("selected_tab_id")
        )
    }

    @VMProperty(name = 310003)
    fun checkUpdate(updateId: Int) {
        // Passes the pushed id straight to the base view, which updates the checked item.
        updateCheckedState(updateId)
    }

    @VMProperty(name = 310001)
    fun userListMenu(value: Variant.List) {
        // Hands the whole pushed list to the base view.
        setItems(value)
    }

}
