/*
 * Lets a user edit the name shown for them, pick a previous name from a history list, and submit
 * it. Every step is relayed to a stateful view model, and the view redraws from the properties
 * that model pushes back. User actions travel one way: typing, clearing, tapping a history entry
 * and pressing confirm each call viewModel.handle with an event id and, where needed, a map
 * payload. Data comes back through the @VMProperty methods, which fill the labels, toggle the
 * remember-nickname checkbox and the history area, rebuild the history list and write a chosen
 * name into the edit field. The flags historyApplied and clearing link these paths, so a text
 * change caused by a clear or a history pick is not reported back to the model as typing.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import joinmeeting.binding.ChangeNameBinding
import callbacks.BinderCallback
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.joinmeeting.activity.ChangeWaitingUserNameFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ExpandableInfoContainer
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.module.joinmeeting.R as JoinMeetingR
import com.tencent.wemeet.sdk.util.R as UtilR

@WemeetModule(name = "join_meeting")
class UserChangeNameView : ConstraintLayout, MVVMView<StatefulViewModel> {
    /**
     * Used only to clamp the cursor in onSetHistoryName. It is separate from the input filter
     * limit read from resources in init, so the two values can differ.
     */
    private val maxNameLength = 18
    private val binding = ChangeNameBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Raised just before a history name is written into the field, so the onTextChanged that
     * follows skips the input_name event. The watcher resets it after any text change.
     */
    private var historyApplied = false
    /**
     * Plays the same role as historyApplied for the clear button. It is raised before the clear
     * event, suppresses the next onTextChanged, and is then reset.
     */
    private var clearing = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding.confirmBtn.setOnClickListener {
            onSubmitClick(it)
        }

        binding.etNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onTextChanged $s", null, "UserChangeNameView.kt", "onTextChanged", 59)
                // Only typed text is forwarded. For example, picking a history entry sets
                // historyApplied, the field's text changes, this check skips the event, and the
                // next keystroke is sent again.
                if (!(clearing || historyApplied)) {
                    viewModel.handle(
                        778864,
                        Variant.ofMap(
                            "input_name" to s.toString()
                        )
                    )
                }
                // Both flags are cleared on every change, so each flag suppresses at most one
                // onTextChanged call.
                historyApplied = false
                clearing = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etNameEdit.setOnClearClickListener(object : BinderCallback {
            override fun onClear() {
                // Set before handle, so the flag is already up if the view model empties the field
                // in response and that triggers onTextChanged.
                clearing = true
                viewModel.handle(664102)
            }
        })
        binding.backBtn.setOnClickListener { onShowHelpClick(it) }

        binding.etNameEdit.apply {
            // Caps how many characters can be entered, using a limit taken from resources rather
            // than maxNameLength.
            MaxCharInputFilter(binding.etNameEdit.resources.getInteger(R.integer.profile_nickname_max_length)).addTo(
                this
            )
        }
    }

    private fun onSubmitClick(view: View) {
        val finalName = binding.etNameEdit.text.toString()

        // The checkbox state is sent even when onUIData has hidden the checkbox.
        viewModel.handle(
            742548,
            Variant.ofMap(
                "nickname" to finalName,
                "custom_nickname_switch" to binding.cbRememberNickname.isChecked
            )
        )
    }

    private fun onShowHelpClick(view: View) {
        // This cast assumes the hosting activity implements BaseBottomSheetFragment.BottomSheetHost; any
        // other activity throws ClassCastException.
        ChangeWaitingUserNameFragment.show(activity as BaseBottomSheetFragment.BottomSheetHost)
    }

    private fun onHistoryItemClick(view: View) {
        // Reads the name stored under this tag id, not the displayed text.
        // setHistoryUserChangeNameList puts the entry's string there when it builds each item.
        val historyName = view.getTag(R.id.tag_input_wait_room_history).toString()
        viewModel.handle(
            645959,
            Variant.ofMap(
                "history_name" to historyName
            )
        )
    }

    private fun setHistoryUserChangeNameList(userList: Variant.List) {
        // The list is rebuilt from scratch on each push, so entries never pile up across updates,
        // and an empty list leaves the area blank.
        binding.multiUserNameInfo.removeAllViews()
        for (index in 0 until userList.sizeDeprecated()) {
            val item = userList.get(index).asString()
            val expandableInfoContainer =
                ExpandableInfoContainer(context, null).also {
                    it.setCancelBtnVisible(false)
                    it.setText(item)
                    it.setTextColor(UtilR.color.wm_color_text_primary)
                    it.setContainerBackground(JoinMeetingR.drawable.bg_waiting_room_history)
                    // The tag carries the name to onHistoryItemClick, which sends it to the view
                    // model as history_name.
                    it.setTextTag(R.id.tag_input_wait_room_history, item)
                    it.setClickInfoListener { clicked -> onHistoryItemClick(clicked) }
                }

            binding.multiUserNameInfo.addView(expandableInfoContainer)
        }
    }

    override fun onFinishInflate() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onFinishInflate", null, "UserChangeNameView.kt", "onFinishInflate", 93)
        super.onFinishInflate()
    }

    @VMProperty(name = 588286)
    fun onUIData(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUIDataChanged $newValue", null, "UserChangeNameView.kt", "onUIData", 99)
        // 完成按钮
        val completeText = newValue.getString("UserChangeNameUiDataFields_kStringCompleteBtn")
        binding.confirmBtn.text = completeText
        // 标题
        val titleText = newValue.getString("UserChangeNameUiDataFields_kStringTitleText")
        binding.titleText.text = titleText
        // 输入框提示
        val inputHint = newValue.getString("UserChangeNameUiDataFields_kStringInputHintText")
        binding.etNameEdit.hint = inputHint
        // 是否显示自定义昵称开关
        if (newValue.getBoolean("UserChangeNameUiDataFields_kBooleanCustomNicknameSwitchVisiable")) {
            // 自定义昵称开关勾选状态
            val customSwitch = newValue.getBoolean("UserChangeNameUiDataFields_kBooleanCustomNicknameSwitch")
            // 自定义昵称开关标题
            val customSwitchTitle = newValue.getString("UserChangeNameUiDataFields_kStringCustomNicknameSwitchTitle")
            // Title and checked state are applied only while the switch is visible. When it is
            // hidden, the checkbox keeps whatever checked state it last had, and onSubmitClick
            // still sends that state.
            binding.cbRememberNickname.visibility = View.VISIBLE
            binding.cbRememberNickname.text = customSwitchTitle
            binding.cbRememberNickname.isChecked = customSwitch
        } else {
            binding.cbRememberNickname.visibility = View.GONE
        }
        val inputLabelText = newValue.getString("UserChangeNameUiDataFields_kStringHistoryText")
        binding.labelText.text = inputLabelText
    }

    @VMProperty(name = 1050663)
    fun onSetHistoryName(newValue: Variant.Map) {
        // 选中输入记录中的某一项名字后回填输入框的事件
        historyApplied = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onInputChange $newValue", null, "UserChangeNameView.kt", "onSetHistoryName", 125)
        val newName = newValue.getString("UserChangeNameInputDataFields_kStringHistoryName")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "recv $newName", null, "UserChangeNameView.kt", "onSetHistoryName", 127)

        // historyApplied was raised at the top of this method, so the text change made here is not
        // echoed back as an input_name event.
        binding.etNameEdit.setTextWithPasteRecognition(newName)
        // Puts the cursor at the end of the name but no further than maxNameLength: a 25-character
        // name puts it at 18, and a 10-character name puts it at 10.
        val limitedLength = if (newName.length <= maxNameLength) newName.length else maxNameLength
        // 设置光标位置在字符串末尾
        binding.etNameEdit.setSelection(limitedLength)
    }

    @VMProperty(name = 703829)
    fun onHistoryViewVisible(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHistoryViewVisible $visible", null, "UserChangeNameView.kt", "onHistoryViewVisible", 145)

        val vis = if (visible) View.VISIBLE else View.GONE

        // The label and the list share one visibility value, so the history heading never shows
        // without its entries.
        binding.labelText.visibility = vis
        binding.multiUserNameInfo.visibility = vis
    }

    @VMProperty(name = 849794)
    fun onSetHistoryNameList(newValue: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSetHistoryNameList $newValue", null, "UserChangeNameView.kt", "onSetHistoryNameList", 139)

        setHistoryUserChangeNameList(newValue)
    }

    override val viewModelType: Int get() {
        return 440909996
    }
}
