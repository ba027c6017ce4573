/*
 * Binds a pair of docs settings rows to a view model: a doc row and a switch for whether members
 * may upload docs. Taps on the doc row and changes of the switch go to the view model. View-model
 * properties push titles, tips, visibility, colors, enabled state and switch state back into the
 * rows. The binding is created in onFinishInflate, and every other member depends on it. While
 * attached, the view observes the host activity's results so a returning screen can set the
 * switch.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.SimpleActivityResultObservable
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import app.docs.binding.DocScheduleSettingViewBinding as ArchListItem

@WemeetModule(name = "docs")
class DocScheduleSettingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) :
    LinearLayout(context, attributeSet, defStyle), MVVMStatefulView, ViewLifecycleHost {

    /**
     * Read from the "schedule_modify" extra in onFinishInflate, and false when there is no intent.
     * It decides whether the intent seeds the count and switch.
     */
    private var scheduleModify = false

    // Doc count from the schedule-modify intent; onBindUiData shows it in place of the tips text.
    private var intentDocsCount: String? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(709531423)

    private lateinit var binding: ArchListItem

    /**
     * Sends the switch's current position with the tap, so the handler gets the upload permission
     * as shown at that moment.
     */
    private fun onDocClick(view: View) {
        viewModel.handle(
            334853789,
            Variant.ofMap(
                "upload_permission" to binding.ctAllowUpdateDoc.isSwitchOn
            )
        )
    }

    private fun onAllowUpdateClick(view: View) {
        viewModel.handle(1077737547)
    }

    private fun setUploadPermission(enable: Boolean) {
        // Shared by intent seeding, activity results and view-model pushes, so whichever runs last
        // sets the switch.
        binding.ctAllowUpdateDoc.setChecked(enable, false)
    }

    private fun applyUploadPermissionResult(data: Intent?) {
        // A null intent or a missing extra both give false, which turns the switch off rather than
        // leaving it as it was.
        setUploadPermission(data?.getBooleanExtra("upload_permission", false) ?: false)
    }

    private fun setDocSwitchEnable(enable: Boolean) {
        // Disables only the inner switch. The row's throttled click listener set in
        // onFinishInflate stays attached.
        binding.ctAllowUpdateDoc.`switch`.isEnabled = enable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with null data or another request code are ignored. resultCode is not checked,
        // so any result with data for request 10003 is applied.
        if (data != null && 10003 == requestCode) {
            applyUploadPermissionResult(data)
        }
    }

    override fun onAttachedToWindow() {
        // The host activity must implement SimpleActivityResultObservable. Removal in
        // onDetachedFromWindow pairs with this, so results reach the view only while it is
        // attached.
        super.onAttachedToWindow()
        (activity as SimpleActivityResultObservable).addObserver(this)
    }

    @VMProperty(578702107)
    fun onBindCount(countStr: String) {
        // An empty string keeps whatever description is already shown, such as the tips text.
        if (!TextUtils.isEmpty(countStr)) {
            binding.ctDoc.descText = countStr
        }
    }

    @VMProperty(1197337314)
    fun onBindDocList(data: Variant.List) {
    }

    @VMProperty(599581494)
    fun onBindUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "DocScheduleSettingView.kt", "onBindUiData", 108)
        binding.ctDoc.tableTitleText = data.getString("text_docs_title")
        // With a "docs_count" extra of "3", the row keeps "3" even when the map carries tips text.
        binding.ctDoc.descText = intentDocsCount ?: data.getString("text_docs_tips")
        binding.ctAllowUpdateDoc.tableTitleText = data.getString("text_allow_member_upload_docs")
        // One flag drives both rows, so they always show or hide together.
        val visible = data.getBoolean("meeting_docs_visibility")
        ViewUtils.setVisible(binding.ctDoc, visible)
        ViewUtils.setVisible(binding.ctAllowUpdateDoc, visible)
    }

    @VMProperty(120671302)
    fun onBindUploadPermissionPush(checked: Boolean) {
        setUploadPermission(checked)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (activity as SimpleActivityResultObservable).removeObserver(this)
    }

    @VMProperty(600386402)
    fun onEnableDoc(enable: Boolean) {
        setDocSwitchEnable(enable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other member reads the lateinit binding, so a call that reaches it before this
        // line throws UninitializedPropertyAccessException.
        binding = ArchListItem.bind(this)
        val intent = activity.intent
        intent?.let {
            scheduleModify = it.getBooleanExtra("schedule_modify", false)
        }
        // On the schedule-modify path the doc count and switch come from the launching intent's
        // extras, not the view model. A missing or empty "docs_count" extra leaves the description,
        // and a present one is kept over the tips text that onBindUiData brings later.
        if (intent != null && scheduleModify) {
            /** 日程修改页文档数量, 开关状态由 原始数据 确定 */
            val docsCount = intent.getStringExtra("docs_count")
            if (!TextUtils.isEmpty(docsCount)) {
                binding.ctDoc.descText = docsCount
                intentDocsCount = docsCount
            }
            setUploadPermission(intent.getBooleanExtra("upload_permission", false))
        }
        binding.ctDoc.setOnThrottleClickListener(View.OnClickListener { onDocClick(it) })
        // Each switch change reaches the view model as a plain boolean. This is separate from the
        // row click handled below.
        binding.ctAllowUpdateDoc.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(isOn: Boolean) = viewModel.handle(
                460440045,
                Variant.ofBoolean(isOn)
            )
        }
        binding.ctAllowUpdateDoc.setOnThrottleClickListener(
            View.OnClickListener { onAllowUpdateClick(it) }
        )
    }

    @VMProperty(982768968)
    fun onUpdateInternalMeetingSwitch(data: Variant.Map) {
        binding.run {
            // The same "doc_color" key colors both row titles, so they change together.
            setDocSwitchEnable(data.getBoolean("is_enable_doc"))
            ctDoc.titleTextColor = data.resolveColor(context, "doc_color")
            ctDoc.descColor = data.resolveColor(context, "doc_desc_color")
            ctAllowUpdateDoc.tableTitleColor = data.resolveColor(context, "doc_color")
        }
    }
}
