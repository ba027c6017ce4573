/*
 * Hosts views supplied by extensions in place of stub placeholders in its own layout. When the
 * framework reports the child items, their properties are applied first. Then each child's view is
 * swapped in, by position, for the matching stub id, keeping the stub's index and layout params.
 * The binding is created once inflation finishes.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import settings.binding.AutoRecordItemBinding

@WemeetModule(name = "settings")
class AutoRecordItemFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMViewGroup<AutoRecordItemFragmentView> {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(760758679)
    lateinit var binding: AutoRecordItemBinding
    /**
     * Children are matched by position: the child at position i replaces the view whose id is
     * stubIds[i].
     */
    private val stubIds = arrayOf(
        R.id.stubAutoRecord,
    )

    // Replaces the child with the given stub id by the extension's view, keeping its position and layout params
    private fun replaceViewAt(id: Int, extension: ExtensionViewItem) {
        // If no child has this id (index -1), nothing changes; once a stub is replaced, it is
        // found again only if the new view has the same id.
        ViewUtils.indexOfChildWithId(this, id).takeIf { it != -1 }?.let { index ->
            val childAt = getChildAt(index)
            // The old child is removed first so the new view goes in at the same index, and it
            // reuses the old layout params so it is placed as the stub was.
            removeViewAt(index)
            addView(extension.view, index, childAt.layoutParams)
        }
    }

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "AutoRecordItemFragmentView.kt", "onChildViewsChanged", 29)
        // Properties are applied before the views are inserted, so each view is added already
        // configured.
        childrenItems.applyPropertiesToViews()
        var index = 0
        for (c in childrenItems) {
            this.replaceViewAt(stubIds[index], c)
            index++
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AutoRecordItemBinding.bind(this)
    }

}
