/*
 * Shows the scan screen's overlay controls and moves it between states: plain scanning with a
 * moving scan line, result icons placed over detected codes, a loading spinner, and no-result or
 * error prompts. Each public state method first calls resetViews, which hides every widget and
 * removes result icons, then applies a ConstraintSet that shows only what that state needs. Clicks
 * and light readings reach the host through the ScanOperation given to setOperation; with none
 * set, those callbacks are skipped. A selected result icon is kept out of the reset and reused by
 * showLoadingUI as the spinner, so selection must happen before showLoadingUI for the icon to
 * carry over.
 */
package com.tencent.wemeet.scanlib.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group

import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.scanlib.R
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.decoder.ScanDecodeQueue

/**
 * The view is also its own light sensor listener once startTorchDetection registers it, and stays
 * registered until stopTorchDetection is called.
 */
class ScanAccessoryView : ConstraintLayout, SensorEventListener {

    /**
     * These are looked up lazily, so the first access must come after initViews has inflated the
     * layout; a missing id yields null and the code that uses it is skipped.
     */
    private val cancel: TextView? by lazy { findViewById(R.id.cancel) }
    private val back: View? by lazy { findViewById(R.id.back) }
    private val gallery: View? by lazy { findViewById(R.id.gallery) }
    private val flash: TextView? by lazy { findViewById(R.id.torch) }
    private val mask: View? by lazy { findViewById(R.id.mask) }
    private val noResultsGroup: Group? by lazy { findViewById(R.id.noResultsGroup) }
    private val errorTips: TextView? by lazy { findViewById(R.id.scanErrorTips) }
    private val loadingTitle: TextView? by lazy { findViewById(R.id.loadingTitle) }
    private val loadingMessage: TextView? by lazy { findViewById(R.id.loadingMessage) }
    private val scanTips: TextView? by lazy { findViewById(R.id.scanText) }

    /**
     * Side of a result icon in pixels, used to centre each icon over its code.
     */
    private val imageSize by lazy { resources.getDimensionPixelSize(R.dimen.icon_go_size) }

    /**
     * A reading below lightThreshold counts as dark. lightLevel starts above it, so the flash icon
     * stays hidden until a sensor reports a dark scene.
     */
    private val defaultLightLevel = 100.0f
    private val lightThreshold = 10.0f
    private var lightLevel = defaultLightLevel

    /**
     * Set only when registration succeeded, so stopTorchDetection knows whether there is anything
     * to unregister.
     */
    private var lightSensor: Sensor? = null

