/*
 * Lets the user edit a nickname: the view model pushes the header, label, current nickname, hint
 * and button title through onBindUIData, the user edits the text field, and clicking the save
 * button sends the text back as EVENT_SAVE_NEW_NICKNAME. A text watcher recomputes the save
 * button's enabled state after each edit, based on whether the field is empty. On attach, the host
 * activity's intent extras go to the view model as EVENT_RECEIVE_OUTSIDE_DATA. A later state
 * change whose KEY_STATE equals EVENT_STATE_FINISHED closes that activity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter

@WemeetModule(name = "app")
class ProfileNickNameView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Refreshes the save button after every change to the name field; EnableTextWatcher wraps a
     * SimpleTextWatcher that overrides only afterTextChanged.
     */
    private val textWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            updateSaveButtonState()
        }
    })

    override val viewModelType: Int get() {
        return UI_TYPE_PROFILE_NICKNAME
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnSaveAccountName) {
            // Sends the field's current text as typed. It is already capped by MaxLengthInputFilter,
            // and the button is disabled while the text is empty.
            viewModel.handle(
                EVENT_SAVE_NEW_NICKNAME, Variant.CREATOR.ofMap(
                    KEY_NICKNAME to findViewById<EditText>(R.id.etAccountName).text.toString()
                )
            )
        }
    }

    /**
     * Wiring is done here because the child views looked up in initViews exist only once inflation
     * has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {
        findViewById<EditText>(R.id.etAccountName).apply {
            addTextChangedListener(textWatcher)
            // The length cap comes from the profile_nickname_max_length integer resource, and
            // addTo attaches the filter to this EditText.
            MaxLengthInputFilter(
                resources.getInteger(R.integer.profile_nickname_max_length)
            ).addTo(this)
        }

        findViewById<Button>(R.id.btnSaveAccountName).setOnClickListener(this@ProfileNickNameView)
    }

    /**
     * Runs for each PROP_UI_DATA update; each key fills one widget.
     */
    @VMProperty(name = PROP_UI_DATA)
    fun onBindUIData(data: Variant.Map) {
        data.run {
            setHeaderTitle(getString(KEY_HEADER_TITLE))
            setNameTip(getString(KEY_NAME_TITLE))
            setNickName(getString(KEY_NICKNAME))
            setNickNameHint(getString(KEY_NICKNAME_TIPS))

            // The button map is optional and only its KEY_BUTTON_TITLE entry is read; without it
            // the button keeps its current label.
            getMap(KEY_BUTTON)?.also {
                setButtonInfo(it)
            }
        }
    }

    /**
     * Forwards the launching intent's extras, converted to a Variant; if there are no extras, no
     * EVENT_RECEIVE_OUTSIDE_DATA event is sent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.also {
            viewModel.handle(EVENT_RECEIVE_OUTSIDE_DATA, it)
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * Only a KEY_STATE of EVENT_STATE_FINISHED (1) acts, by finishing the host activity; every
     * other value is ignored.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        value.run {
            when (getInt(KEY_STATE)) {
                EVENT_STATE_FINISHED -> activity.finish()
            }
        }
    }

    private fun setHeaderTitle(headline: String?) {
        findViewById<TextView>(R.id.tvNameLabel).apply {
            text = headline
        }
    }

    private fun setNameTip(tip: String?) {
        findViewById<TextView>(R.id.tvNameTip).apply {
            text = tip
        }
    }

    /**
     * Replaces the whole field content, so any unsaved edit is overwritten when new UI data
     * arrives.
     */
    private fun setNickName(name: String?) {
        findViewById<EditText>(R.id.etAccountName).apply {
            setText(name)
        }
    }

    private fun setButtonInfo(buttonData: Variant.Map) {
        buttonData.run {
            findViewById<Button>(R.id.btnSaveAccountName).apply {
                text = getString(KEY_BUTTON_TITLE)
            }
        }
    }

    private fun setNickNameHint(hint: String?) {
        findViewById<EditText>(R.id.etAccountName).apply {
            setHint(hint)
        }
    }

    /**
     * Enables saving while the field holds at least one character; whitespace-only text such as "
     * " counts as non-empty and enables the button.
     */
    fun updateSaveButtonState() {
        val btnSave = findViewById<Button>(R.id.btnSaveAccountName)
        findViewById<EditText>(R.id.etAccountName).apply {
            btnSave.isEnabled = !text.isNullOrEmpty()
        }
    }

    /**
     * EVENT_SAVE_NEW_NICKNAME and EVENT_STATE_FINISHED are both 1 but belong to different
     * channels: one is sent through viewModel.handle, the other is read from state maps.
     */
    companion object {
        private const val UI_TYPE_PROFILE_NICKNAME = 54
        private const val PROP_UI_DATA = 300266
        private const val EVENT_SAVE_NEW_NICKNAME = 1
        private const val EVENT_RECEIVE_OUTSIDE_DATA = 0
        private const val EVENT_STATE_FINISHED = 1
        private const val KEY_STATE = "state"
        private const val KEY_NAME_TITLE = "name_title"
        private const val KEY_NICKNAME = "nick_name"
        private const val KEY_NICKNAME_TIPS = "nick_name_gray_tips"
        private const val KEY_BUTTON = "button"
        private const val KEY_BUTTON_TITLE = "title"
        private const val KEY_HEADER_TITLE = "header_title"
    }
}
