/*
 * Runs a screen for the share settings of a cloud recording and binds it to a view model.
 * onFinishInflate reads the "id" and "from" extras and wires the listeners. The static-data
 * property then fills in labels and colors and asks the view model for the current settings. After
 * that, each @VMProperty method applies one pushed value, such as a visibility, a checked state,
 * the password text or the mask mode, while taps and typing go back as handle() actions. The
 * checkboxes and the password field detach their listeners while pushed values are written, so a
 * push is not echoed back as a user action. The settings query sends whatever shareId and
 * shareFrom hold at that moment, so the extras read in onFinishInflate must be in place before the
 * first static-data push.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.ktextensions.setDebounceClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.cloud_record_share_setting.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * Acts as its own View.OnClickListener for the valid-period row and the clear-password and
 * show-password buttons; all three are routed through onClick.
 */
@WemeetModule(name = "app")
class CloudRecordFileShareSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Holds the result of copy() on the last static-data map. It is only read inside
     * uiMapStaticData, right after it is assigned, and reading it before the first push would
     * throw because it is lateinit.
     */
    private lateinit var mUiData: Variant.Map

    /**
     * The launching intent's "id" extra, or "" when the extra is absent; it is sent as "id" with
     * every settings query.
     */
    private var shareId = ""

    /**
     * The launching intent's "from" extra, or "" when absent; the settings query replaces an empty
     * value with "share_board".
     */
    private var shareFrom = ""

    /**
     * Created on the first getOnCompleteClickListener call, so every static-data push hands the
     * header the same listener instance instead of a new one.
     */
    private val completeClickListener: OnClickListener by lazy {
        object : OnClickListener {
            override fun onClick(v: View?) {
                // Clear focus first so editing on the password field finishes before WRViewModel.Action_CloudRecordShareSetting_kMapComplete ends
                // the flow.
                findViewById<EditText>(R.id.etPassword).clearFocus()
                // 结束
                getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapComplete)
            }
        }
    }

    override val viewModelType get() = 225

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kMapStaticData)
    fun uiMapStaticData(data: Variant.Map) {
        WeMeetLog.i(Tag, "newValue $data")
        mUiData = data.copy()
        // Both the middle and the right header text use this one dimension, so the title and the
        // complete text stay the same size.
        val textSize = DimenUtil.getDimension(R.dimen.schedule_common_text_size)
        // 公共的
        val headerView = findViewById<HeaderView>(R.id.headerView)
        headerView.setMiddleText(mUiData.getString(460035L))
        headerView.setMiddleTextSize(textSize)
        // Color keys are optional. An empty string leaves the color from the layout in place, and
        // only a non-empty value is passed to parseColor. For example, if 460036L is empty, the
        // middle text keeps its default color. Every label below follows the same pattern.
        mUiData.getString(460036L).takeIf { it.isNotEmpty() }?.let {
            headerView.setMiddleTextColor(it.parseColor())
        }
        // The back action is sent before the host activity is finished, so the view model handles
        // back while the screen still exists.
        headerView.setLeftClickListener {
            getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapBack)
            getActivity().finish()
        }
        headerView.setRightText(mUiData.getString(460037L))
        headerView.setRightTextSize(textSize)
        headerView.setRightTextImage(0)
        // A color state list is preferred so the right text can vary with view state. If the
        // resource resolves to null, the single color wm_b3 is used instead.
        val taskListRightTextLinkTextColorList =
            ContextCompat.getColorStateList(headerView.context, R.color.link_text_color_list)
        if (taskListRightTextLinkTextColorList != null) {
            headerView.setRightTextColor(taskListRightTextLinkTextColorList)
        } else {
            headerView.setRightTextColor(
                ContextCompat.getColor(
                    headerView.context,
                    R.color.wm_b3
                )
            )
        }
        // The right header text acts as the complete button. Its listener clears focus from the
        // password field before sending the complete action.
        headerView.setRightClickListener(getOnCompleteClickListener())

        // 分享视频
        val tvShareVideo = findViewById<TextView>(R.id.tvShareVideo)
        tvShareVideo.text = mUiData.getString(460040L)
        mUiData.getString(460041L).takeIf { it.isNotEmpty() }?.let {
            tvShareVideo.setTextColor(it.parseColor())
        }

        // 分享可见范围
        val tvPermissionsHeaderTitle = findViewById<TextView>(R.id.tvPermissionsHeaderTitle)
        tvPermissionsHeaderTitle.text = mUiData.getString(460048L)
        mUiData.getString(460049L).takeIf { it.isNotEmpty() }?.let {
            tvPermissionsHeaderTitle.setTextColor(it.parseColor())
        }

        // 密码访问
        val tvPasswordHeaderTitle = findViewById<TextView>(R.id.tvPasswordHeaderTitle)
        tvPasswordHeaderTitle.text = mUiData.getString(460050L)
        mUiData.getString(460051L).takeIf { it.isNotEmpty() }?.let {
            tvPasswordHeaderTitle.setTextColor(it.parseColor())
        }

        // 访问密码
        val tvPasswordTitle = findViewById<TextView>(R.id.tvPasswordTitle)
        tvPasswordTitle.text =
            mUiData.getString(460052L)
        mUiData.getString(460053L).takeIf { it.isNotEmpty() }?.let {
            tvPasswordTitle.setTextColor(it.parseColor())
        }

        // 密码输入框
        mUiData.getString(460054L).takeIf { it.isNotEmpty() }?.let {
            findViewById<EditText>(R.id.etPassword).setTextColor(it.parseColor())
        }

        // 密码输入错误
        val tvPasswordErrorText = findViewById<TextView>(R.id.tvPasswordErrorText)
        tvPasswordErrorText.text =
            mUiData.getString(460055L)
        mUiData.getString(460056L).takeIf { it.isNotEmpty() }?.let {
            tvPasswordErrorText.setTextColor(it.parseColor())
        }

        // 分享有效期
        val tvValidPeriodItemHeaderTitle =
            findViewById<TextView>(R.id.tvValidPeriodItemHeaderTitle)
        tvValidPeriodItemHeaderTitle.text =
            mUiData.getString(460057L)
        mUiData.getString(460058L).takeIf { it.isNotEmpty() }?.let {
            tvValidPeriodItemHeaderTitle.setTextColor(it.parseColor())
        }

        // 有效期
        val tvPeriodItemTitle = findViewById<TextView>(R.id.tvPeriodItemTitle)
        tvPeriodItemTitle.text =
            mUiData.getString(460059L)
        mUiData.getString(460060L).takeIf { it.isNotEmpty() }?.let {
            tvPeriodItemTitle.setTextColor(it.parseColor())
        }

        // 有效期选择副标题
        mUiData.getString(460061L)
            .takeIf { it.isNotEmpty() }?.let {
                findViewById<TextView>(R.id.tvPeriodItemSubtitle).setTextColor(it.parseColor())
            }

        // 有效期选择内容
        mUiData.getString(460062L)
            .takeIf { it.isNotEmpty() }?.let {
                findViewById<TextView>(R.id.tvPeriodItemContent).setTextColor(it.parseColor())
            }

        // 允许用户下载
        val tvDownloadItemTitle = findViewById<TextView>(R.id.tvDownloadItemTitle)
        tvDownloadItemTitle.text =
            mUiData.getString(460063L)
        mUiData.getString(460064L).takeIf { it.isNotEmpty() }?.let {
            tvDownloadItemTitle.setTextColor(it.parseColor())
        }

        // 所有人可见
        val itemTypeAllUser = findViewById<TextView>(R.id.itemTypeAllUser)
        // The three permission rows get only their text here. Their text colors are not set, and
        // their checkmarks and row visibility come from the separate *ItemState and *ItemVisible
        // properties.
        itemTypeAllUser.text =
            mUiData.getString(460042L)

        // 公司内部用户
        val itemTypeEnterpriseUser = findViewById<TextView>(R.id.itemTypeEnterpriseUser)
        itemTypeEnterpriseUser.text =
            mUiData.getString(460044L)

        // 会议参与者可见
        val itemTypeJoinMeetingUser = findViewById<TextView>(R.id.itemTypeJoinMeetingUser)
        itemTypeJoinMeetingUser.text =
            mUiData.getString(460046L)

        // An empty "from" in the launching intent is reported as "share_board"; this runs on every
        // WRViewModel.Prop_CloudRecordShareSetting_kMapStaticData update, so each static-data push sends WRViewModel.Action_CloudRecordShareSetting_kMapQuerySetting again.
        if (shareFrom.isEmpty()) {
            // Example: with extras id="abc" and no "from", the map sent is
            // {"id":"abc","from":"share_board"}. With no extras at all, "id" is sent as "".
            getViewModel().handle(
                WRViewModel.Action_CloudRecordShareSetting_kMapQuerySetting,
                Variant.ofMap("id" to shareId, "from" to "share_board")
            )
        } else {
            getViewModel().handle(
                WRViewModel.Action_CloudRecordShareSetting_kMapQuerySetting,
                Variant.ofMap("id" to shareId, "from" to shareFrom)
            )
        }
    }

    /**
     * Sends the whole current text under "password" after every change, including each keystroke
     * and programmatic setText calls. It is built during construction, so it already exists when
     * onFinishInflate attaches it.
     */
    private val passwordWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            val map = Variant.newMap()
            map.set("password", editable.toString())
            getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapNotifyPasswordInputChanged, map)
        }
    }

    /**
     * Applies the password text and the visibility of the clear button, the show button and the
     * error row. On every push it also reinstalls the three permission-row click listeners.
     * setOnClickListener replaces the earlier listener, so repeated pushes never stack handlers.
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kMapPasswordInputItem)
    fun onMapPasswordInputItem(data: Variant.Map) {
        // password
        val etPassword = findViewById<EditText>(R.id.etPassword)
        // Detach the watcher before writing the value back, otherwise setText would fire
        // afterTextChanged and send WRViewModel.Action_CloudRecordShareSetting_kMapNotifyPasswordInputChanged for text the view model itself supplied, looping
        // updates back into it.
        etPassword.removeTextChangedListener(passwordWatcher)
        etPassword.setText(data.getString(460068L))
        // Puts the cursor after the last character. For example, a pushed "1234" gives selection
        // 4, so further typing appends instead of inserting at position 0.
        etPassword.setSelection(data.getString(460068L).length)
        etPassword.addTextChangedListener(passwordWatcher)
        // The booleans 460069L, 460070L and 460071L control the clear button, the show button and
        // the error row, in that order.
        findViewById<ImageView>(R.id.btnClearPassword).visibility = if (data.getBoolean(
                460069L)) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.btnShowPassword).visibility = if (data.getBoolean(
                460070L)) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clPasswordError).visibility = if (data.getBoolean(
                460071L)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This checks etPassword's own visibility. When the field is GONE, the error row is hidden
        // even if 460071L was true.
        if (etPassword.visibility == View.GONE) {
            findViewById<ConstraintLayout>(R.id.clPasswordError).visibility = View.GONE
        }
        // Row taps only report the selection. The checkmark changes when the matching *ItemState
        // property comes back.
        findViewById<ConstraintLayout>(R.id.clAllUser).setOnClickListener {
            getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapSelectAllUserPermissions)
        }
        findViewById<ConstraintLayout>(R.id.clEnterpriseUser).setOnClickListener {
            getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapSelectOnlyEnterpriseUserPermissions)
        }
        findViewById<ConstraintLayout>(R.id.clJoinMeetingUser).setOnClickListener {
            getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapSelectOnlyJoinMeetingUserPermissions)
        }
    }

    /**
     * The subtitle is shown only when 460075L is non-empty. The content text is always written,
     * even when it is empty.
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kMapValidPeriodItem)
    fun onMapValidPeriodItem(data: Variant.Map) {
        // 有效期 有效期选择
        findViewById<TextView>(R.id.tvPeriodItemSubtitle).visibility =
            if (data.getString(460075L).isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<TextView>(R.id.tvPeriodItemContent).text =
            data.getString(460076L)
        findViewById<TextView>(R.id.tvPeriodItemSubtitle).text =
            data.getString(460075L)
    }

    /**
     * clSharingPermissionSettings is also written by each of the three *ItemVisible methods below,
     * and whichever call runs last decides its visibility.
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanPermissionHeaderVisible)
    fun showPermissionHeaderVisible(visible: Boolean) {
        // 分享可见范围分隔图
        findViewById<ConstraintLayout>(R.id.clSharingPermissionSettings).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanPasswordHeaderVisible)
    fun showVisiblePasswordHeaderVisible(visible: Boolean) {
        // 密码访问
        findViewById<ConstraintLayout>(R.id.clPasswordHeader).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanValidPeriodHeaderVisible)
    fun showValidPeriodHeaderVisible(visible: Boolean) {
        // 分享有效期
        findViewById<ConstraintLayout>(R.id.clValidPeriodItemHeader).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Mode 0 shows the password in plain text and mode 1 masks it. Any other value leaves the
     * current mask and icon unchanged.
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kIntegerPasswordInputMaskButtonMode)
    fun showPasswordInputMaskButtonMode(inputMask: Int) {
        when (inputMask) {
            0 -> {
                setPasswordVisible(true)
            }
            1 -> {
                setPasswordVisible(false)
            }
        }
    }

    /**
     * 完成按钮状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanCompleteButtonEnable)
    fun showCompleteButtonEnable(visible: Boolean) {
        // The flag goes to setRightEnable, so it controls whether the complete text is enabled,
        // not whether it is visible.
        val headerView = findViewById<HeaderView>(R.id.headerView)
        headerView.setRightEnable(visible)
    }

    /**
     * 开始分享按钮可见
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanShareSwitchItemVisible)
    fun showShareSwitchItemVisible(visible: Boolean) {
        // Only the checkbox itself is shown or hidden; its checked state and listener are left as
        // they are.
        findViewById<CheckBox>(R.id.cbShareSwitch).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 开始分享按钮状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanShareSwitchItemState)
    fun showShareSwitchItemState(isChecked: Boolean) {
        // Clear the listener before setting isChecked, otherwise applying the state from the view
        // model would be reported back as a user toggle through WRViewModel.Action_CloudRecordShareSetting_kMapSwitchShare.
        findViewById<CheckBox>(R.id.cbShareSwitch).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.cbShareSwitch).isChecked = isChecked
        // The listener ignores the new checked value and sends only a toggle action. The view
        // model is expected to push the resulting state back through this method.
        findViewById<CheckBox>(R.id.cbShareSwitch).setOnCheckedChangeListener { _, _ ->
            getViewModel().handle(
                WRViewModel.Action_CloudRecordShareSetting_kMapSwitchShare
            )
        }
    }

    /**
     * 所有人可见状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanAllUserItemState)
    fun showAllUserItemState(isCheck: Boolean) {
        WeMeetLog.i(Tag, "isCheck:$isCheck")
        // The row stays tappable either way; only the checkmark image is shown or hidden.
        findViewById<ImageView>(R.id.itemCheckedAllUser).visibility =  if (isCheck) View.VISIBLE else View.GONE
    }

    /**
     * 所有人可见开关状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanAllUserItemVisible)
    fun showAllUserItemVisible(visible: Boolean) {
        // The shared list and the permission-settings container are written by this method and by
        // the two that follow. With pushes of true for all users and then false for the enterprise
        // row, both containers end up GONE while clAllUser stays VISIBLE.
        findViewById<RecyclerView>(R.id.rvCloudRecordShareSettingList).visibility =
            if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clSharingPermissionSettings).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clAllUser).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 仅公司内部用户可见状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemState)
    fun showOnlyEnterpriseUserItemState(isCheck: Boolean) {
        WeMeetLog.i(Tag, "isCheck:$isCheck")
        findViewById<ImageView>(R.id.itemCheckedEnterpriseUser).visibility =  if (isCheck) View.VISIBLE else View.GONE
    }

    /**
     * 仅公司内部用户可见开关状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemVisible)
    fun showOnlyEnterpriseUserItemVisible(visible: Boolean) {
        // Writes the same shared containers as showAllUserItemVisible, so the order of the three
        // visibility pushes matters.
        findViewById<RecyclerView>(R.id.rvCloudRecordShareSettingList).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clSharingPermissionSettings).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clEnterpriseUser).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 仅会议参与者可见状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemState)
    fun showOnlyJoinMeetingUserItemState(isCheck: Boolean) {
        WeMeetLog.i(Tag, "isCheck:$isCheck")
        findViewById<ImageView>(R.id.itemCheckedJoinMeetingUser).visibility = if (isCheck) View.VISIBLE else View.GONE
    }

    /**
     * 仅会议参与者可见开关状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemVisible)
    fun showOnlyJoinMeetingUserItemVisible(visible: Boolean) {
        // Writes the same shared containers as the two methods above; the last of the three calls
        // decides their visibility.
        findViewById<RecyclerView>(R.id.rvCloudRecordShareSettingList).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clSharingPermissionSettings).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clJoinMeetingUser).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 请输入访问密码开关状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemState)
    fun showPasswordSwitchItemState(isChecked: Boolean) {
        // Same guard as the share switch: removing the listener first keeps a state push from
        // sending WRViewModel.Action_CloudRecordShareSetting_kMapSwitchPassword.
        findViewById<CheckBox>(R.id.cbPasswordSwitch).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.cbPasswordSwitch).isChecked = isChecked
        // As with the share switch, the new checked value is ignored. Only the password toggle
        // action is sent, and the state comes back as a push.
        findViewById<CheckBox>(R.id.cbPasswordSwitch).setOnCheckedChangeListener { _, _ ->
            getViewModel().handle(
                WRViewModel.Action_CloudRecordShareSetting_kMapSwitchPassword
            )
        }
    }

    /**
     * 请输入访问密码开关可见性
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemVisible)
    fun showPasswordSwitchItemVisible(visible: Boolean) {
        // The password header follows the switch row; WRViewModel.Prop_CloudRecordShareSetting_kBooleanPasswordHeaderVisible can also change the header on its
        // own, and the later update wins.
        findViewById<ConstraintLayout>(R.id.clPasswordSwitchItem).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clPasswordHeader).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 分享有效期行可见性
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanValidPeriodItemVisible)
    fun showValidPeriodItemVisible(visible: Boolean) {
        // The period header follows the period row; WRViewModel.Prop_CloudRecordShareSetting_kBooleanValidPeriodHeaderVisible can also set it separately.
        findViewById<ConstraintLayout>(R.id.clValidPeriodItem).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clValidPeriodItemHeader).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 允许用户下载状态
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemState)
    fun showDownloadSwitchItemState(isChecked: Boolean) {
        // Same guard: without it, restoring the checked state from the view model would send
        // WRViewModel.Action_CloudRecordShareSetting_kMapSwitchDownload as if the user had tapped.
        findViewById<CheckBox>(R.id.cbDownloadSwitch).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.cbDownloadSwitch).isChecked = isChecked
        // The checked value is again ignored, and only the download toggle action is sent.
        findViewById<CheckBox>(R.id.cbDownloadSwitch).setOnCheckedChangeListener { _, _ ->
            getViewModel().handle(
                WRViewModel.Action_CloudRecordShareSetting_kMapSwitchDownload
            )
        }
    }

    /**
     * 允许用户下载可见性
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemVisible)
    fun showDownloadSwitchItemVisible(visible: Boolean) {
        // Only the download row container is toggled; its checkbox state comes from
        // showDownloadSwitchItemState.
        findViewById<ConstraintLayout>(R.id.clDownLoad).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 请输入访问密码view可见性
     */
    @VMProperty(name = WRViewModel.Prop_CloudRecordShareSetting_kBooleanPasswordInputItemVisible)
    fun showPasswordInputItemVisible(visible: Boolean) {
        // Only the container is toggled. The error row inside follows etPassword's own visibility
        // in onMapPasswordInputItem, not this flag.
        findViewById<LinearLayout>(R.id.llPasswordInputItem).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs after the children are inflated, so every findViewById below can find its view. The
     * extras are read here, before any static-data push sends its query.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // When the activity has no intent, shareId and shareFrom keep their "" defaults.
        getActivity().intent?.let {
            shareId = it.getStringExtra("id") ?: ""
            shareFrom = it.getStringExtra("from") ?: ""
        }

        // listener
        findViewById<ConstraintLayout>(R.id.clValidPeriodItem).setDebounceClickListener(this, 1000)
        // The clear and show buttons are routed to this view's onClick by the setOnClickListener
        // calls that follow the debounce setup.
        findViewById<ImageView>(R.id.btnClearPassword).setDebounceClickListener()
        findViewById<ImageView>(R.id.btnShowPassword).setDebounceClickListener()
        findViewById<ImageView>(R.id.btnClearPassword).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnShowPassword).setOnClickListener(this)

        // password
        findViewById<EditText>(R.id.etPassword).addTextChangedListener(passwordWatcher)
    }

    /**
     * Replacing transformationMethod resets the text layout and can move the cursor, so the
     * selection is saved first and restored afterwards. For example, a cursor at 3 in "abcdef" is
     * still at 3 after toggling. The show-button icon is swapped to match the new mode.
     */
    private fun setPasswordVisible(visible: Boolean) {
        val etPassword = findViewById<EditText>(R.id.etPassword)
        val start = etPassword.selectionStart
        val end = etPassword.selectionEnd
        if (visible) {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.btnShowPassword).setImageResource(R.drawable.input_icon_clear_code_normal)
        } else {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.btnShowPassword).setImageResource(R.drawable.input_icon_code_normal)
        }
        // Puts back the selection saved before the transformation was swapped; a collapsed
        // selection keeps only the cursor position.
        findViewById<EditText>(R.id.etPassword).setSelection(start, end)
    }

    /**
     * A null view or an unmatched id falls through the when block, so nothing is sent.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // Only the selection is reported. The shown period text changes when
            // Prop_CloudRecordShareSetting_kMapValidPeriodItem is pushed back.
            R.id.clValidPeriodItem -> {
                getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapSelectValidPeriodItem)
            }
            R.id.btnClearPassword -> {
                // Clearing the field also runs the watcher, so an empty "password" goes out
                // through WRViewModel.Action_CloudRecordShareSetting_kMapNotifyPasswordInputChanged before WRViewModel.Action_CloudRecordShareSetting_kMapClearPassword.
                findViewById<EditText>(R.id.etPassword).setText("")
                getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapClearPassword)
            }
            R.id.btnShowPassword -> {
                // Only tells the view model; the mask itself changes when WRViewModel.Prop_CloudRecordShareSetting_kIntegerPasswordInputMaskButtonMode comes back and
                // calls setPasswordVisible.
                getViewModel().handle(WRViewModel.Action_CloudRecordShareSetting_kMapSwitchPasswordMaskMode)
            }
        }
    }

    /**
     * Returns the lazily created listener, so the header's right click handler is the same object
     * on every static-data push.
     */
    private fun getOnCompleteClickListener(): OnClickListener {
        return completeClickListener
    }

    companion object {
        private const val Tag = "Log"
    }

}
