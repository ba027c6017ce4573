/*
 * Shows a row of host control buttons that a view model drives. The view model pushes a map into
 * updateUiData, and the row is rebuilt from control_button_list, plus one optional "more" button
 * taken from more_button_list. Tapping a control button sends that item's action id and map back
 * to the view model. The "more" button opens an action sheet listing the remaining more entries.
 * isHidden is shared by onHiddenChanged and renderButtons, so a rebuild keeps the last hidden
 * state.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.DensityUtil.dp
import kotlinx.coroutines.launch

@WemeetModule(name = "member")
class MeetingHostControlView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel>
{
    override val viewModelType get() = 275642744

    /**
     * The attachment check runs inside the posted block, so it is tested when the block runs
     * rather than when this method is called.
     */
    fun setControlTarget(target: Int) {
        AppGlobals.postAction {
            if (isViewModelAttached) {
                viewModel.handle(624943458,
                    Variant.ofMap("control_target_type" to target))
            }
        }
    }

    /**
     * Every update replaces all existing buttons, because renderButtons clears the row before
     * adding the new ones.
     */
    @VMProperty(name = 473697091)
    fun updateUiData(newValue: Variant.Map) {
        LogTag.DEFAULT.i("updateUiData: $newValue")
        val moreButtonList = newValue.get("more_button_list").asList().copy()
        val controlButtonList = newValue.get("control_button_list").asList().copy()

        renderButtons(moreButtonList, controlButtonList)
    }

    /**
     * Starts false, so the row is visible until onHiddenChanged says otherwise; renderButtons
     * reapplies it on each rebuild.
     */
    private var isHidden = false

    @VMProperty(name = 341406097)
    fun onHiddenChanged(hidden: Boolean) {
        LogTag.DEFAULT.i("[onHiddenChanged]: $hidden ")
        isHidden = hidden
        // INVISIBLE rather than GONE keeps the row's space in the parent layout while it is
        // hidden.
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE

    }

    /**
     * With two control items and three more items, the row gets three buttons, and the sheet lists
     * the last two more items.
     */
    private fun renderButtons(moreButtonList: Variant.List, controlButtonList: Variant.List) {
        // 先把不是更多的加进来
        visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
        removeAllViews()
        controlButtonList.forEachIndexed { _, v ->
            val map = v.asMap().copy()
            val type = map.get("type").asInt()
            val title = map.get("title").asString()
            // A missing "loading" or "enable" key counts as false, so a type 3 item without
            // "enable" is drawn with the disabled style.
            val showLoading = map.has("loading") && map.get("loading").asBoolean()
            val enable = map.has("enable") && map.get("enable").asBoolean()
            val btn = createButton(title, type, showLoading, enable)
            addView(btn)
            // The listener reads the action id back from the clicked view's tag and sends it
            // together with the item's map.
            btn.tag = map.get("action").asInt()
            btn.setOnClickListener {
                viewModel.handle(it.tag as Int, map)
            }
        }
        if (moreButtonList.isNotEmpty()) {
            val map = moreButtonList.get(0).asMap()
            val type = map.get("type").asInt()
            val title = map.get("title").asString()
            val showLoading = map.has("loading") && map.get("loading").asBoolean()
            // The "more" button is always drawn in its enabled style.
            val enable = true
            val btn = createButton(title, type, showLoading, enable)
            addView(btn)
            // The whole list is passed on; the sheet skips entry 0, because that entry is this
            // button.
            btn.setOnClickListener { createMoreSheet(moreButtonList) }
        }
    }

    /**
     * Width 0 with weight 1 splits the row equally among the buttons, with 4dp margins on each
     * side; the height is 44dp in portrait and 32dp otherwise.
     */
    private fun createButton(title: String, type: Int, showLoading: Boolean, enable: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.block_btn_control, null)
        val text = view.findViewById<TextView>(R.id.text)
        val loadding = view.findViewById<View>(R.id.loading)
        text.text = title
        val height =
            dp(if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 44 else 32)
        val lp = LayoutParams(0, height)
        lp.rightMargin = dp(4)
        lp.leftMargin = dp(4)
        lp.weight = 1f
        // Requires this view to already have layout params, since its own width is forced to
        // MATCH_PARENT on every button creation.
        val selfLp = layoutParams
        selfLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = selfLp
        // Types 1 and 2 look the same; any type outside 0 to 4 keeps the inflated layout's default
        // background and text color.
        when (type) {
            0 -> {
                view.setBackgroundResource(R.drawable.selector_positive_btn)
                text.setTextColor(0xffffffff.toInt())
            }
            1 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                text.setTextColor(context.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_tips_background_prompt))
            }
            3 -> {
                if (enable) {
                    text.setTextColor(context.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
                    view.setBackgroundResource(R.drawable.wm_core_selector_meeting_control_btn)
                } else {
                    text.setTextColor(context.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled))
                    view.setBackgroundResource(R.drawable.shape_negative_btn_disabled)
                }
            }
            2 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                text.setTextColor(context.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_tips_background_prompt))
            }
            4 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                text.setTextColor(context.resources.getColor(R.color.common_text_pure_blue))
            }
        }
        view.layoutParams = lp
        if (showLoading) {
            loadding.visibility = View.VISIBLE
        } else {
            // GONE removes the indicator from the layout, so the text is not offset by an empty
            // slot.
            loadding.visibility = View.GONE
        }
        return view;
    }

    /**
     * Nothing is shown if the factory returns null. For the list [more, A, B], the sheet shows A
     * at index 0 and B at index 1; tapping B maps to list index 2 and sends B's action.
     */
    private fun createMoreSheet(moreButtonList: Variant.List) {
        val asi = ActionSheetFactory.create(this)
        if (asi != null) {
            for (i in 1 until moreButtonList.sizeDeprecated()) {
                val map = moreButtonList.get(i).asMap()
                // the sheet index is offset by one, the first entry is the "more" button itself
                asi.addButton(map.get("title").asString(), 0) { _, index, _ ->
                    val moreMap = moreButtonList.get(index + 1).asMap()
                    viewModel.handle(moreMap.get("action").asInt(), moreMap)
                }
            }
            // Any button click in the sheet dismisses it with animation.
            asi.setOnButtonClickListener { _, _, _ ->
                asi.dismissAnimated()
            }
            asi.addCancelButton(R.string.cancel)
            asi.showAnimated()
        }
    }

    /**
     * The event is only launched while a view model is attached; otherwise the call does nothing.
     */
    fun actionSettingsExposure() {
        if (isViewModelAttached) {
            viewModelScope.launch {
                viewModel.handle(1122739681)
            }
        }
    }

    /**
     * Uses the same 44dp and 32dp heights as createButton, but changes the existing buttons in
     * place instead of rebuilding them.
     */
    fun updateButtonHeight(land: Boolean) {
        val height = dp(if (!land) 44 else 32)
        children.forEach {
            it.layoutParams.height = height
        }
    }

    companion object
}
