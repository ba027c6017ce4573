/*
 * A linear layout that acts as an MVVM view, linked to the view model chosen by viewModelType. It
 * binds its inflated children in onFinishInflate, and disposes the bound viewStub when the
 * activity sends ON_DESTROY.
 */
package com.tencent.wemeet.module.business.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import app.business.capacity.AvatarCapacityExtensionBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "business")
class BusinessAvatarCapacityExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Set only in onFinishInflate, so reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AvatarCapacityExtensionBinding

    override val viewModelType: Int
        get() = 897651217

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AvatarCapacityExtensionBinding.bind(this)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            binding.viewStub.dispose()
        }
    }
}
