/*
 * A custom View that shows or hides a red dot, driven by a StatefulViewModel and keyed by a string
 * path. The path and the starting visibility come from XML attributes. pathStates records which
 * paths are already bound, so attach and setRedDotPath send a bind request (handle 0) only once
 * per path. Switching or clearing the path sends handle 1 for the old path, and clicks send handle
 * 2 at most once per 500 ms. updateRedDotUiData then swaps the background, but only for updates
 * whose path matches the current one.
 */
package com.tencent.wemeet.components.reddot

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.reddot.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

/**
 * 通用红点样式自定义View
 * 属性：
 *      redDotPath: 红点的path，指定红点信息
 *      redDotShow: 默认状态下是否显示红点
 * 模块参考接入步骤：
 * 1. xml 文件中参考下列使用方式放置控件，path对应红点的path
 * <com.tencent.wemeet.components.reddot.RedDotView
 *            android:layout_width="6dp"
 *            android:layout_height="6dp"
 *            wemeet:redDotPath="xxx" />
 * 2. viewModelClass必须是[StatefulViewModel]
 */
class RedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    //控件需要绑定的红点path
    private var path: String = ""
    /**
     * Current visibility, first set from redDotShow and later replaced by each matching is_show
     * update.
     */
    private var show: Boolean = false

    //删除红点后的残留处理
    private val pathStates = mutableMapOf<String, Boolean>()

    /**
     * Only read when the dot is shown, so changing it while the dot is visible takes effect on the
     * next show update.
     */
    var redDotBackgroundResource: Int = R.drawable.wm_reddot_default_bg

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CommonRedDotView)
            // getString gives null when the attribute is absent, so path stays empty and the bind,
            // click and unbind steps are skipped.
            typedArray.getString(R.styleable.CommonRedDotView_redDotPath)
                ?.let { path = it }
            show = typedArray.getBoolean(R.styleable.CommonRedDotView_redDotShow, false)
            typedArray.recycle()
        }

        // Sets only the starting look; the first matching kRedDotUiData update overrides it.
        if (show) {
            setBackgroundResource(this.redDotBackgroundResource)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override val viewModelType: Int
        get() = 157

    /**
     * VM挂载/解绑逻辑处理
     * 红点数据开始监听及停止监听时机
     * @param vm [StatefulViewModel]
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        if (path.isNotBlank()) {
            val state = pathStates[path] ?: false
            // An entry of true means already bound. An entry of false, written by setRedDotPath
            // before attach, still gets bound here.
            if (pathStates.containsKey(path) && state) {
                //已经绑定过了
                return
            }
            // Copied so the coroutine sends the path as it was at launch, even if path changes
            // before it runs.
            val pathTemp = path

            // Marked before the coroutine starts, so a repeated attach returns early instead of
            // binding twice.
            pathStates.put(pathTemp, true)
            viewModelScope.launch {
                viewModel.handle(
                    0, Variant.ofMap(
                        "path" to pathTemp,
                        "is_bind_lifecycle" to true,
                        "need_bind_exposure" to true
                    )
                )
            }
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        if (path.isNotBlank()) {
            // Dropping the entry lets the next attach bind the same path again.
            pathStates.remove(path)
        }
    }

    override fun performClick(): Boolean {
        if (path.isNotBlank()) {
            // 处理防抖
            if ((System.currentTimeMillis() - lastClickTime) > CLICK_INTERVAL) {  // 防抖处理 小于500ms不处理点击事件
                viewModelScope.launch {
                    viewModel.handle(
                        2, Variant.ofMap(
                            "path" to path
                        )
                    )
                }
                lastClickTime = System.currentTimeMillis()
            }
        }
        // Runs whether or not the click was forwarded, so normal click listeners still fire.
        return super.performClick()
    }

    /**
     * Starts at 0, so the first click always passes the interval check.
     */
    private var lastClickTime = 0L

    companion object {
        private const val CLICK_INTERVAL = 500L
    }

    /**
     * 设置红点的path，初次设置默认会绑定点击和曝光的监听，需要在xml上指定红点样式，
     * 如果需要动态设置必须自行监听View的曝光和点击，上报点击操作
     * @param path [String] 红点的路径
     */
    fun setRedDotPath(path: String) {
        // Before attach, the path is only recorded as unbound (false), and onViewModelAttached
        // does the binding.
        if (!isViewModelAttached()) {
            this.path = path
            pathStates[path] = false
            return
        }

        // A blank new path clears an existing one: its entry is removed, handle 1 is sent for it,
        // and path is emptied.
        if (path.isBlank() && this.path.isNotBlank()) {
            //取消红点
            val pathTemp = this.path

            pathStates.remove(pathTemp)
            viewModelScope.launch {
                viewModel.handle(
                    1, Variant.ofMap(
                        "path" to pathTemp
                    )
                )
            }
            this.path = ""
            return
        }

        val state = pathStates[path] ?: false
        if (pathStates.containsKey(path) && state) {
            //已经绑定过了
            return
        }
        // Switching to another path unbinds the old one, so it is not left marked as bound.
        val oldPath = this.path
        // remove returns true only for a path marked bound, so an old path that was never bound
        // sends no unbind.
        if (oldPath != path && pathStates.remove(oldPath) == true) {
            viewModelScope.launch {
                viewModel.handle(
                    1, Variant.ofMap(
                        "path" to oldPath
                    )
                )
            }
        }
        this.path = path
        pathStates[path] = true
        // This bind sends only the path, without the lifecycle and exposure flags used on attach.
        viewModelScope.launch {
            viewModel.handle(
                0, Variant.ofMap(
                    "path" to path
                )
            )
        }
    }

    /**
     * 记录背景状态，角标出现和消失时，动态显示、隐藏红点View
     * @param data [Variant.Map]
     */
    @VMProperty(name = RProp.kRedDotUiData)
    fun updateRedDotUiData(data: Variant.Map) {
        val vmPath = data["path"].asString()
        // After switching from path a to b, a late update for a is logged here and ignored.
        if (vmPath != path) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$this bind path: $path and vm path: $vmPath is mismatch ",
                null, "RedDotView.kt", "updateRedDotUiData", 51
            )
            return
        }
        show = data["is_show"].asBoolean()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$this is_show:$show",
            null, "RedDotView.kt", "updateRedDotUiData", 55
        )
        if (show) {
            setBackgroundResource(this.redDotBackgroundResource)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