    /**
     * Moves the scan line by sweeping the vertical bias of scanMask from 0.3 to 0.7 over 2 s,
     * jumping back to 0.3 each cycle. Every frame clones and reapplies the constraints of the
     * whole layout. It is started in enterScanMode and onVerifyQrcodeFailed, and cancelled by
     * resetViews and stopTorchDetection.
     */
    val anim: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0.3f, 0.7f).apply {
            duration = 2000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this@ScanAccessoryView)
                constraintSet.setVerticalBias(R.id.scanMask, it.animatedValue as Float)
                constraintSet.applyTo(this@ScanAccessoryView)
            }
        }
    }

    private val mSensorManager: SensorManager? by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    /**
     * Collects the corner points of every shown code; it is cleared together with the icons in
     * resetViews.
     */
    private val detectPoints = mutableListOf<Point>()
    /**
     * Icons currently placed over detected codes; resetViews removes each of them from the layout.
     */
    private val resultIcons = mutableListOf<ImageView>()
    private var operation: ScanOperation? = null

    /**
     * Icon that becomes the spinner in showLoadingUI. It is set by selectResult or created there,
     * and cleared only by hideLoadingUI.
     */
    private var loadingView: ImageView? = null

    val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            color = Color.RED
            strokeWidth = 20f
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Host callbacks. isTorchSupported gates all light handling, and onShowFlashIcon fires each
     * time the hidden flash icon becomes visible.
     */
    interface ScanOperation {
        fun onCancelScan()
        fun isTorchSupported(): Boolean
        fun onTorchOn()
        fun onTorchOff()
        fun onGalleryClick()
        fun onBackClick()
        fun onShowFlashIcon()
        fun onRetryScan()
        fun onResultSelected(s: String)
    }

    private fun toggleFlash(flash: TextView) {
        // Selected means the off hint is shown and onTorchOn is sent. Unselected sends onTorchOff
        // and may hide the icon in bright light.
        if (flash.isSelected) {
            flash.text = resources.getText(R.string.scan_flash_off_hint)
            operation?.onTorchOn()
        } else {
            flash.text = resources.getText(R.string.scan_flash_on_hint)
            operation?.onTorchOff()
            // In bright light the icon is hidden right after the torch is turned off.
            maybeHideFlashIcon()
        }
    }

    /**
     * The icon leaves resultIcons before the host is told, so the resetViews inside showLoadingUI
     * keeps it in the layout and the loading move can start from the code's position.
     */
    private fun selectResult(v: ImageView, content: String) {
        loadingView = v
        resultIcons.remove(v)
        operation?.onResultSelected(content)
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.scan_accessory_view, this, true)

        // The click flips the selected state before toggleFlash reads it, so a first tap on an
        // unselected icon turns the torch on.
        flash?.let { flash ->
            flash.setOnClickListener {
                flash.isSelected = !flash.isSelected
                toggleFlash(flash)
            }
        }
        gallery?.setOnClickListener {
            operation?.onGalleryClick()
        }
        back?.setOnClickListener {
            operation?.onBackClick()
        }
        cancel?.setOnClickListener {
            enterScanMode()
            operation?.onCancelScan()
        }
        // The mask also covers the result and loading states; taps are ignored there, and a retry
        // happens only from the no-result or error prompts.
        mask?.setOnClickListener {
            if (noResultsGroup?.visibility == View.VISIBLE
                || errorTips?.visibility == View.VISIBLE) {
                enterScanMode()
                operation?.onRetryScan()
            }
        }

        // Group members are set here, so the visibility calls on these groups in resetViews and in
        // the state methods reach these views.
        findViewById<Group>(R.id.loadingGroup).referencedIds = intArrayOf(
            R.id.loadingTitle, R.id.loadingMessage)

        findViewById<Group>(R.id.noResultsGroup).referencedIds = intArrayOf(R.id.noResults, R.id.tapToScan)
        showDefaultUI()

        setWillNotDraw(true)
    }

    /**
     * Readings are ignored unless the host reports torch support, which includes the case where no
     * operation is set. For a light sensor, values[0] is the ambient level in lux.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (operation?.isTorchSupported() == true) {
            event?.let { event ->
                if (event.values?.isEmpty() == false) {
                    lightLevel = event.values[0]
                    updateFlashVisibility()
                }
            }
        }
    }

    /**
     * Example: a reading of 5 is below 10 and shows the icon, while a reading of 50 hides it only
     * while the torch is off, so a lit torch keeps its control. Repeated readings cost little
     * because show and hide return early when the icon is already in that state.
     */
    private fun updateFlashVisibility() {
        if (lightLevel < lightThreshold) {
            showFlashIcon()
        } else if (flash?.isSelected == false) {
            hideFlashIcon()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * The visibility check stops onShowFlashIcon from firing on every sensor reading while the
     * icon is already shown. The icon takes the place of the scan tip text.
     */
    private fun showFlashIcon() {
        if (flash?.visibility == View.VISIBLE) {
            return
        }
        ScanLibLog.i(TAG, "showFlashIcon")
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.torch, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.scanText, ConstraintSet.GONE)
        constraintSet.applyTo(this)
        operation?.onShowFlashIcon()
    }

    /**
     * Replaces the image with the loading drawable and spins it one turn per second without end;
     * the animator is kept so stopLoadingAnimator can cancel it.
     */
    private fun startLoading(loadingView: ImageView?) {
        ScanLibLog.i(TAG, "startLoading")
        loadingView?.let {
            it.setImageResource(R.drawable.loading)
            rotationAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
                start()
            }
        }
    }

    /**
     * A selected icon means the torch is on, so it is deselected and onTorchOff is sent before the
     * icon disappears; otherwise the torch could stay lit with no control. The scan tip takes the
     * icon's place.
     */
    private fun hideFlashIcon() {
        ScanLibLog.i(TAG, "hideFlashIcon")
        if (flash?.visibility == View.GONE) {
            return
        }
        if (flash?.isSelected == true) {
            flash?.isSelected = false
            operation?.onTorchOff()
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.torch, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.scanText, ConstraintSet.VISIBLE)
        constraintSet.applyTo(this)
    }

    private var rotationAnimator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Icons are added as new children with generated ids, each tagged with its decode result so
     * the click handler can read the content back.
     */
    private fun setDetectedCodes(qrCodes: List<ScanDecodeQueue.DecodeResult>) {
        ScanLibLog.i(TAG, "setDetectedCodes,size=${qrCodes.size}")
        // A single code gets its own drawable, because it is selected automatically below.
        val resId = if (qrCodes.size == 1) {
            R.drawable.selector_single_scan_result
        } else {
            R.drawable.selector_icon_go
        }
        for (code in qrCodes) {
            detectPoints.addAll(code.detectCode.points)
            val v = ImageView(context)
            addView(v)
            v.setTag(R.id.scan_result_tag, code)
            v.setImageResource(resId)
            resultIcons.add(v)
            v.id = View.generateViewId()
            v.animation = AnimationUtils.loadAnimation(v.context, R.anim.anim_show_icon)
            v.setOnClickListener { view ->
                var tag = view.getTag(R.id.scan_result_tag)
                if (tag is ScanDecodeQueue.DecodeResult) {
                    val content = tag.scanResult.data
                    selectResult(view as ImageView, content)
                }
            }
            val cs = ConstraintSet()
            cs.clone(this)
            cs.connect(v.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cs.connect(v.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

            val rPoint = code.detectCode
            // Corners 0 and 2 are used as opposite corners, so each code needs at least three
            // points. The margins place the icon's top-left so that the icon is centred between
            // them: with point1.x = 100, point3.x = 300 and imageSize = 60, (300 - 100 - 60) shr 1
            // = 70 and centerX = 170, so the icon spans 170 to 230 around the midpoint 200.
            val point1 = rPoint.points[0]
            val point3 = rPoint.points[2]
            val centerX = point1.x + (point3.x - point1.x - imageSize).shr(1)
            val centerY = point1.y + (point3.y - point1.y - imageSize).shr(1)
            ScanLibLog.i(TAG, "setDetectedCodes: x=$centerX,y=$centerY, point1:$point1,point3 :$point3,imagesize=$imageSize")
            cs.setMargin(v.id, ConstraintSet.LEFT, centerX)
            cs.setMargin(v.id, ConstraintSet.TOP, centerY)
            cs.applyTo(this)
        }
        // select the result automatically when there is only one
        if (resultIcons.size == 1) {
            // The size is checked again when the 700 ms delay fires, because a reset in the
            // meantime empties resultIcons and leaves nothing to click.
            postDelayed({
                if (resultIcons.size > 0) {
                    resultIcons[0].performClick()
                }
            }, 700)
        }
    }

    /**
     * Idle state after inflation: scan tip, back and gallery, without the scan line.
     */
    private fun showDefaultUI() {
        ScanLibLog.i(TAG, "defaultUI")
        resetViews()
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.scanText, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.back, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.gallery, ConstraintSet.VISIBLE)
        constraintSet.applyTo(this)
    }

    /**
     * Live scanning state: the same controls as the default UI plus the moving scan line.
     */
    private fun enterScanMode() {
        ScanLibLog.i(TAG, "enterScanMode")
        resetViews()
        val constraintSet1 = ConstraintSet()
        constraintSet1.clone(this)
        constraintSet1.setVisibility(R.id.scanText, ConstraintSet.VISIBLE)
        constraintSet1.setVisibility(R.id.back, ConstraintSet.VISIBLE)
        constraintSet1.setVisibility(R.id.scanMask, ConstraintSet.VISIBLE)
        constraintSet1.setVisibility(R.id.gallery, ConstraintSet.VISIBLE)
        constraintSet1.applyTo(this)
        anim.start()
    }

    /**
     * Baseline for every state: it hides all widgets, restores the default tip text, removes the
     * result icons and stops the scan line. After a selection, loadingView is no longer in
     * resultIcons, so it survives this reset.
     */
    private fun resetViews() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.torch, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.back, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.cancel, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.scanMask, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.scanText, ConstraintSet.GONE)
        scanTips?.setText(R.string.scan_text)
        constraintSet.setVisibility(R.id.mask, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.scanErrorTips, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.noResultsGroup, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.loadingGroup, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.gallery, ConstraintSet.GONE)
        if (resultIcons.isNotEmpty()) {
            for (v in resultIcons) {
                removeView(v)
            }
        }
        resultIcons.clear()

        detectPoints.clear()
        constraintSet.applyTo(this)
        if (anim.isRunning) {
            anim.cancel()
        }
    }

    fun getOperation() = operation

    fun setOperation(operation: ScanOperation?) {
        this.operation = operation
    }

    companion object {
        private const val TAG = "ScanAccessoryView"
    }

    /**
     * Called only after the torch is turned off from the icon. It uses the last reading, so with
     * no reading yet, the default level of 100 hides the icon.
     */
    private fun maybeHideFlashIcon() {
        if (lightLevel >= lightThreshold) {
            hideFlashIcon()
        }
    }

    /**
     * 检测到二维码，显示处理按钮
     */
    fun showScanResults(qrCodes: List<ScanDecodeQueue.DecodeResult>) {
        ScanLibLog.i(TAG, "enterScanResult：$qrCodes")
        // hideFlashIcon runs before resetViews because resetViews sets the torch to GONE, and
        // hideFlashIcon would then return early without sending onTorchOff for a lit torch.
        hideFlashIcon()
        resetViews()
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // Several codes need a choice, so cancel and a tap hint are shown; a single code gets only
        // back, since it is selected automatically.
        if (qrCodes.size > 1) {
            constraintSet.setVisibility(R.id.cancel, ConstraintSet.VISIBLE)
            constraintSet.setVisibility(R.id.scanText, ConstraintSet.VISIBLE)
            scanTips?.setText(R.string.tips_click_qrcode_jump)
        } else {
            constraintSet.setVisibility(R.id.back, ConstraintSet.VISIBLE)
        }
        constraintSet.setVisibility(R.id.mask, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.gallery, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.torch, ConstraintSet.GONE)
        constraintSet.applyTo(this)

        setDetectedCodes(qrCodes)
    }

    fun showLoadingUI(title: String, message: String) {
        ScanLibLog.i(TAG, "showLoadingUI")
        resetViews()
        // Without a selected icon, a blank ImageView is added and placed by the constraints below;
        // only the transition branch calls startLoading.
        if (loadingView == null) {
            val v = ImageView(context)
            v.id = View.generateViewId()
            loadingView = v
            addView(v)
        } else {
            // move the selected result icon into place, then start the spinner
            val transition: TransitionSet = AutoTransition()
            transition.setDuration(400)
            transition.addTarget(loadingView)
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    startLoading(loadingView)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })
            // beginDelayedTransition must come before the constraint changes below so that they
            // animate; startLoading runs when the 400 ms move ends.
            TransitionManager.beginDelayedTransition(this, transition)
        }
        loadingView?.let { view ->
            view.animation?.cancel()
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.setVisibility(R.id.mask, ConstraintSet.VISIBLE)
            // The icon's old margin-based anchors are cleared. It is then pinned to both sides and
            // linked both ways with loadingTitle to form a vertical chain.
            constraintSet.clear(view.id, ConstraintSet.RIGHT)
            constraintSet.clear(view.id, ConstraintSet.LEFT)
            constraintSet.clear(view.id, ConstraintSet.TOP)
            constraintSet.clear(view.id, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.loadingTitle, ConstraintSet.TOP)
            view.setImageResource(R.drawable.selector_single_scan_result)
            constraintSet.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(view.id, ConstraintSet.BOTTOM, R.id.loadingTitle, ConstraintSet.TOP)
            constraintSet.connect(R.id.loadingTitle, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
            // 2 is the packed chain style, so the icon and loadingTitle sit together, vertically
            // centred as one block.
            constraintSet.setVerticalChainStyle(view.id, 2)
            constraintSet.setVisibility(R.id.loadingGroup, ConstraintSet.VISIBLE)
            constraintSet.applyTo(this)
            loadingTitle?.text = title
            loadingMessage?.text = message
            loadingTitle?.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 400 })
            loadingMessage?.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 400 })
        }
    }

    /**
     * Stops the spin but leaves the icon and the loading text shown.
     */
    fun stopLoadingAnimator() {
        ScanLibLog.i(TAG, "stopLoadingAnimator")
        rotationAnimator?.cancel()
    }

    fun hideLoadingUI() {
        ScanLibLog.i(TAG, "hideLoadingUI")
        // endTransitions exists only from API 23; it stops a pending icon move before the icon is
        // removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TransitionManager.endTransitions(this)
        }
        loadingView?.let {
            it.animation?.cancel()
            removeView(it)
        }
        // With loadingView cleared, the next showLoadingUI without a selection creates a fresh
        // icon.
        loadingView = null
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.loadingGroup, ConstraintSet.GONE)
        constraintSet.applyTo(this)
    }

    /**
     * A retry is reached by tapping the mask while noResultsGroup is visible.
     */
    fun showNoQrCodeFound() {
        ScanLibLog.e(TAG, "noFoundQRCodeInFile")
        resetViews()
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.mask, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.back, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.noResultsGroup, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.gallery, ConstraintSet.GONE)
        constraintSet.applyTo(this)
    }

    /**
     * The visible errorTips make a mask tap retry, and the scan line keeps running behind the
     * error.
     */
    fun onVerifyQrcodeFailed(tips: String) {
        ScanLibLog.e(TAG, "onVerifyQrcodeFailed $tips")
        resetViews()
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setVisibility(R.id.scanText, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.back, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.mask, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.scanErrorTips, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.gallery, ConstraintSet.GONE)
        errorTips?.text = tips
        constraintSet.applyTo(this)
        anim.start()
    }

    /**
     * Enters scan mode and registers for light readings at the normal rate. lightSensor stays null
     * when the manager or the sensor is missing, and the flash icon then never appears.
     */
    fun startTorchDetection() {
        ScanLibLog.i(TAG, "support torch :${operation?.isTorchSupported()}")
        enterScanMode()
        lightSensor = mSensorManager?.let { manager ->
            SensorMonitor.getDefaultSensor(manager, Sensor.TYPE_LIGHT)
        }?.let { sensor ->
            mSensorManager?.let { manager ->
                SensorMonitor.registerListener(manager, this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            sensor
        }
        if (lightSensor == null) {
            ScanLibLog.w(TAG, "not found Light Sensor, so do not support torch")
        }
    }

    /**
     * Unregisters only if registration happened, then hides the icon, which turns a lit torch off,
     * and stops the scan line.
     */
    fun stopTorchDetection() {
        if (lightSensor != null) {
            mSensorManager?.unregisterListener(this, lightSensor)
        }
        lightSensor = null
        hideFlashIcon()
        val cs = ConstraintSet()
        cs.clone(this)
        cs.setVisibility(R.id.scanMask, ConstraintSet.GONE)
        cs.setVisibility(R.id.torch, ConstraintSet.GONE)
        cs.applyTo(this)
        anim.cancel()

    }
}
