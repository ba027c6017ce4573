/*
 * Drives the overlay of a code-scanning screen, switching it between scanning, result, loading,
 * no-result and verification-failure modes. Each mode clones the current constraints into a
 * ConstraintSet, changes child visibilities and applies it back; most modes first call resetUi so
 * they start from a blank screen. A light sensor registered in startSensing feeds onSensorChanged,
 * which shows or hides the torch button against a threshold when the host reports torch support.
 * Taps and state changes are passed to the host through the ScanOperation held in operation, and
 * are dropped while it is null. A tapped result icon becomes the loadingIcon, which showLoading
 * then moves to the center and spins.
 */
package com.tencent.scanlib.ui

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
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Group
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.scanlib.R
import com.tencent.scanlib.ScanLogger
import com.tencent.scanlib.decoder.ScanDecodeQueue

/**
 * Shorter name for the host callback interface declared at the end of this class.
 */
typealias OP = ScanAccessoryView.ScanOperation

class ScanAccessoryView : ConstraintLayout, SensorEventListener {
  /**
   * Light readings are used only when the host reports torch support. For a TYPE_LIGHT sensor,
   * values[0] is the ambient light in lux, and the null and empty checks skip malformed events.
   */
  override fun onSensorChanged(event: SensorEvent?) {

    if (operation?.isTorchSupported == true && event != null
      && event.values != null && event.values.isNotEmpty()
    ) {
      lightLevel = event.values[0]
      updateFlashForLight()
    }
  }

