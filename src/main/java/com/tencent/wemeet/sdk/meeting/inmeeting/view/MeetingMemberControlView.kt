/*
 * Renders a row of control buttons from view-model data and sends taps back to the view model.
 * onUiDataUpdate hands copies of both incoming button lists to buildButtons. buildButtons clears
 * the row and adds one button per control entry, plus one extra button that stands for the whole
 * "more" list and opens an action sheet with its remaining entries. createButton inflates and
 * styles every button by its type, and updateButtonHeight later resizes the existing buttons for
 * the current orientation. The other bound properties toggle visibility, log the hands-up state
 * and open an invite dialog kept in inviteDialog.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.childViews
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet.ActionSheetButtonListener
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet.ActionSheetItem
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.share.invite.InviteDialog
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "app")
class MeetingMemberControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 0x2b

    @VMProperty(name = 180062)
    fun onUiDataUpdate(newValue: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "ui_data $newValue")
        }
        val moreButtons: Variant.List = newValue.get("more_button_list").asList()
        val controlButtons: Variant.List = newValue.get("control_button_list").asList()
        // Both lists are passed as copy() results, so the click listeners built from them hold
        // those lists rather than anything reachable from newValue.
        buildButtons(moreButtons.copy(), controlButtons.copy())
    }

    @VMProperty(name = 180063)
    fun onHandsButtonUpdate(prop: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "handsup_button = $prop")
        }
        val text: String = prop.getString("text")
        val hidden = prop.getBoolean("hidden")
        val loading: Boolean = prop.getBoolean("loading")
        // Only the logging helper uses these values; nothing here changes the layout.
        logHandsButton(hidden, text, loading)
    }

    @VMProperty(name = 180061)
    fun onHiddenChanged(hidden: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "MeetingMemberControlView hidden $hidden")
        }
        // INVISIBLE keeps the row's space in the parent, and a later buildButtons call sets the
        // view VISIBLE again whatever this flag last was.
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    @VMProperty(name = 180058)
    fun showInviteDialog(newValue: Variant) {
        // Orientation is read when the property fires, and each call builds a new dialog that
        // replaces the one held in inviteDialog.
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        inviteDialog = InviteDialog(this, null, false, isLandscape)
        inviteDialog?.let {
            it.attach(context)
            it.title = resources.getString(R.string.invite_member_share_to)
            it.show()
        }
    }

    private fun buildButtons(
        moreButtons: Variant.List, controlButtons: Variant.List
    ) {
        visibility = VISIBLE
        // Every update rebuilds the row from scratch, so old buttons and their listeners are
        // dropped before the new ones are added.
        removeAllViews()
        // Control entries become buttons in list order; an entry without "loading" counts as
        // false.
        for (i in 0 until controlButtons.sizeDeprecated()) {
            val item = controlButtons.get(i).asMap().copy()
            val type = item.get("type").asInt()
            val title = item.get("title").asString()
            val showLoading = item.has("loading") && item.get("loading").asBoolean()
            val button: View = createButton(title, type, showLoading)
            addView(button)
            // The entry's "action" int rides on the view tag, and the copied entry map is
            // captured, so a tap calls handle(action, entry).
            button.tag = item.get("action").asInt()
            button.setOnClickListener {
                getViewModel().handle(it.tag as Int, item)
            }
        }
        // 更多按钮：弹窗
        if (moreButtons.isNotEmpty()) {
            // Only entry 0 of the more list is drawn in the row; it labels the sheet, and its own
            // action is never sent to the view model, while an empty list adds no extra button.
            val info = moreButtons.get(0).asMap()
            val type = info.get("type").asInt()
            val title = info.get("title").asString()
            val showLoading = info.has("loading") && info.get("loading").asBoolean()
            createButton(title, type, showLoading).also {
                addView(it)
                it.setOnClickListener { showMoreActionSheet(moreButtons) }
            }
        }
    }

    /**
     * Holds its own reference to the sheet and ignores the clicked view, index and item, so any
     * sheet button dismisses it the same way.
     */
    private class DismissOnClickListener(private val actionSheet: ActionSheet) :
        ActionSheetButtonListener {
        override fun onClick(actionSheet: View, index: Int, item: ActionSheetItem) {
            this.actionSheet.dismissAnimated()
        }
    }

    private fun showMoreActionSheet(moreButtons: Variant.List) {
        // When no sheet can be found for this view, the tap does nothing.
        val actionSheet = ActionSheetHelper.find(this)
        if (actionSheet == null) return
        // 按钮数据是从1开始，展示是从0开始
        for (idx in 1 until moreButtons.sizeDeprecated()) {
            val info = moreButtons.get(idx).asMap()
            actionSheet.addButton(
                info.get("title").asString(),
                0,
                ActionSheetButtonListener { view: View, index: Int, item: ActionSheetItem ->
                    val action = moreButtons.get(index + 1).asMap()
                    // The sheet index is one less than the data index: with three more entries,
                    // sheet button 1 maps to moreButtons.get(2), whose action and map are handed
                    // to the view model.
                    getViewModel().handle(action.get("action").asInt(), action)
                    // 收起是统一点击回调，不用单独处理
                })
        }
        actionSheet.setOnButtonClickListener(DismissOnClickListener(actionSheet))
        // The cancel button is added after all the item buttons.
        actionSheet.addCancelButton(R.string.cancel)
        actionSheet.showAnimated()
    }

    private fun createButton(title: String, type: Int, loading: Boolean): View {
        // Inflated with no parent, so the layout's root params are not kept; the params built
        // below are attached further down.
        val view = LayoutInflater.from(context).inflate(R.layout.block_btn_control, null)
        val textView = view.findViewById<TextView>(R.id.text)
        val loadingView = view.findViewById<View>(R.id.loading)
        textView.text = title
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // 44dp in portrait and 32dp in any other orientation, the same values updateButtonHeight
        // applies.
        val height = DimenUtil.dpToPx(if (isPortrait) 44 else 32)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        params.run {
            bottomMargin = DimenUtil.dpToPx(28)
            rightMargin = DimenUtil.dpToPx(7)
            leftMargin = DimenUtil.dpToPx(7)
            // A weight of 1 with wrap-content width lets the buttons share the layout's free space
            // along its orientation.
            weight = 1F
        }
        layoutParams = layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
        }
        // Types 1 to 4 use the gray background with different text colours, and 1 and 2 look the
        // same; type 0 is the filled style with white text, and other values keep the inflated
        // layout's default look.
        when (type) {
            1 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(R.color.wm_tips_background_prompt))
            }
            2 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(R.color.wm_tips_background_prompt))
            }
            3 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(R.color.wm_k9))
            }
            4 -> {
                view.setBackgroundResource(R.drawable.selector_gray_positive_btn)
                textView.setTextColor(context.resources.getColor(R.color.waitingRoomButtonPureBlue))
            }
            0 -> {
                view.setBackgroundResource(R.drawable.selector_positive_btn)
                textView.setTextColor(Color.WHITE)
            }
            else -> {
            }
        }
        view.layoutParams = params
        // The spinner shows only while the entry's loading flag is true; otherwise it takes no
        // space.
        loadingView.visibility = if (loading) VISIBLE else GONE
        return view
    }

    /**
     * Only changes the params of buttons already in the row; buttons built afterwards by
     * createButton take their height from the configuration at that moment.
     */
    fun updateButtonHeight(isLandscape: Boolean) {
        val height = DimenUtil.dpToPx(if (isLandscape) 32 else 44)
        for (v in childViews) {
            v.layoutParams.height = height
        }
    }

    /**
     * Receives the values already read in onHandsButtonUpdate and only logs them.
     */
    private fun logHandsButton(hidden: Boolean, text: String, loading: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "$hidden, $text, $loading")
        }
    }

    // 邀请dialog
    private var inviteDialog: InviteDialog? = null

    @WemeetModule(name = "app")
    companion object
}
