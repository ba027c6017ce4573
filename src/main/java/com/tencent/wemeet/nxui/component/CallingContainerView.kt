/*
 * Lays out view-model-driven child views in a centered horizontal row and relays permission-grant
 * signals from the view model onto the app event bus. The init block sets the row's orientation
 * and spacing once. After that, the per-child change callback gives every child a fixed size,
 * while the add, remove and update callbacks only log after delegating to super. The permission
 * handler maps an integer code to an Android permission name and posts a
 * ToolbarPermissionGrantedEvent for other components to receive.
 */
package com.tencent.wemeet.nxui.component

import android.Manifest
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import app.model.ToolbarPermissionGrantedEvent
import org.greenrobot.eventbus.EventBus as AppEventBus

open class CallingContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), MVVMViewGroup<CallingContainerView> {

    init {
        orientation = HORIZONTAL
        setGravity(Gravity.CENTER)
        // The divider is an invisible ShapeDrawable whose 20dp intrinsic width acts as a gap.
        // SHOW_DIVIDER_MIDDLE puts it only between children, so three children get two gaps, 40dp
        // in all.
        dividerDrawable = ShapeDrawable().apply {
            intrinsicWidth = DensityUtil.dp2px(20)
            alpha = 0
        }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "phone_call_step: onFinishInflate", null,
            "CallingContainerView.kt", "onFinishInflate", 50
        )
    }

    /**
     * Like the remove and update callbacks below, this keeps the default behaviour from super and
     * only adds a log line naming the child view.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        super.onChildViewAdd(childItem)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "phone_call_step: ${childItem.view}", null,
            "CallingContainerView.kt", "onChildViewAdd", 55
        )
    }

    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        super.onChildViewRemove(childItem)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "phone_call_step: ${childItem.view}", null,
            "CallingContainerView.kt", "onChildViewRemove", 60
        )
    }

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        super.onChildViewUpdate(childItem)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "phone_call_step: ${childItem.view}", null,
            "CallingContainerView.kt", "onChildViewUpdate", 75
        )
    }

    override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: CallingContainerView) {
        super.onChildViewsChangedIterate(item, parent)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "phone_call_step: ${item.view},${item.properties.visible},${item.properties.position},${item.properties.extensionId()}",
            null, "CallingContainerView.kt", "onChildViewsChangedIterate", 65
        )
        (item.view.layoutParams as LayoutParams).apply {
            // Each child gets the same 64x56dp box with weight 0, so it does not stretch to share
            // spare width; three children plus dividers span 3*64 + 2*20 = 232dp.
            width = DensityUtil.dp2px(64)
            height = DensityUtil.dp2px(56)
            weight = 0f
        }
    }

    /**
     * Bound to the view-model property named by RProp.Calling_kPermissionGranted, so it runs with
     * that property's value when the value is delivered.
     */
    @VMProperty(name = RProp.Calling_kPermissionGranted)
    fun onPermissionGranted(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "phone_call_permission: ${data}", null,
            "CallingContainerView.kt", "onPermissionGranted", 80
        )
        // Code 0 posts RECORD_AUDIO and 1 posts CAMERA; any other value is only logged, and no
        // event is posted.
        when (data.asInt()) {
            0 -> {
                // 音频
                AppEventBus.getDefault().post(
                    ToolbarPermissionGrantedEvent(Manifest.permission.RECORD_AUDIO, 0)
                )
            }
            1 -> {
                // 视频
                AppEventBus.getDefault().post(
                    ToolbarPermissionGrantedEvent(Manifest.permission.CAMERA, 0)
                )
            }
            else ->
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "error_type: ${data}", null,
                    "CallingContainerView.kt", "onPermissionGranted", 91
                )
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(396)
}
