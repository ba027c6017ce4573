/*
 * An icon row that shows a title pushed by a stateful view model and sends that model one action.
 * The action is sent on a throttled click, or when the event bus reports a granted camera
 * permission with action 3. Event bus registration follows view model attach and detach, so
 * permission events are received only while a model is attached. The binding is set in
 * onFinishInflate, so title updates must come after inflation.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import mediaprocess.binding.NameBadgeSettingsIconBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.model.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "media_process")
class NameBadgeSettingsIconView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private lateinit var binding: NameBadgeSettingsIconBinding
    private val clickViewId = 1000
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(47840156)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = NameBadgeSettingsIconBinding.bind(this)
        // The click and the camera permission handler send the same action, so either path leads
        // to the same view model call.
        setOnThrottleClickListener(clickViewId) {
            getViewModel().handle(188684530)
        }
    }

    @VMProperty(name = 1111526056)
    fun onNameBadgeSettingsIconInfoUpdate(data: Variant.Map) {
        // The same title string serves as both the accessibility description and the visible text.
        contentDescription = data.getString("title")
        binding.title.text = data.getString("title")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // The action is sent only if all three conditions hold. Any other permission, any other
        // action value, or a detached view model makes the event a no-op.
        if (isViewModelAttached() &&
                event.permission == Manifest.permission.CAMERA &&
                event.action == 3
        ) {
            getViewModel().handle(188684530)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This call is paired with the unregister in onViewModelDetached, so the bus subscription
        // lasts exactly as long as the view model is attached.
        EventDispatcher.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventDispatcher.getDefault().unregister(this)
    }
}
