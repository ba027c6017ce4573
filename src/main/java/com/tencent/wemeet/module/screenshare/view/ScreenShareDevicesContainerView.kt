/*
 * Hosts the screen-share devices panel, made of a permission-request view and a device list whose
 * recycler view is exposed to callers. Visibility is driven from inside. The permission view's
 * callback shows or hides this whole container, and the list's callback shows or hides its
 * header/footer view. While the view is attached to a window, a global layout listener logs the
 * container height on each layout pass, and it is removed on detach.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import jd.ScreenShareDevicesContainerBinding

/**
 * The only constructor takes a non-null AttributeSet, the form that layout inflation calls.
 */
@WemeetModule(name = "screen_share")
class ScreenShareDevicesContainerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding = ScreenShareDevicesContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept in a field so that the same instance is both added and removed; a new lambda passed to
     * removeOnGlobalLayoutListener would not match the registered one.
     */
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(
            6,
            tag.name,
            "ScreenShareDevicesContainerView height = $height ${DisplayUtil.dpToPx(1f)}",
            null,
            "ScreenShareDevicesContainerView.kt",
            "listener\$lambda\$1",
            26
        )
    }

    /**
     * Passes the listener straight through to the nested recycler view; this container keeps no
     * reference to it.
     */
    fun setOnRoomsShareIconClickListener(listener: ScreenShareDevicesRecyclerView.RoomsShareIconClickListener) {
        binding.screenShareDevicesListView.screenShareDevicesRecyclerView.setOnRoomsShareIconClickListener(listener)
    }

    fun getScreenShareDevicesRecyclerView(): RecyclerView =
        binding.screenShareDevicesListView.screenShareDevicesRecyclerView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and removed on detach, so the tree observer holds no reference to
        // this view after it leaves the window.
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.requestPermissionsView.setOnContainerUIDataListener(object :
            ScreenShareDevicesRequestPermissionsView.ContainerUIDataListener {
            // GONE takes the whole container out of layout, not just its visible content.
            override fun onVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

            // The container does not depend on the permission type.
            override fun onPermissionTypeChanged(permissionType: Int) {}
        })
        binding.screenShareDevicesListView.screenShareDevicesRecyclerView.setOnRoomsShareListViewVisibilityListener(object :
            ScreenShareDevicesRecyclerView.RoomsShareListViewVisibilityListener {
            // Ties the header/footer view to the list's reported visibility, so it disappears
            // together with the device list.
            override fun onVisibilityChanged(isVisiable: Boolean) {
                if (isVisiable) {
                    binding.screenShareDevicesListView.screenShareDevicesRecyclerHeaderFooterView.visibility = VISIBLE
                } else {
                    binding.screenShareDevicesListView.screenShareDevicesRecyclerHeaderFooterView.visibility = GONE
                }
            }
        })
    }
}
