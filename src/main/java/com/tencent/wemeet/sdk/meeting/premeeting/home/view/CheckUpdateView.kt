package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade.ViewModelDefine.Package_kActionCheckUpgrade
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * The "check for updates" entry of the about, profile and update screens: a view of the package
 * view model whose click asks that view model to check for an upgrade.
 */
class CheckUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = ViewModelDefine.kViewModelPackage

    fun startCheckUpdate() {
        // Before the view model is attached there is nothing to ask.
        if (isViewModelAttached()) {
            viewModel.handle(Package_kActionCheckUpgrade)
        }
    }

    /** The click of the menu item or container this view sits in. */
    fun doClick() = startCheckUpdate()

    fun handleClick() = startCheckUpdate()

    fun performCheckUpdate() = startCheckUpdate()
}
