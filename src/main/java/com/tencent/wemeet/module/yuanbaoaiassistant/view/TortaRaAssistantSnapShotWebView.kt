/*
 * Displays a web page whose URL comes from the launching intent, and on request captures the
 * rendered view as a bitmap for a listener. The snapshot action carries a width and height in dp.
 * These are converted to pixels and polled every 500 ms until the page has finished loading and
 * the measured size is close to the target. The view is then drawn into an RGB_565 bitmap and
 * scanned off the main thread for any entirely black row or column. Frames that fail the scan are
 * retried, and the listener gets either the bitmap or one of the failure reason codes.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.createBitmap
import androidx.core.view.children

import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.yuanbaoaiassistant.BuildConfig
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotUtil
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.DensityUtil

import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaAssistantSnapShotWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : GestureBrowserView(context, attrs) {

    /**
     * Reason codes passed to onCaptureFailed, one each for measure timeout, bitmap allocation
     * failure and failed validation.
     */
    companion object {
        const val FAIL_REASON_MEASURE = 2
        const val FAIL_REASON_BITMAP = 3
        const val FAIL_REASON_CHECK = 4

    }
    private val logTag = LogTag.DEFAULT
    private var snapShotUrl: String? = null
    private var snapShotListener: SnapShotListener? = null
    /**
     * Set by the first snapshot action and not cleared anywhere in this class, so later actions
     * with other sizes are ignored.
     */
    private var snapShotRequested = false // 防抖标志
    /**
     * Counts measure checks in the current round; ten checks 500 ms apart give about five seconds
     * before giving up.
     */
    private var measureAttempts = 0
    /**
     * Set by onWebEventPageFinished and never reset; the fast path in startMeasureCheck requires
     * it.
     */
    private var pageFinished = false
    /**
     * Pending runnables are kept so onDetachedFromWindow can cancel them.
     */
    private var measureRunnable: Runnable? = null
    private var captureRunnable: Runnable? = null
    private var validationRetryCount = 0 // 验证失败重试计数
    /**
     * Fixed when the fast path fires and reused unchanged by every validation retry.
     */
    private var captureWidth = 0
    private var captureHeight = 0
    init {
        initTranslucentView()
        binding.webView.isVerticalScrollBarEnabled = false // 禁用垂直滚动条
    }
    /**
     * When no URL is found the activity is finished, and onViewModelAttached then has nothing to
     * load.
     */
    override fun initFromIntent() {
        val intent = (getActivity()).intent
        snapShotUrl = SnapShotUtil.getSnapShotUrl(intent)
        if (BuildConfig.DEBUG) logTag.i {
            "initFromIntent, handleIntent, snapShotUrl: $snapShotUrl"
        }
        if (snapShotUrl == null) {
            logTag.w {
                "invalid snapShotUrl"
            }
            (getActivity()).finish()
        }
    }

    /**
     * Action 100001 is consumed here and starts the snapshot flow; every other action falls
     * through to the base class.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        if (action == 100001) {
            handleSnapShotPicImage(value)
            return true
        }
        return super.handleCustomAction(action, value)
    }

    /**
     * 启动网页加载过程
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Loading waits for the view model, and is skipped when initFromIntent found no URL.
        snapShotUrl?.let { loadUrl(it) }
    }

    fun onWebEventPageFinished(url: String) {
        logTag.i {
            "onPageFinished, url:$url"
        }
        pageFinished = true
    }

    /**
     * Removing both callbacks stops a pending measure check or capture retry from running after
     * the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        measureRunnable?.let { removeCallbacks(it) }
        captureRunnable?.let { removeCallbacks(it) }
    }

    fun setSnapShotListener(listener: SnapShotListener?) {
        this@TortaRaAssistantSnapShotWebView.snapShotListener = listener
    }

    private fun handleSnapShotPicImage(params: Variant.Map) {
        logTag.i {
            "params:$params"
        }
        // Width and height arrive in dp inside the nested "param" map, e.g. 360 dp at a density of
        // 3 becomes 1080 px.
        val map = params["param"].asMap()
        val width = map.getInt("width")
        val height = map.getInt("height")
        if (!snapShotRequested) {
            snapShotRequested = true
            // 禁用滚动条
            disableScrollBars(binding.webView)
            // 重置测量状态
            restartMeasureCheck(DensityUtil.dpToPx(width), DensityUtil.dpToPx(height))
        }
    }

    /**
     * Recurses through every descendant so no scrollbar or overscroll glow is drawn into the
     * snapshot.
     */
    private fun disableScrollBars(view: View) {
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        view.overScrollMode = View.OVER_SCROLL_NEVER
        if (view is ViewGroup) {
            view.children.forEach { disableScrollBars(it) }
        }
    }

    private fun restartMeasureCheck(desiredWidth: Int, desiredHeight: Int) {
        measureAttempts = 0
        startMeasureCheck(desiredWidth, desiredHeight)
    }

    /**
     * Each call posts one new runnable and overwrites measureRunnable, so a mismatch chains into
     * the next check rather than looping. Example: target 1080x1920 and measured 1100x1900 differ
     * by 20 px each, which is under 30, so the capture takes 1080x1900. A measured width of 1115
     * differs by 35 and waits for another check.
     */
    private fun startMeasureCheck(desiredWidth: Int, desiredHeight: Int) {
        measureRunnable = Runnable {
            measureAttempts++
            if (BuildConfig.DEBUG) logTag.i {
                "MeasureCheck:$measureAttempts"
            }
            // 快速路径：尺寸匹配且页面加载完成时立即执行
            if (measuredWidth > 0 && measuredHeight > 0 &&
                pageFinished &&
                measuredWidth.minus(desiredWidth).absoluteValue < 30 &&
                measuredHeight.minus(desiredHeight).absoluteValue < 30) {
                // The clamp keeps the bitmap no larger than the requested size even when the view
                // is slightly bigger.
                captureWidth = measuredWidth.coerceAtMost(desiredWidth)
                captureHeight = measuredHeight.coerceAtMost(desiredHeight)
                if (BuildConfig.DEBUG) logTag.i {
                    "fastPath selected captureWidth:$captureWidth, captureHeight:$captureHeight"
                }
                createAndValidateBitmap(captureWidth, captureHeight)
            } else if (measureAttempts < 10) {
                if (BuildConfig.DEBUG) logTag.i {
                    "MeasureCheck: not match, retry"
                }
                startMeasureCheck(desiredWidth, desiredHeight) // 尺寸不匹配时继续尝试
            } else {
                logTag.w {
                    "Measure failed after 10 attempts"
                }
                snapShotListener?.onCaptureFailed(FAIL_REASON_MEASURE)
            }
        }
        postDelayed(measureRunnable, 500L)
    }

    /**
     * The size is clamped again against the current measurements, because on a retry the view may
     * have shrunk since captureWidth was fixed. Catching Throwable also covers running out of
     * memory. At two bytes per pixel, a 1080x1900 RGB_565 bitmap needs about 4.1 MB.
     */
    private fun createAndValidateBitmap(desiredWidth: Int, desiredHeight: Int) {
        val bitmap = try {
            createBitmap(
                measuredWidth.coerceAtMost(desiredWidth),
                measuredHeight.coerceAtMost(desiredHeight),
                Bitmap.Config.RGB_565
            )
        }catch (t: Throwable) {
            logTag.w {
                "createBitmap error: ${Log.getStackTraceString(t)}"
            }
            null
        }

        if (bitmap == null) {
            logTag.w {
                "Failed to create bitmap"
            }
            snapShotListener?.onCaptureFailed(FAIL_REASON_BITMAP)
            return
        }
        if (BuildConfig.DEBUG) logTag.i {
            "Bitmap created for size:$desiredWidth x $desiredHeight"
        }
        val canvas = Canvas(bitmap)
        // Renders this view and its children from the top-left corner; anything outside the bitmap
        // bounds is cut off.
        draw(canvas)
        checkBitmapIsValid(bitmap) {
                isValid, validBitmap ->
            handleBitmapValidationResult(isValid, validBitmap)
        }
    }

    /**
     * The count is reset on success and on final failure, so the next capture starts fresh. Three
     * retries mean at most four captures, each 500 ms apart.
     */
    private fun handleBitmapValidationResult(isValid: Boolean, validBitmap: Bitmap?) {
        if (isValid && validBitmap != null) {
            // 重置重试计数
            validationRetryCount = 0
            if (BuildConfig.DEBUG) logTag.i {
                "capture Success"
            }
            snapShotListener?.onCaptureSuccess(validBitmap)
        } else {
            // 验证失败，检查是否需要重试
            if (validationRetryCount < 3) {
                validationRetryCount++
                if (BuildConfig.DEBUG) logTag.i {
                    "Validation failed, retry attempt $validationRetryCount"
                }
                scheduleCapture()  // 保持之前的尺寸参数
            } else {
                logTag.w {
                    "Bitmap validation failed after 3 retries"
                }
                validationRetryCount  = 0;
                snapShotListener?.onCaptureFailed(FAIL_REASON_CHECK)
            }
        }
    }

    /**
     * 检测快照是否异常, 当截图上出现行或列这个方向上所有点全为黑色的时候认为此次截图异常。
     */
    private fun checkBitmapIsValid(bitmap: Bitmap, callback: (Boolean, Bitmap?) -> Unit) {
        // Unusable bitmaps are reported synchronously, without launching the scan.
        if (bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0) {
            logTag.w {
                "invalid bitmap"
            }
            callback(false, null)
            return
        }
        // The pixel scan runs on the Default dispatcher, and the result returns on Main because
        // the callback posts runnables and calls the listener. The int array alone takes four
        // bytes per pixel, about 8.2 MB for 1080x1900.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The array is in row-major order with stride equal to width, which the index walk
                // in detectFullBlackRowOrColumn relies on.
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                val hasFullBlackRowOrColumn = detectFullBlackRowOrColumn(pixels, bitmap.width, bitmap.height)
                withContext(Dispatchers.Main) {
                    if (hasFullBlackRowOrColumn) {
                        logTag.w {
                            "detected full black row or column"
                        }
                        callback(false, bitmap)
                        return@withContext
                    }
                    if (BuildConfig.DEBUG) logTag.i {
                        "valid bitmap"
                    }
                    callback(true, bitmap)
                }
            } catch (t: Throwable) {
                logTag.w {
                    "check bitmap error:${Log.getStackTraceString(t)}"
                }
                withContext(Dispatchers.Main) {
                    callback(false, bitmap)
                }
            }
        }
    }

    // 检测是否有行或列全是黑色的结构失败情况
    private fun detectFullBlackRowOrColumn(pixels: IntArray, width: Int, height: Int): Boolean {
        // Counts black pixels per row and per column and returns as soon as one reaches its full
        // length. A row can match mid-scan, but a column can only match in the last row. Only
        // exact RGB zero counts, so a near-black pixel such as 0x010000 breaks the run.
        val rowBlackCount = IntArray(height)
        val colBlackCount = IntArray(width)
        var idx = 0

        for (y in 0 until height) {
            for (x in 0 until width) {
                // 只关心低24位，即RGB部分（不区分Alpha通道）
                val pixel = pixels[idx++] and 0xFFFFFF
                if (pixel == 0x000000) {
                    rowBlackCount[y]++
                    colBlackCount[x]++
                    // 检查该行或列是否完全为黑色
                    if (rowBlackCount[y] == width) {
                        if (BuildConfig.DEBUG) logTag.i {
                            "detectFullBlackRowOrColumn rowBlackCout:${rowBlackCount[y]}"
                        }
                        // 发现该行为全黑色
                        return true
                    }
                    if (colBlackCount[x] == height) {
                        if (BuildConfig.DEBUG) logTag.i {
                            "detectFullBlackRowOrColumn total height:${height} colBlackCout:${colBlackCount[x]}"
                        }
                        // 发现该列为全黑色
                        return true
                    }
                }
            }
        }
        if (BuildConfig.DEBUG) logTag.i {
            "detectFullBlackRowOrColumn not find"
        }
        return false
    }

    /**
     * Overwrites captureRunnable so only the latest retry can be cancelled on detach.
     */
    private fun scheduleCapture() {
        captureRunnable = Runnable {
            if (BuildConfig.DEBUG) logTag.i {
                "captureSnapShot captureWidth:$captureWidth, captureHeight:$captureHeight"
            }
            createAndValidateBitmap(captureWidth, captureHeight)
        }
        postDelayed(captureRunnable, 500L)
    }

    // 回调接口
    interface SnapShotListener {
        fun onCaptureSuccess(bitmap: Bitmap)
        /**
         * The reason is one of the FAIL_REASON constants declared in the companion object.
         */
        fun onCaptureFailed(reason:Int)
    }
}
