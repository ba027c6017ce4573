/*
 * Binds a view model to a panel that shows a count title, a close button and the selected member
 * list. Once the view model is attached, close taps and delete taps from the list are sent to it
 * as handle calls with numeric keys. Property updates arrive through the @VMProperty methods,
 * which set the title text and rebuild the list. The stateless init value may supply the close
 * button's label.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.OpenAppShareSelectedMembersBinding

@WemeetModule(name = "member")
internal class SelectedMembersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), MVVMView<StatefulViewModel>,
    SelectedMembersRecyclerView.DeleteIconClickListener {

    private val binding = OpenAppShareSelectedMembersBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int = 525868290

    override fun onDeleteIconClick(data: Variant?) {
        // Delete taps that carry no item data are dropped instead of being sent to the view model.
        if (data != null) {
            getViewModel().handle(625773307, data)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Listeners are set only here, so taps made before a view model is attached do nothing.
        binding.closeButton.setOnClickListener {
            getViewModel().handle(12885888)
        }
        binding.selectedMembersView.setOnDeleteIconClickListenr(this)
    }

    @VMProperty(name = 323570953)
    fun handSelectedCountInfo(countInfo: String) {
        binding.titleView.text = countInfo
    }

    @VMProperty(name = 677554534)
    fun handleListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search result: ${data.sizeDeprecated()}",
            null, "SelectedMembersView.kt", "handleListChanged", 44)
        // Entries of any other type are logged and skipped, so the list shown can be shorter than
        // the size given in the first log line.
        val list = ArrayList<Variant>()
        for (item in data) {
            // only entries of the expected type are copied into the list
            if (item.type() == 7) {
                list.add(item.copy())
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app selected : invalid item",
                    null, "SelectedMembersView.kt", "handleListChanged", 50)
            }
        }
        binding.selectedMembersView.updateMembers(list)
    }

    override fun onStatelessInit(value: Variant.Map) {
        // Without a fold key, the button keeps the label it already has.
        if (value.has("fold")) {
            binding.closeButton.text = value.getString("fold")
        }
    }
}
