/*
 * Shows an editor for the personal meeting room name and sends the edited name to a view model.
 * onFinishInflate wires four things: cancel finishes the hosting activity, apply sends the input
 * text, clear empties the field, and a text watcher keeps the field free of spaces. The view model
 * fills the labels, the current name and the hint through onUiDateUpdated. Setting the name there
 * also runs the watcher.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import settings.binding.PersonalMeetingChangeRoomNameBinding

@WemeetModule(name = "settings")
class PersonalMeetingChangeRoomNameView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 715054395
    /**
     * Created at construction, so its views already exist when onFinishInflate attaches listeners
     * to them.
     */
    private val binding = PersonalMeetingChangeRoomNameBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Copied from each ui data update, and stays 0 until the first update arrives.
     */
    private var roomNameMaxLength: Int = 0
    /**
     * Holds the name exactly as the view model last sent it, before the watcher trims anything.
     */
    private var currentName: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.cancelButton.setOnClickListener { activity.finish() }

        binding.applyButton.setOnClickListener {
            // The sent text has already been cut at its first space by the watcher below.
            viewModel.handle(29219415, Variant.ofMap("pmi_name" to binding.roomNameInput.text.toString()))
        }

        binding.clearButton.setOnClickListener {
            // Emptying the field runs the watcher's empty branch, which hides the clear button.
            binding.roomNameInput.setText("")
        }

        binding.roomNameInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // 包含空格时只保留第一个空格前的内容
                    if (!s.isNullOrEmpty()) {
                        // Example: typing "Room A" leaves "Room" with the cursor at position 4.
                        s.toString().run {
                            binding.roomNameInput.run {
                                requestFocus()
                            }
                            // Always true in this branch, because the text is non-empty.
                            binding.clearButton.isVisible = length > 0

                            if (contains(" ")) {
                                if (split(" ").isNotEmpty()) {
                                    binding.roomNameInput.run {
                                        // Calling setText inside afterTextChanged runs the watcher
                                        // again, but the new text has no space, so it stops after
                                        // one more pass.
                                        setText(split(" ").first())
                                        // Moves the cursor to the end, since setText would
                                        // otherwise leave it at the start.
                                        setSelection(text.length)
                                    }
                                }

                            }
                        }
                    } else {
                        "".run {
                            binding.roomNameInput.run {
                                requestFocus()
                            }
                            // The empty string has length 0, so the clear button is hidden
                            // whenever the field is emptied.
                            binding.clearButton.isVisible = length > 0

                            if (contains(" ")) {
                                if (split(" ").isNotEmpty()) {
                                    binding.roomNameInput.run {
                                        setText(split(" ").first())
                                        setSelection(text.length)
                                    }
                                }

                            }
                        }
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            //最大字符数的过滤限制
            MaxCharInputFilter(resources.getInteger(R.integer.profile_nickname_max_length)).addTo(this)
            // Lets the requestFocus calls in the watcher take effect while the user is touching
            // the screen.
            isFocusableInTouchMode = true
            isFocusable = true
        }

    }

    /**
     * The view model pushes a map here holding titles, button labels, the name limit, the current
     * name and its hint.
     */
    @VMProperty(name = 888771501)
    fun onUiDateUpdated(uiData: Variant.Map) {
        binding.titleText.text = uiData.getString("main_title")
        binding.cancelButton.text = uiData.getString("button_cancel")
        binding.applyButton.text = uiData.getString("button_apply")
        roomNameMaxLength = uiData.getInt("room_name_max_length")
        binding.roomNameInput.run {
            val pmiName = uiData.getString("pmi_name")
            // This runs the watcher, so a received name with a space is shortened and the clear
            // button's visibility is updated.
            setText(pmiName)
            currentName = pmiName
            hint = uiData.getString("pmi_name_hint")
        }
    }
}
