/*
 * Rebuilds a row of buttons from a view-model update. Each call clears the layout, then inflates
 * one button per entry of the right-hand item list, in list order. Each item supplies a title, an
 * enabled flag, a style number and an action id. Clicking a button hands that item's action id
 * back to the view model.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "breakout_room")
class BreakoutRoomToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    @VMProperty(name = 563919)
    fun onBindBtnUpdate(data: Variant.Map) {
        val items = data["BreakoutRoomAssignmentButtonItemsFields_kRight"].asList().copy()
        // Clearing first makes each update a full rebuild, so buttons from an earlier list never
        // remain, and an empty list leaves the toolbar empty.
        removeAllViews()

        items.forEach {
            val map = it.asMap()
            val title =
                map.getString("BreakoutRoomAssignmentItemKeyHolderFields_kStringButtonItemTitle")
            val enable =
                map.getBoolean("BreakoutRoomAssignmentItemKeyHolderFields_kBooleanButtonItemEnable")
            val action =
                map.getInt("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemActionFuncId")
            val style = map.getInt("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemItemType")
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "title : $title、enable : $enable、action : $action、style：$style",
                null,
                "BreakoutRoomToolbarView.kt",
                "onBindBtnUpdate",
                44
            )
            // Used only as the inflation parent, so the button gets layout params from it;
            // attachToRoot is false, and addView below does the attaching.
            val rootView = findViewById<BreakoutRoomToolbarView>(R.id.breakOutRoomBtnContainer)

            val btn = LayoutInflater.from(context)
                .inflate(R.layout.breakout_room_list_btn, rootView, false) as Button
            addView(btn)
            btn.text = title
            btn.setEnabled(enable)

            // Style 1 gives a filled blue button, 2 an outlined button with blue text, and 3 an
            // outlined button with error-colored text; any other value keeps the inflated layout's
            // look.
            when (style) {
                1 -> {// 填充样式
                    btn.setBackgroundResource(com.tencent.wemeet.sdk.util.R.drawable.wm_selector_blue_btn)
                    btn.setTextColor(context.resources.getColorStateList(com.tencent.wemeet.sdk.util.R.color.wm_selector_white_text))

                }

                2 -> {// 描边样式
                    btn.setBackgroundResource(com.tencent.wemeet.sdk.util.R.drawable.wm_selector_white_btn)
                    btn.setTextColor(context.resources.getColorStateList(com.tencent.wemeet.sdk.util.R.color.wm_selector_blue_text))
                }

                3 -> {// 描边错误色
                    btn.setBackgroundResource(R.drawable.wm_breakout_room_selector_white_btn_red_text)
                    btn.setTextColor(getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_error_primary))
                }
            }

            // Each listener captures its own item's action id, so clicking the second of two
            // buttons sends the second item's id.
            btn.setOnClickListener {
                getViewModel().handle(action)
            }
        }
    }

    /**
     * Identifies the view model for this view by a fixed id.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(266636445)
    }

}
