/*
 * Renders a row of meeting-member control buttons from view-model data and sends taps back to the
 * view model. The view model pushes updates through annotated property methods. A UI data map
 * rebuilds the whole row, a flag hides or shows it, and another map opens a nickname edit dialog.
 * Each control button stores its action id in its view tag and passes that id, with its item map,
 * to handle on click. An optional trailing button opens an action sheet listing the other entries
 * of the more list.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UsernameEditDialogV2
import com.tencent.wemeet.sdk.util.R.color as sdk_util
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

@WemeetModule(name = "member")
class MeetingMemberControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {}

    override val viewModelType get(): Int = 548157759

    /**
     * Clears and rebuilds every child on each call, so buttons never pile up across updates.
     * Control buttons come first in list order, followed by at most one button for the more list.
     * A missing loading or enable key reads as false.
     */
    private fun renderButtons(moreButtonList: Variant.List, controlButtonList: Variant.List) {
        visibility = View.VISIBLE
        removeAllViews()

        for (i in 0 until controlButtonList.size()) {
            val item = controlButtonList[i].asMap().copy()
            val type = item["type"].asInt()
            val btnText = item["title"].asString()
            val isLoading = item.has("loading") && item["loading"].asBoolean()
            val enable = item.has("enable") && item["enable"].asBoolean()
            val btnView = createButtonView(btnText, type, isLoading, enable)
            addView(btnView)

            // The click handler reads the action id back from this tag with an Int cast, so the
            // tag must stay an Int.
            btnView.tag = item["action"].asInt()
            btnView.setOnClickListener { onControlButtonClick(this, item, it) }
        }

        // Only the first entry of the more list becomes a visible button, and it is always built
        // as enabled. Entries from index 1 on are shown in the sheet built by showMoreSheet.
        if (moreButtonList.isNotEmpty()) {
            val moreItem = moreButtonList[0].asMap()
            val btnText = moreItem["title"].asString()
            val type = moreItem["type"].asInt()
            val isLoading =
                moreItem.has("loading") && moreItem["loading"].asBoolean()
            val btnView = createButtonView(btnText, type, isLoading, true)
            addView(btnView)
            btnView.setOnClickListener { onMoreButtonClick(this, moreButtonList, it) }
        }
    }

    private fun onControlButtonClick(
        owner: MeetingMemberControlView,
        item: Variant.Map,
        view: View
    ) {
        val action = view.tag as Int
        owner.getViewModel().handle(action, item)
    }

    private fun onMoreButtonClick(
        owner: MeetingMemberControlView,
        moreButtonList: Variant.List,
        view: View
    ) {
        owner.showMoreSheet(moreButtonList)
    }

    /**
     * Inflates a fresh button with no parent. Its height is 40dp in portrait and 32dp otherwise,
     * with 4dp side margins. WRAP_CONTENT width with weight 1 shares the row's spare width evenly
     * among the buttons.
     */
    private fun createButtonView(text: String, type: Int, isLoading: Boolean, enable: Boolean): View {
        val btnView = LayoutInflater.from(context).inflate(
            R.layout.block_btn_control, null
        )
        val textView = btnView.findViewById<TextView>(R.id.text)
        val loadingView = btnView.findViewById<View>(R.id.loading)
        textView.text = text

        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val h = DensityUtil.dpToPx(
            if (isPortrait) 40 else 32
        )
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, h)
        lp.rightMargin = DensityUtil.dpToPx(4)
        lp.leftMargin = DensityUtil.dpToPx(4)
        lp.weight = 1f

        // Also stretches this container to its parent's width, and does so each time a button is
        // built.
        val l = layoutParams
        l.width = LayoutParams.MATCH_PARENT
        layoutParams = l

        // Type 0 gets white text on the positive background. Types 1 and 2 share the same gray
        // style. Type 3 is gray or disabled depending on enable, and type 4 gets blue text. Any
        // other type keeps the inflated layout's defaults, and enable has no effect outside type
        // 3.
        when (type) {
            0 -> {
                btnView.setBackgroundResource(R.drawable.selector_positive_btn)
                textView.setTextColor(Color.WHITE)
            }
            1 -> {
                btnView.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(sdk_util.wm_tips_background_prompt))
            }
            2 -> {
                btnView.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(sdk_util.wm_tips_background_prompt))
            }
            3 -> {
                if (enable) {
                    btnView.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                } else {
                    btnView.setBackgroundResource(R.drawable.shape_negative_btn_disabled)
                }
                textView.setTextColor(context.resources.getColor(sdk_util.wm_color_text_primary))
            }
            4 -> {
                btnView.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(R.color.common_text_pure_blue))
            }
        }
        btnView.layoutParams = lp

        if (isLoading) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.GONE
        }

        return btnView
    }

    /**
     * Shows nothing when ActionSheetHolder.create returns null. With a more list of three entries,
     * the sheet lists entries 1 and 2 plus Cancel, and tapping sheet index 0 handles the action of
     * entry 1. A one-entry list shows only Cancel.
     */
    private fun showMoreSheet(moreButtonList: Variant.List) {
        val actionSheet = ActionSheetHolder.create(this)
        if (actionSheet != null) {
            for (i in 1 until moreButtonList.size()) {
                val text = moreButtonList[i].asMap()["title"].asString()
                // The sheet index is offset by one because the first entry is the "more" button itself
                actionSheet.addButton(text, 0) { _, index, _ ->
                    val action = moreButtonList[index + 1].asMap()
                    getViewModel().handle(action["action"].asInt(), action)
                }
            }
            // A tap on any sheet button also dismisses the sheet.
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            actionSheet.addCancelButton(R.string.cancel)

            actionSheet.showAnimated()
        }
    }

    /**
     * Every UI data push rebuilds the row from the two lists and makes the view visible again,
     * even if onHiddenChanged hid it earlier.
     */
    @VMProperty(name = 238241549)
    fun onUiDataUpdate(newValue: Variant.Map) {
        val moreButtonList = newValue["more_button_list"].asList().copy()
        val controlButtonList = newValue["control_button_list"].asList().copy()
        renderButtons(moreButtonList, controlButtonList)
    }

    @VMProperty(name = 157927721)
    fun onHiddenChanged(hidden: Boolean) {
        // Uses INVISIBLE rather than GONE, so the row keeps its space in the layout while hidden.
        this.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    @VMProperty(name = 139636550)
    fun onHandsButtonUpdate(prop: Variant.Map) {
        val text = prop.getString("text")
        val hidden = prop.getBoolean("hidden")
        val loading = prop.getBoolean("loading")
        updateHandsButton(hidden, text, loading)
    }
    
    private fun updateHandsButton(hidden: Boolean, text: String, loading: Boolean) {
        // Hands-up button state is not rendered by this view.
    }

    /**
     * Holds the most recently shown nickname dialog so that the next request can dismiss it first.
     */
    private var nicknameDialog: UsernameEditDialogV2? = null

    @VMProperty(name = 581269380)
    fun showNicknameInputDialog(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "change name", null,
            "MeetingMemberControlView.kt", "showNicknameInputDialog", 70
        )
        // A missing nickname or title falls back to an empty string.
        val nickname = if (newValue.has("nickname")) newValue["nickname"].asString() else ""
        val alertTitle = if (newValue.has("alert_title")) newValue["alert_title"].asString() else ""
        val enableRememberNicknameSwitch = newValue.getBoolean("custom_nickname_switch_visible")
        // Dismisses any earlier dialog so only one nickname dialog is open at a time, then
        // notifies the view model before the new dialog is built.
        nicknameDialog?.dismiss()
        this.getViewModel().handle(137505183)
        val dialog = UsernameEditDialogV2(context)
        dialog.setAlertTitle(alertTitle)
        dialog.initialValue(nickname)
        // Adds the remember switch only when the map asks for it. The switch's title and initial
        // state come from the same map.
        if (enableRememberNicknameSwitch) {
            dialog.enableRememberNicknameSwitch(
                newValue.getString("custom_nickname_switch_title"),
                newValue.getBoolean("custom_nickname_switch")
            )
        }
        dialog.inputCallback(object : UsernameEditDialogV2.InputCallback {
            override fun onConfirm(userName: String) {
                // The dialog can outlive the view's binding to its view model, so both callbacks
                // check attachment before calling handle.
                if (this@MeetingMemberControlView.isViewModelAttached()) {
                    // Sends the entered name together with the switch's state at the moment of
                    // confirming.
                    this@MeetingMemberControlView.getViewModel().handle(
                        871941167, Variant.CREATOR.ofMap(
                            "nickname" to userName,
                            "custom_nickname_switch" to dialog.rememberNicknameSwitch
                        )
                    )
                }
            }

            override fun onCancel() {
                super.onCancel()
                if (this@MeetingMemberControlView.isViewModelAttached()) {
                    this@MeetingMemberControlView.getViewModel().handle(654539238)
                }
            }
        })
        dialog.show()
        nicknameDialog = dialog
    }

    /**
     * Uses the same heights as createButtonView, 32dp in landscape and 40dp otherwise. It applies
     * them to every existing child, so buttons follow an orientation change without a rebuild.
     */
    fun updateButtonHeight(land: Boolean) {
        val h = DensityUtil.dpToPx(if (land) 32 else 40)
        getChildren().forEach {
            it.layoutParams.height = h
        }
    }
}