  /**
   * Accuracy changes are ignored; only the reading matters.
   */
  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

  }

  /**
   * Host callbacks; while this is null, taps and torch changes are not reported.
   */
  var operation: ScanOperation? = null

  /**
   * Non-null only while the listener is registered, so stopSensing knows what to unregister.
   */
  private var lightSensor: Sensor? = null

  /**
   * Either an ImageView created by showLoading or the result icon the user tapped (set in
   * onCodeTapped); hideLoadingUI removes it from the layout.
   */
  private var loadingIcon: ImageView? = null

  /**
   * Kept so stopLoadingAnimator can cancel the spinning started in startLoading.
   */
  private var loadingAnimator: ObjectAnimator? = null

  /**
   * Collects the corner points of every shown code; resetUi clears it.
   */
  private val detectedPoints = mutableListOf<Point>()

  /**
   * One icon per shown result, in result order; resetUi removes these views from the layout.
   */
  private val resultViews = mutableListOf<View>()

  /**
   * These lazy lookups are first read only after initViews has inflated the layout; a read before
   * inflation would cache null for good.
   */
  private val cancel by lazy {
    findViewById<TextView>(R.id.cancel)
  }
  private val back by lazy {
    findViewById<View>(R.id.back)
  }
  private val gallery by lazy {
    findViewById<View>(R.id.gallery)
  }

  private val flash by lazy {
    findViewById<TextView>(R.id.torch)
  }
  private val mask by lazy {
    findViewById<View>(R.id.mask)
  }
  private val noResultsGroup by lazy {
    findViewById<Group>(R.id.noResultsGroup)
  }
  private val errorTips by lazy {
    findViewById<TextView>(R.id.scanErrorTips)
  }
  private val loadingTitle by lazy {
    findViewById<TextView>(R.id.loadingTitle)
  }
  private val loadingMessage by lazy {
    findViewById<TextView>(R.id.loadingMessage)
  }
  private val scanTips by lazy {
    findViewById<TextView>(R.id.scanText)
  }
  /**
   * Pixel size of a result icon, subtracted when centering the icon on a code.
   */
  private val imageSize by lazy {
    resources.getDimensionPixelSize(R.dimen.icon_go_size)
  }
  private val defaultLightLevel = 100.0f

  /**
   * Readings below 10 lux bring up the torch button.
   */
  private val torchThreshold = 10.0f


  /**
   * Starts bright (100), so the torch button stays hidden until the sensor reports darkness.
   */
  private var lightLevel = 100.0f

  /**
   * Adds one clickable icon per result, placed at the center of the code's corner points, and
   * opens a lone result automatically.
   */
  private fun setDetectedCodes(results: MutableList<ScanDecodeQueue.ScanResult>) {
    ScanLogger.logger.info("ScanAccessoryView", "setDetectedCodes,size=${results.size}")
    //如果检测到多个二维码，显示多个箭头框
    val icRes = if (results.size == 1) R.drawable.selector_single_scan_result else R.drawable.selector_icon_go
    results.forEach { res ->

      detectedPoints.addAll(res.code.points)
      val icon = ImageView(context).also {
        this.addView(it)
      }

      // The result rides on the view tag so the click handler can read it back without an index.
      icon.setTag(R.id.scan_result_tag, res)

      icon.setImageResource(icRes)

      resultViews.add(icon)


      // The id must exist before the ConstraintSet below can constrain the icon.
      icon.id = View.generateViewId()
      icon.animation = AnimationUtils.loadAnimation(icon.context, R.anim.anim_show_icon)
      icon.setOnClickListener {
        (it.getTag(R.id.scan_result_tag) as? ScanDecodeQueue.ScanResult?)?.let { result ->
          onCodeTapped(it as ImageView, result.qBarResult.data)
        }

      }
      // Needs at least three points; points 0 and 2 are used as opposite corners.
      val point1 = res.code.points[0]
      val point3 = res.code.points[2]
      // Midpoint of the diagonal minus half the icon. For corners (100,200) and (300,400) with
      // imageSize 60: x = 100 + (300-100-60)>>1 = 170 and y = 200 + 70 = 270. shr(1) rounds toward
      // negative infinity when the span is smaller than the icon.
      val locY = point1.y + (point3.y - point1.y - imageSize).shr(1)//要把imageSize的高度考虑进去
      val locX = point1.x + (point3.x - point1.x - imageSize).shr(1)
      ScanLogger.logger.info(
        "ScanAccessoryView",
        "setDetectedCodes: x=$locX,y=$locY, point1:$point1,point3 :$point3,imagesize=$imageSize"
      )
      // Pins the icon's top-left corner to the parent and offsets it by margins, an absolute
      // placement inside the constraint layout.
      ConstraintSet().also {
        it.clone(this)
        it.connect(icon.id, TOP, PARENT_ID, TOP)
        it.connect(icon.id, LEFT, PARENT_ID, LEFT)
        it.setMargin(icon.id, LEFT, locX)
        it.setMargin(icon.id, TOP, locY)
        it.applyTo(this)
      }

    }
    // Counted after the loop, so it covers every icon now on screen.
    if (resultViews.size == 1) {
      // a single result is opened automatically
      postDelayed({
        // The list may have been cleared by resetUi during the 700 ms delay; in that case nothing
        // is clicked.
        if (resultViews.size > 0) {
          resultViews[0].performClick()
        }
      }, 700)
    }
  }


  /**
   * Every constructor inflates the layout and wires listeners through initViews.
   */
  constructor(context: Context?) : super(context) {
    initViews()
  }

  constructor(
    context: Context?,
    attrs: AttributeSet?
  ) : super(context, attrs) {
    initViews()
  }

  constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    initViews()
  }

  /**
   * Sweeps the scan mask's vertical bias from 0.3 to 0.7 over 2 s and restarts forever. Each frame
   * clones and reapplies the constraints. The animator is created lazily on its first start.
   */
  val anim: ValueAnimator by lazy() {
    ValueAnimator.ofFloat(0.3f, 0.7f).also {
      it.duration = 2000
      it.repeatMode = ValueAnimator.RESTART
      it.repeatCount = ValueAnimator.INFINITE
      it.addUpdateListener {
        val constraint = ConstraintSet()
        constraint.clone(this)
        val value = it.animatedValue as Float
        constraint.setVerticalBias(R.id.scanMask, value)
        constraint.applyTo(this)
      }
    }
  }

  /**
   * Enters scan mode, then registers for light readings. Without a light sensor, onSensorChanged
   * never runs, so the torch button is never shown by light level.
   */
  fun startSensing() {
    ScanLogger.logger.info("ScanAccessoryView", "support torch :${operation?.isTorchSupported}")
    enterScanMode()
    val sensor = sensorManager?.let {
      val s = SensorMonitor.getDefaultSensor(it, Sensor.TYPE_LIGHT)
      if (s != null) {
        // The listener is registered only when a sensor exists, so stopSensing has something to
        // undo.
        sensorManager?.let { manager -> SensorMonitor.registerListener(manager, this, s, SensorManager.SENSOR_DELAY_NORMAL) }
      }
      return@let s
    }
    lightSensor = sensor
    if (sensor == null) {
      ScanLogger.logger.warn("ScanAccessoryView", "not found Light Sensor, so do not support torch")
    }
  }

  /**
   * Can be null when the sensor service is unavailable; every use is null-guarded.
   */
  private val sensorManager: SensorManager? by lazy {
    this.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
  }

  val paint: Paint by lazy {
    Paint().also {
      it.style = Paint.Style.STROKE
      it.color = Color.RED
      it.strokeWidth = 20f
    }
  }

  /**
   * Undoes startSensing: it unregisters the sensor, hides the torch button and the scan mask, and
   * stops the sweep.
   */
  fun stopSensing() {
    if (lightSensor != null) {
      sensorManager?.unregisterListener(this, lightSensor)
    }
    lightSensor = null
    hideFlashIcon()
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.scanMask, View.GONE)
      it.setVisibility(R.id.torch, View.GONE)
      it.applyTo(this)
    }
    anim.cancel()
  }

  /**
   * In darkness the button is shown. In brighter light it is hidden only when not selected, so a
   * torch the user switched on stays reachable. Reading 5 shows the button; reading 50 with the
   * button selected leaves it visible.
   */
  private fun updateFlashForLight() {
    if (lightLevel < torchThreshold) {
      showFlashIcon()
    } else {
      if (flash?.isSelected == false) {
        hideFlashIcon()
      }
    }
  }

  /**
   * Used after the user deselects the torch, so the button disappears at once when light is at or
   * above 10 lux.
   */
  private fun hideFlashIfBright() {
    if (lightLevel.compareTo(torchThreshold) >= 0) {
      hideFlashIcon()
    }
  }

  /**
   * Returns early when already gone, so onFlashHidden is not repeated. A selected torch is
   * deselected and reported first. The torch button and the scan text are shown alternately.
   */
  private fun hideFlashIcon() {
    ScanLogger.logger.info("ScanAccessoryView", "hideFlashIcon")
    if (flash?.visibility == View.GONE) {
      return
    }
    if (true == flash?.isSelected) {
      flash?.isSelected = false
      operation?.onFlashHidden()
    }
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.torch, View.GONE)
      it.setVisibility(R.id.scanText, View.VISIBLE)
      it.applyTo(this)
    }
  }

  /**
   * Restarts the mask sweep after resetUi, which cancels it.
   */
  private fun enterScanMode() {
    ScanLogger.logger.info("ScanAccessoryView", "enterScanMode")
    resetUi()
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.scanText, View.VISIBLE)
      it.setVisibility(R.id.back, View.VISIBLE)
      it.setVisibility(R.id.scanMask, View.VISIBLE)
      it.setVisibility(R.id.gallery, View.VISIBLE)
      it.applyTo(this)
    }
    anim.start()
  }

  /**
   * Inflation must come first so the lazy view lookups find their views.
   */
  private fun initViews() {
    LayoutInflater.from(context).inflate(R.layout.scan_accessory_view, this, true)
    flash?.let { flashView ->
      flashView.setOnClickListener {
        flashView.isSelected = !flashView.isSelected
        updateFlashHint(flashView)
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
      operation?.onCancelClick()
    }
    mask?.setOnClickListener {
      // The mask acts as a retry button only on the no-results or error screens; elsewhere taps
      // are swallowed.
      if (noResultsGroup?.visibility != View.VISIBLE && errorTips?.visibility != View.VISIBLE) {
        return@setOnClickListener
      }
      enterScanMode()
      operation?.onRetryClick()
    }
    // Group members are set here, so both groups' visibility follows these ids.
    findViewById<Group>(R.id.loadingGroup).setReferencedIds(intArrayOf(R.id.loadingTitle, R.id.loadingMessage))
    findViewById<Group>(R.id.noResultsGroup).setReferencedIds(intArrayOf(R.id.noResults, R.id.tapToScan))
    defaultUI()
    // Nothing is drawn by this view itself; onDraw is skipped.
    setWillNotDraw(true)
  }

  /**
   * When selected, the button shows the off hint and calls onFlashOff. When deselected, it shows
   * the on hint, calls onFlashHidden and may hide itself if the room is bright.
   */
  private fun updateFlashHint(it: TextView) {
    if (it.isSelected) {
      it.text = resources.getText(R.string.scan_flash_off_hint)
      operation?.onFlashOff()
    } else {
      it.text = resources.getText(R.string.scan_flash_on_hint)
      operation?.onFlashHidden()
      hideFlashIfBright()
    }
  }

  /**
   * Initial screen: like scan mode, but without the scan mask or its sweep.
   */
  private fun defaultUI() {
    ScanLogger.logger.info("ScanAccessoryView", "defaultUI")
    resetUi()
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.scanText, View.VISIBLE)
      it.setVisibility(R.id.back, View.VISIBLE)
      it.setVisibility(R.id.gallery, View.VISIBLE)
      it.applyTo(this)
    }
  }

  /**
   * With several results, the cancel button and a tap hint are shown. With one result, only back
   * is shown. Gallery and torch are hidden in both cases.
   */
  fun showScanResults(results: MutableList<ScanDecodeQueue.ScanResult>) {
    ScanLogger.logger.info("ScanAccessoryView", "enterScanResult：$results")
    hideFlashIcon()
    resetUi()
    ConstraintSet().also {
      it.clone(this)
      if (results.size > 1) {
        it.setVisibility(R.id.cancel, View.VISIBLE)
        it.setVisibility(R.id.scanText, View.VISIBLE)
        scanTips?.setText(R.string.tips_click_qrcode_jump)
      } else {
        it.setVisibility(R.id.back, VISIBLE)
      }
      it.setVisibility(R.id.mask, VISIBLE)
      it.setVisibility(R.id.gallery, View.GONE)
      it.setVisibility(R.id.torch, View.GONE)//扫描结果的时候不需要显示
      it.applyTo(this)
    }
    setDetectedCodes(results)
  }

  fun hideLoadingUI() {
    ScanLogger.logger.info("ScanAccessoryView", "hideLoadingUI")
    // TransitionManager.endTransitions exists only from API 23, so older devices skip it.
    if (Build.VERSION.SDK_INT >= 23) {
      TransitionManager.endTransitions(this)
    }
    // Cancels any view Animation and drops the icon; the rotation from loadingAnimator is not
    // cancelled here.
    loadingIcon?.let {
      it.animation?.cancel()
      removeView(it)
    }
    loadingIcon = null
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.loadingGroup, View.GONE)
      it.applyTo(this)
    }
  }

  //如果没有找到有效值
  fun showNoResultsFound() {
    // Showing the mask together with noResultsGroup makes a mask tap trigger onRetryClick.
    ScanLogger.logger.debug("ScanAccessoryView", "noFoundQRCodeInFile")
    resetUi()
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.mask, VISIBLE)
      it.setVisibility(R.id.back, View.VISIBLE)
      it.setVisibility(R.id.noResultsGroup, View.VISIBLE)
      it.setVisibility(R.id.gallery, View.GONE)
      it.applyTo(this)
    }
  }

  /**
   * Showing scanErrorTips makes a mask tap trigger onRetryClick.
   */
  fun showVerifyFailed(tips: String) {
    ScanLogger.logger.debug("ScanAccessoryView", "onVerifyQrcodeFailed $tips")
    resetUi()
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.scanText, View.VISIBLE)
      it.setVisibility(R.id.back, View.VISIBLE)
      it.setVisibility(R.id.mask, View.VISIBLE)
      it.setVisibility(R.id.scanErrorTips, View.VISIBLE)
      it.setVisibility(R.id.gallery, View.GONE)
      errorTips?.let { v ->
        v.text = tips
      }
      it.applyTo(this)
    }
    anim.start()
  }

  /**
   * Hides every control, restores the default scan text, removes the result icons and stops the
   * mask sweep. Each mode method builds on this blank state.
   */
  private fun resetUi() {
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.torch, View.GONE)
      it.setVisibility(R.id.back, View.GONE)
      it.setVisibility(R.id.cancel, View.GONE)
      it.setVisibility(R.id.scanMask, View.GONE)
      it.setVisibility(R.id.scanText, View.GONE)
      scanTips?.setText(R.string.scan_text)
      it.setVisibility(R.id.mask, GONE)
      it.setVisibility(R.id.scanErrorTips, View.GONE)
      it.setVisibility(R.id.noResultsGroup, View.GONE)
      it.setVisibility(R.id.loadingGroup, View.GONE)
      it.setVisibility(R.id.gallery, View.GONE)
      if (resultViews.isNotEmpty()) {
        resultViews.forEach {
          removeView(it)
        }
      }
      resultViews.clear()
      detectedPoints.clear()
      it.applyTo(this)
    }
    if (anim.isRunning) {
      anim.cancel()
    }
  }

  /**
   * Returns early when already visible, so onFlashOn is reported once per appearance.
   */
  private fun showFlashIcon() {
    if (flash?.visibility == View.VISIBLE) {
      return
    }
    ScanLogger.logger.info("ScanAccessoryView", "showFlashIcon")
    ConstraintSet().also {
      it.clone(this)
      it.setVisibility(R.id.torch, View.VISIBLE)
      it.setVisibility(R.id.scanText, View.GONE)
      it.applyTo(this)
    }
    operation?.onFlashOn()
  }

  /**
   * resetUi does not touch the loadingIcon, because onCodeTapped removes it from resultViews
   * first.
   */
  fun showLoading(title: String, message: String) {
    ScanLogger.logger.info("ScanAccessoryView", "showLoadingUI")
    resetUi()
    // On a first call a new icon is created and no spinner is started. When an icon already
    // exists, a 400 ms AutoTransition moves it, and its end switches the icon to the spinner.
    if (loadingIcon == null) {
      loadingIcon = ImageView(context)
        .also {
          it.id = View.generateViewId()
          this.addView(it)
        }
    } else {
      val set: TransitionSet = AutoTransition()
      set.duration = 400
      set.addTarget(loadingIcon)
      set.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition?) {
          startLoading(loadingIcon)
        }

        override fun onTransitionResume(transition: Transition?) {
        }

        override fun onTransitionPause(transition: Transition?) {
        }

        override fun onTransitionCancel(transition: Transition?) {
        }

        override fun onTransitionStart(transition: Transition?) {
        }

      })
      TransitionManager.beginDelayedTransition(this, set)
    }
    loadingIcon?.let {
      it.animation?.cancel()
      val constraint = ConstraintSet()
      constraint.clone(this)
      constraint.setVisibility(R.id.mask, VISIBLE)
      // Old constraints are cleared so the icon can join a packed vertical chain above
      // loadingTitle, centered in the parent.
      constraint.clear(it.id, RIGHT)
      constraint.clear(it.id, LEFT)
      constraint.clear(it.id, TOP)
      constraint.clear(it.id, BOTTOM)
      constraint.clear(R.id.loadingTitle, TOP)
      it.setImageResource(R.drawable.selector_single_scan_result)
      //居中
      constraint.connect(it.id, RIGHT, PARENT_ID, RIGHT)
      constraint.connect(it.id, LEFT, PARENT_ID, LEFT)
      constraint.connect(it.id, TOP, PARENT_ID, TOP)
      constraint.connect(it.id, BOTTOM, R.id.loadingTitle, TOP)
      constraint.connect(R.id.loadingTitle, TOP, it.id, BOTTOM)
      constraint.setVerticalChainStyle(it.id, ConstraintSet.CHAIN_PACKED)
      constraint.setVisibility(R.id.loadingGroup, View.VISIBLE)
      constraint.applyTo(this)
      loadingTitle?.text = title
      loadingMessage?.text = message

      // A 400 ms fade-in matching the transition's duration.
      loadingTitle?.apply {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 400
        this.startAnimation(alphaAnimation)
      }
      loadingMessage?.apply {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 400
        this.startAnimation(alphaAnimation)
      }
    }
  }

  /**
   * One full linear turn per second, repeated until stopLoadingAnimator is called.
   */
  private fun startLoading(loadingIcon: ImageView?) {
    ScanLogger.logger.info("ScanAccessoryView", "startLoading")
    loadingIcon?.let {
      it.setImageResource(R.drawable.loading)
      loadingAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360.0f).also {
        it.duration = 1000
        it.interpolator = LinearInterpolator()
        it.repeatCount = ValueAnimator.INFINITE
        it.repeatMode = ValueAnimator.RESTART
        it.start()
      }
    }
  }

  /**
   * The tapped icon becomes the loading icon and leaves resultViews, so a later resetUi does not
   * remove it and showLoading can move it.
   */
  private fun onCodeTapped(it: ImageView, qrcode: String) {
    loadingIcon = it
    resultViews.remove(it)
    operation?.onCodeFound(qrcode)
  }

  /**
   * Stops the rotation but leaves the icon on screen.
   */
  fun stopLoadingAnimator() {
    ScanLogger.logger.info("ScanAccessoryView", "stopLoadingAnimator")
    loadingAnimator?.also {
      it.cancel()
    }
  }

  companion object {}

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
  }

  /**
   * Host side of the overlay. isTorchSupported gates the light-sensor handling, and the other
   * methods receive taps and torch state changes.
   */
  interface ScanOperation {
    val isTorchSupported: Boolean

    fun onGalleryClick()

    fun onFlashOn()

    fun onFlashOff()

    fun onFlashHidden()

    fun onCancelClick()

    fun onRetryClick()

    fun onCodeFound(qrcode: String)

    fun onBackClick()
  }
}
