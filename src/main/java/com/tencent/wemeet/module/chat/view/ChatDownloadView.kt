/*
 * Shows a chat file as a bottom-sheet panel with its title, icon, size, progress, tips and action
 * buttons, all driven by a StatefulViewModel. setVariantExtra starts the flow: it resets the
 * views, records the path, extension and source, then hands the map to the view model. The view
 * model calls back through the VMProperty methods to refresh the UI, open a preview or another
 * app, or dismiss the panel. Button clicks go back to it as handle calls. While a view model is
 * attached, EventBus subscriptions record statistics, the preview process id and activity results,
 * and the top guideline percent follows the screen orientation.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.model.ActivityResultEvent
import app.model.FileRecord
import app.model.IndexValue
import app.model.IntCoordinates
import app.model.LevelValue
import chat.binding.ChatDownloadViewBinding
import chat.ui.ChatFileOpener
import chat.ui.ChatViewUtils
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordFilePreviewActivity
import com.tencent.wemeet.module.chat.view.util.FileIconResolver
import com.tencent.wemeet.module.chat.view.util.ImageFileChecker
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivityForResultSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus as EventHub
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as a BottomSheetPanel, so the hosting sheet gets its close and back buttons from this view
 * and may cancel it at any time.
 */
@WemeetModule(name = "chat")
class ChatDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, BottomSheetPanel,
    View.OnClickListener {
    companion object {}

    /**
     * Inflated with attachToParent set to true, so the child views belong to this layout from
     * construction on and every later binding access sees them.
     */
    private val binding = ChatDownloadViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Held only while the view is attached to a window; onDetachedFromWindow clears it, and both
     * callers use a safe call, so a later revoke or close notifies nobody.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onDismissed()
    }

    override fun getPanelCloseButton(): View = binding.ivClose

    override fun getPanelBackButton(): View = binding.ivBack

    /**
     * Returned unchanged through viewModelType.
     */
    private val viewType: Int = 526786622
    /**
     * Copied from the from argument of setVariantExtra. The value 2 chooses the record preview
     * activity, share_from 26, and finishing the activity after an image preview; any other value
     * takes the other branch.
     */
    private var sourceType = 0
    /**
     * First taken from file_info.path, then replaced whenever onFileUIData carries a file path;
     * the preview intent, the other-app opener, the image preview and sharing all read it.
     */
    private var filePath: String = ""
    private var fileExtension: String = ""
    /**
     * -1 means no preview process has been reported, and dismissPreview returns early on it.
     */
    private var processId = -1

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice, for example after a second attach.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        if (!EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().register(this)
        }
    }

    /**
     * Unregistering here stops the Subscribe methods from running after the view model has gone.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        if (EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().unregister(this)
        }
    }

    override val viewModelType get(): Int = viewType

    /**
     * 创建View之后，通过此方法设置数据，显示View
     */
    fun setVariantExtra(data: Variant.Map, from: Int = 0) {
        // With no file_info the call only logs and returns, before any view is hidden and before
        // the view model is told, so the previous file's state stays on screen.
        if (!data.has("file_info")) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "chat im message file data error. has no file_info", null,
                "ChatDownloadView.kt", "setVariantExtra", 99
            )
            return
        }
        // Order matters: views are hidden first, binding may then show the title and send the
        // image-type event, and only after that does the full map go to the view model.
        hideAllViews()
        bindFileInfo(data, from)
        getViewModel<StatefulViewModel>().handle(791389, data)
    }

    fun setHeaderVisibility(visibility: Int) {
        binding.headerLayout.visibility = visibility
    }

    /**
     * 绑定文件标题和来源，扩展名
     */
    private fun bindFileInfo(data: Variant.Map, from: Int) {
        // A file_info without a path leaves filePath as an empty string rather than keeping the
        // previous file's path.
        val fileInfo = data.get("file_info").asMap()
        filePath = if (fileInfo.has("path")) {
            fileInfo.getString("path")
        } else {
            ""
        }
        sourceType = from

        // A missing or blank title leaves titleText as it was, since hideAllViews never resets it.
        if (fileInfo.has("title") && !fileInfo.getString("title").isBlank()) {
            binding.titleText.text = fileInfo.getString("title")
            binding.titleText.visibility = VISIBLE
        }

        // Cleared first so that a title without a dot cannot keep the extension of an earlier
        // file.
        fileExtension = ""
        if (fileInfo.has("title")) {
            val title = fileInfo.getString("title")
            if (title.contains(".")) {
                // The part after the last dot becomes the extension:
                // "report.final.pdf" gives "pdf". A title without a dot leaves the extension empty.
                fileExtension = title.substringAfterLast(".")
            }
        }

        // The image-type check runs only once an extension has been set, so a title without a dot
        // never sends event 948021.
        if (!fileExtension.isBlank()) {
            notifyImageFileState()
        }
    }

    /**
     * 隐藏所有view
     */
    private fun hideAllViews() {
        // btnMain, titleText and headerLayout are left alone here; only onFileUIData and the other
        // setters change them.
        binding.fileProgressTitle.visibility = GONE
        binding.progress.visibility = GONE
        binding.btnCancel.visibility = GONE
        binding.ivShare.visibility = GONE
        binding.fileIcon.visibility = GONE
        binding.btnFileLoad.visibility = GONE
        binding.downloadTipsText.visibility = GONE
    }

    /**
     * The extension is checked through ImageFileChecker, and the boolean result is sent on the
     * view model scope rather than inline.
     */
    private fun notifyImageFileState() {
        val isImageFile = ImageFileChecker.isImageType(fileExtension)
        LogTag.DEFAULT.d("notify im file extension type $isImageFile")
        getViewModelScope().launch {
            getViewModel<StatefulViewModel>().handle(
                948021,
                Variant.ofBoolean(isImageFile)
            )
        }
    }

    /**
     * IM文件下载展示上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilePreviewResult(index: IntCoordinates) {
        LogTag.DEFAULT.d("view ${index.toString()} ")
        // second selects the event: 0 reports a file view exposure and 1 a loading success, and
        // any other value only logs. first goes out as the in_meeting string, for example (1, 0)
        // sends in_meeting "1" with the view event.
        if (index.second == 0) {
            Statistics.statSticky(
                "e#view_file#all#exposure",
                mapOf("in_meeting" to index.first.toString())
            )

        } else if (index.second == 1) {
            Statistics.statSticky(
                "e#im#file_loading_success#exposure",
                mapOf("in_meeting" to index.first.toString())
            )
        }
    }

    /**
     * tbs文件加载结果上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTbsEngineLoadResult(index: IndexValue) {
        LogTag.DEFAULT.v("view ${index.index} ")
        // Every IndexValue is reported, with its index converted to the loading_result string.
        Statistics.statSticky(
            "e#im#sdk_loading#exposure", mapOf(
                "loading_result" to index.index.toString()
            )
        )
    }

    @VMProperty(name = 558477)
    fun onFileMessageRevoke() {
        LogTag.DEFAULT.d("file message revoke")
        // With no callback set, or after detach, a revoke only logs.
        callback?.onDismissed()
    }

    @VMProperty(name = 1060173)
    fun navigateTarget(data: Variant.Map) {
        LogTag.DEFAULT.d("navigate target $data")
        openFilePreview(data)
    }

    private fun openFilePreview(data: Variant.Map) {
        LogTag.DEFAULT.i("navigate target $data")
        // sourceType 2 opens the record preview activity, and anything else opens the regular file
        // preview.
        val intent = if (sourceType == 2) {
            Intent(context, ChatRecordFilePreviewActivity::class.java)
        } else {
            Intent(context, ChatFilePreviewActivity::class.java)
        }
        val bundle = Bundle()
        // The license is copied only when the view model supplied it, so the preview activity may
        // receive no tbs_file_license key.
        if (data.has("FilePreviewNavigateDataFields_kStringTbsLicense")) {
            bundle.putString("tbs_file_license", data.getString("FilePreviewNavigateDataFields_kStringTbsLicense"))
        }
        bundle.putString(
            "im_file_path",
            filePath
        )
        bundle.putInt("im_file_from_source", sourceType)
        intent.putExtras(bundle)
        // Request code 10101 must match the check in onActivityResult, or closing the preview
        // would not reach the view model.
        getActivity().startActivityForResultSafely(intent, 10101)
    }

    /**
     * Overloads the IntCoordinates handler; EventBus picks the handler by event class, so
     * LevelValue events only store the process id that dismissPreview later reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilePreviewResult(result: LevelValue) {
        LogTag.DEFAULT.d("preview process:${result.level}")
        processId = result.level
    }

    @VMProperty(name = 274336)
    fun dismissPreview() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismiss preview process:$processId", null,
            "ChatDownloadView.kt", "dismissPreview", 330
        )
        // Without a reported process id there is nothing to kill, so the call stops after logging.
        if (processId == -1) return
        android.os.Process.killProcess(processId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResult(result: ActivityResultEvent) {
        LogTag.DEFAULT.d("preview closed")
        // Only request code 10101, the one used when opening the preview, notifies the view model.
        if (result.requestCode == 10101) {
            getViewModelScope().launch {
                getViewModel<StatefulViewModel>().handle(
                    1088843
                )
            }
        }
    }

    /**
     * 更新UI
     */
    @VMProperty(name = 602664)
    fun onFileUIData(data: Variant.Map) {
        // Each push rewrites every field, but texts are set only on views that become visible, so
        // a hidden button keeps its old label until it shows again.
        binding.fileNameText.text = data.getString("FilePreviewUIDataFields_kStringFileTitle")
        binding.fileSizeText.text = data.getString("FilePreviewUIDataFields_kStringFileSize")
        val mainBtnVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanMainButtonVisible")
        binding.btnMain.visibility = if (mainBtnVisible) VISIBLE else GONE
        if (binding.btnMain.visibility == VISIBLE) {
            binding.btnMain.text = data.getString("FilePreviewUIDataFields_kStringMainButtonText")
        }
        // With no icon type in the map the icon is hidden rather than left showing the previous
        // file's icon.
        if (data.has("FilePreviewUIDataFields_kIntegerFileIconType")) {
            binding.fileIcon.visibility = VISIBLE
            binding.fileIcon.background = FileIconResolver.getFileIcon(
                context,
                data.getInt("FilePreviewUIDataFields_kIntegerFileIconType")
            )
        } else {
            binding.fileIcon.visibility = GONE
        }
        // A path sent here replaces the one taken from file_info, so later open and share actions
        // use the newer path.
        if (data.has("FilePreviewUIDataFields_kStringFilePath")) {
            filePath = data.getString("FilePreviewUIDataFields_kStringFilePath")
        }
        val cancelBtnVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanCancelButtonVisible")
        binding.btnCancel.visibility = if (cancelBtnVisible) VISIBLE else GONE
        if (binding.btnCancel.visibility == VISIBLE) {
            binding.btnCancel.text = data.getString("FilePreviewUIDataFields_kStringCancelButtonText")
        }

        val processVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanFileProcessVisible")
        binding.progress.visibility = if (processVisible) VISIBLE else GONE
        if (binding.progress.visibility == VISIBLE) {
            val processValue = data.getDouble("FilePreviewUIDataFields_kDoubleFileProcessValue")
            // The double is scaled by 100 and truncated, so 0.456 sets progress to 45 and 1.0 sets
            // it to 100.
            binding.progress.progress = (processValue * 100).toInt()
            binding.fileProgressTitle.visibility = VISIBLE
            binding.fileProgressTitle.text = data.getString("FilePreviewUIDataFields_kStringFileProcessText")
        } else {
            binding.fileProgressTitle.visibility = GONE
        }

        val tipsVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanStateTextVisible")
        binding.downloadTipsText.visibility = if (tipsVisible) VISIBLE else GONE
        if (binding.downloadTipsText.visibility == VISIBLE) {
            binding.downloadTipsText.text = data.getString("FilePreviewUIDataFields_kStringStateText")
        }

    }

    @VMProperty(name = 1064773)
    fun openWithOtherApp() {
        LogTag.DEFAULT.d("openWithOtherApp $filePath")
        // The activity is passed through a WeakReference, so the opener does not keep it alive.
        ChatFileOpener.openFile(WeakReference(getActivity()), filePath)
    }

    @VMProperty(name = 550532)
    fun openImageFile() {
        // The image preview runs first, then the panel hides its views and notifies the callback,
        // and for source 2 the hosting activity is also finished.
        MainScope().launch {
            ChatFileOpener.previewImage(WeakReference(getActivity()), filePath)
            dismissAndNotify()
            if (sourceType == 2) {
                getActivity().finish()
            }
        }
    }

    @VMProperty(name = 582538)
    fun updateFileLoadingUi(data: Variant.Map) {
        LogTag.DEFAULT.d("updateLoadFileUI $data")
        // The label is set even when the button ends up hidden.
        binding.btnFileLoad.text = data.getString("FilePreviewLoadingFileDataFields_kStringLoadingBtnText")
        val visible = data.getBoolean("FilePreviewLoadingFileDataFields_kBooleanLoadingBtnVisible")
        binding.btnFileLoad.visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(name = 336579)
    fun updateShareUi(data: Variant.Map) {
        LogTag.DEFAULT.d("updateShareUi $data")
        // Only visibility changes here; the click still goes through onClick.
        val visible = data.getBoolean("FilePreviewShareFileDataFields_kBooleanShareBtnVisible")
        binding.ivShare.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Each clickable id sends its own handle code. Sharing builds a map holding share_from (26
     * when sourceType is 2, 25 otherwise) and the current filePath, then sends it on the view
     * model scope.
     */
    override fun onClick(view: View) {
        LogTag.DEFAULT.d("onClick: $view")
        when (view.id) {
            R.id.btnMain -> {
                getViewModel<StatefulViewModel>().handle(709171)
            }
            R.id.btnCancel -> {
                getViewModel<StatefulViewModel>().handle(739004)
            }
            R.id.ivShare -> {
                getViewModelScope().launch {
                    getViewModel<StatefulViewModel>().handle(
                        664304, Variant.newMap().also { vm ->
                            vm.set("share_from", if (sourceType == 2) {
                                26
                            } else {
                                25
                            })
                            vm.set("src_file_path", filePath)
                        }
                    )
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback = null
    }

    private fun dismissAndNotify() {
        hideAllViews()
        callback?.onDismissed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeetingFilePreviewResult(result: FileRecord) {
        LogTag.DEFAULT.d("onFilePreviewResult: $result")
        // 100 hides the views and dismisses the panel, 101 only logs, and any other index is
        // ignored.
        if (result.index == 100) {
            LogTag.DEFAULT.d("onFilePreviewResult: close")
            dismissAndNotify()
        } else if (result.index == 101) {
            LogTag.DEFAULT.d("onFilePreviewResult: pause")
        }
    }
    override fun isPanelCancelable(): Boolean = true

    /**
     * Set at construction, re-read in onFinishInflate, and compared in onConfigurationChanged so
     * that layout work happens only on a real rotation.
     */
    private var orientation = resources.configuration.orientation

    private val constraintSetPortrait = ConstraintSet()
    private val constraintSetLandscape = ConstraintSet()

    /**
     * Clicks go through throttled listeners into onClick; notch padding and the guideline are
     * applied once here, for the orientation at inflation time.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = context.resources.configuration.orientation
        with(binding) {
            btnMain.setOnThrottleClickListener(this@ChatDownloadView)
            btnCancel.setOnThrottleClickListener(this@ChatDownloadView)
            ivShare.setOnThrottleClickListener(this@ChatDownloadView)
        }
        ChatViewUtils.setNotchPadding(getActivity(), binding.root)
        applyLayoutConstraints()
    }

    /**
     * A configuration change that keeps the orientation, such as a locale or size change, skips
     * the padding and constraint work.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        // 方向未变时不重复处理
        if (newOrientation == orientation) {
            return
        }
        orientation = newOrientation
        ChatViewUtils.setNotchPadding(getActivity(), binding.root)
        applyLayoutConstraints()
    }

    /**
     * 根据当前方向调整 topSpace 的约束比例{@link ConstraintSet}
     *
     */
    private fun applyLayoutConstraints() {
        // Reads the live configuration rather than the orientation field: landscape gives 0.05 and
        // anything else 0.23. Cloning contentLayout keeps all its other constraints, so only the
        // topSpace percent changes when the set is applied.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // 横屏时使用更小的比例
        val guideLineParam = if (isLandscape) 0.05f else 0.23f
        ConstraintSet().apply {
            clone(binding.contentLayout)
            setGuidelinePercent(R.id.topSpace, guideLineParam)
        }.applyTo(
            binding.contentLayout
        )
    }
}
