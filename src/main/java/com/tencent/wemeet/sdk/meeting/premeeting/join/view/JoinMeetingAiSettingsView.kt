/*
 * A ConstraintLayout panel shows the beauty-face and virtual-background entries on the screen
 * before a meeting, and it is bound to a StatefulViewModel through MVVMView. When the view model
 * attaches, the panel sends it the default camera state and wires each entry's click to view-model
 * requests; the action id depends on mViewType. The view model pushes back a list of entry
 * descriptors that show, hide, relabel and recolor the two entries. When it reports that media is
 * not accessible, the panel asks the host activity for a permission through
 * MediaPermissionCallback. Both public vars are read only in onViewModelAttached, so they must be
 * set before the view model attaches.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.settings.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding.BeautySettingBinding
import extensions.baseActivity

class JoinMeetingAiSettingsView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    companion object {
        /**
         * Picks the action id that both entry clicks send: JOIN_MEETING maps to 21 and
         * QUICK_MEETING maps to 22.
         */
        enum class ViewType {
            JOIN_MEETING,
            QUICK_MEETING
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // region MVVM View
    // /////////////////////////////////////////////////////////////////////////

    override val viewModelType: Int get() = 51

    // endregion

    private val binding = BeautySettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changing this after the view model has attached does not rebind the click listeners, so they
     * keep the action id chosen at attach time.
     */
    var mViewType = ViewType.JOIN_MEETING
    /**
     * Sent to the view model as action 30, wrapped as a boolean Variant, at attach time.
     */
    var mIsDefaultCameraOpen = false

    init {
        setBackgroundResource(UtilR.color.wm_color_background_senary)
        // A clickable layout consumes taps on its empty areas, so those taps do not reach views
        // drawn beneath the panel.
        isClickable = true
    }

    // Re-sends the pending setting request once the permission is granted
    private class MediaPermissionCallback(
        map: Variant.Map,
        private val settingsView: JoinMeetingAiSettingsView
    ) : PermissionGuideHandler(settingsView, map) {
        private val params = map.copy()
        /**
         * Read once when the callback is built, from the "action" key of the map the view model
         * pushed.
         */
        private val actionType = params.getInt("action")

        /**
         * When the permission is granted, action 4 is sent with a type that matches the stored
         * action: action 2 sends type 2 and action 5 sends type 5. Any other action value only
         * logs.
         */
        override fun setPermission(permission: String) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "onGranted permission $permission",
                null,
                "JoinMeetingAiSettingsView.kt",
                "onPermissionGranted",
                128
            )
            when (actionType) {
                2 -> settingsView.viewModel.handle(
                    4,
                    Variant.ofMap("type" to 2)
                )

                5 -> settingsView.viewModel.handle(4, Variant.ofMap("type" to 5))
            }
        }

        /**
         * A denial, with or without rationale, only logs and sends nothing to the view model.
         */
        override fun onResult(permission: String, showRationale: Boolean) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "camera permission $permission",
                null,
                "JoinMeetingAiSettingsView.kt",
                "onPermissionDenied",
                150
            )
        }

    }

    // /////////////////////////////////////////////////////////////////////////
    // region MVVM View
    // /////////////////////////////////////////////////////////////////////////

    private fun onVirtualBgClicked(settingsView: JoinMeetingAiSettingsView, actionType: Int, it: View) {
        // Two requests are sent in this order: action 4 with type 5, then the screen action (21 or
        // 22) with type 5.
        settingsView.viewModel.handle(
            4,
            Variant.ofMap("type" to 5)
        )
        settingsView.viewModel.handle(actionType, Variant.ofMap("type" to 5))
    }

    private fun onBeautyFaceClicked(settingsView: JoinMeetingAiSettingsView, actionType: Int, it: View) {
        // Action 4 is sent with type 2 first, and then the screen action is sent with type 3.
        settingsView.viewModel.handle(4, Variant.ofMap("type" to 2))
        settingsView.viewModel.handle(actionType, Variant.ofMap("type" to 3))
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The camera default goes out before the click listeners exist, so the view model already
        // has it when any entry request arrives.
        viewModel.handle(30, Variant.ofBoolean(mIsDefaultCameraOpen))
        // For example, a QUICK_MEETING panel makes both entries send action 22 as their second
        // request.
        val actionType = when (mViewType) {
            ViewType.JOIN_MEETING -> 21
            ViewType.QUICK_MEETING -> 22
        }
        binding.virtualBgEntryContainer.setOnClickListener {
            onVirtualBgClicked(this, actionType, it)
        }
        binding.beautyFaceEntryContainer.setOnClickListener {
            onBeautyFaceClicked(this, actionType, it)
        }
    }

    /**
     * Each list element is a map whose "type" selects an entry: 3 is beauty face and 5 is virtual
     * background. Other types are ignored, and return@forEach only moves on to the next element.
     */
    @VMProperty(name = RProp.AiSettingsVm_kUiDataJoinMeetingAiSettings)
    fun onBeautyFaceOptionUpdate(data: Variant.List) {
        data.forEach {
            when (it.asMap().getInt("type")) {
                3 -> {
                    val isShow = it.asMap().getBoolean("is_show")
                    binding.beautyFaceEntryContainer.isVisible = isShow
                    // A hidden entry keeps whatever texts and colors it last received.
                    if (!isShow) {
                        return@forEach
                    }
                    val beautyMode =
                        binding.beautyFaceEntryContainer.findViewById<TextView>(R.id.tvBeautyFaceTitle)
                    beautyMode.text = it.asMap().getString("name")
                    // "disable" colors only the title. The subtitle color is chosen separately
                    // from "enable": secondary when true, tertiary when false.
                    val isDisabled = it.asMap().getBoolean("disable")
                    beautyMode.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isDisabled) R.color.ai_setting_statue_disable_text_color else UtilR.color.wm_color_text_primary
                        )
                    )
                    val beautyName =
                        binding.beautyFaceEntryContainer.findViewById<TextView>(R.id.tvBeautyFaceContent)
                    beautyName.text = it.asMap().getString("subtitle")
                    if (it.asMap().getBoolean("enable")) {
                        beautyName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                UtilR.color.wm_color_text_secondary
                            )
                        )
                    } else {
                        beautyName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                UtilR.color.wm_color_text_tertiary
                            )
                        )
                    }
                }
                5 -> {
                    val isShow = it.asMap().getBoolean("is_show")
                    // Unlike the beauty entry, the virtual-background subtitle depends on
                    // "disable" alone.
                    val isDisabled = it.asMap().getBoolean("disable")
                    binding.virtualBgEntryContainer.isVisible = isShow
                    if (!isShow) {
                        return@forEach
                    }
                    val virtualBgTitle =
                        binding.virtualBgEntryContainer.findViewById<TextView>(R.id.tvVirtualBgTitle)
                    virtualBgTitle.text = it.asMap().getString("name")
                    virtualBgTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isDisabled) R.color.ai_setting_statue_disable_text_color else UtilR.color.wm_color_text_primary
                        )
                    )
                    val bgStatus =
                        binding.virtualBgEntryContainer.findViewById<TextView>(R.id.tvVirtualBgContent)
                    // The status line appears only while the entry is disabled, showing the
                    // subtitle in the disabled color. For example, is_show true with disable false
                    // gives a primary-colored title and no status line.
                    if (isDisabled) {
                        bgStatus.isVisible = true
                        bgStatus.text = it.asMap().getString("subtitle")
                        bgStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.ai_setting_statue_disable_text_color
                            )
                        )
                    } else {
                        bgStatus.isGone = true
                    }
                }
            }
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kShowMediaNotAccessible)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The callback keeps this view and a snapshot of the map, so its grant handler can later
        // send the matching request through this view's view model.
        this.baseActivity.requestPermissionHandler(MediaPermissionCallback(data, this))
    }

    // /////////////////////////////////////////////////////////////////////////
    // endregion
    // /////////////////////////////////////////////////////////////////////////

}
