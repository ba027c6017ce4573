/*
 * Base dialog whose subclasses supply a layout and a background color resource. setContentView
 * looks up the title, body, bottom bar, buttons and custom container by id, and every setter then
 * works through those cached views, doing nothing while a view is still null. show waits until the
 * activity's window is attached. The onShow callback then paints the container either with the
 * plain color or, for the alert type, with a blurred, rounded crop of a screenshot of the area
 * behind it. dismiss is skipped while the owning activity is finishing.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationOnScreen as screenLocation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.util.ColorUtil2
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GaussianBlur
import com.tencent.wemeet.sdk.util.ImageSize
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * 描述: 公共自定义对话框
 */
@Deprecated("CustomDialog is Deprecated", ReplaceWith("WmDialog", "com.tencent.wemeet.sdk.uikit.dialog.WmDialog"))
abstract class CustomDialog(ctx: Context,themeResId: Int) : BaseDialog(ctx, themeResId), DialogInterface.OnShowListener {

    companion object {

        private const val TAG = "CustomDialog"

        /**
         * Passed as the `which` argument to the button listeners so one listener can tell the
         * negative, positive and cancel buttons apart.
         */
        const val WHICH_NEGATIVE = 0 //按钮
        const val WHICH_POSITIVE = 1 //按钮
        const val WHICH_CANCEL = 2

        /**
         * TYPE_TOAST makes getBackground use the color resource directly and skip the screenshot
         * blur; mType starts as TYPE_ALERT.
         */
        const val TYPE_TOAST = 0 //toast样式的自定义对话框
        const val TYPE_ALERT = 1 //alert样式的自定义对话框

    }

    /**
     * Resolved from the constructor context; it gates dismiss, defers show, and is the screenshot
     * source, with the blur falling back to the plain color when it is null.
     */
    protected var mActivity:Activity? = null
    protected var mClickPositiveDismiss:Boolean
    private var mType = TYPE_ALERT


    /**
     * These view fields stay null until setContentView binds them by id, so setters called earlier
     * have no effect.
     */
    protected var tvDialogTitle: TextView? = null

    protected var rlDialogBody: ViewGroup? = null

    protected var llDialogBottom: LinearLayout? = null

    protected var btnNegative: Button? = null
    protected var btnPositive: Button? = null
    protected var btnCancel: Button? = null
    protected var vBottomTagDivLine: View? = null

    protected var rlDialogCustom: RelativeLayout? = null

    init {
        mActivity = ctx.asActivity()
        mClickPositiveDismiss = true
        // The dialog is its own show listener, so onShow applies the background each time it is
        // shown.
        setOnShowListener(this)
    }

    fun setType(type: Int) {
        mType = type
    }

    fun setClickPositiveDismiss(value: Boolean) {
        mClickPositiveDismiss = value
    }

    fun setOnlyShowTitle() {
        rlDialogBody?.visibility = View.GONE
        //下部设置的属性
        val bottomLpp = llDialogBottom?.layoutParams
        // Safe cast: if the bottom bar's params are not RelativeLayout params, the top margin is
        // left unchanged.
        val rlp = bottomLpp as? RelativeLayout.LayoutParams
        rlp?.topMargin = DimenUtil.dimenToPx(R.dimen.dialog_content_plain_text_bottom_margin_top_no_body)
    }

    fun onUpdate(param: Variant.Map) {
        // Only a non-empty "positive" string replaces the positive button text; an empty one
        // leaves the current text.
        param.getString("positive").let {
            if (!TextUtils.isEmpty(it)) {
                setPositiveButtonText(it)
            }
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        btnNegative = findViewById(R.id.btnNegative)
        btnPositive = findViewById(R.id.btnPositive)
        llDialogBottom = findViewById(R.id.llDialogBottom)
        rlDialogBody = findViewById(R.id.rlDialogBody)
        rlDialogCustom = findViewById(R.id.rlDialogCustom)
        tvDialogTitle = findViewById(R.id.tvDialogTitle) //对话框标题
        btnCancel = findViewById(R.id.btnCancel)
        vBottomTagDivLine = findViewById(R.id.vBottomTagDivLine)

        // Non-null cast: the layout must contain rlDialogCustom as a child of a FrameLayout,
        // otherwise this line throws.
        val params = rlDialogCustom?.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
    }

    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent, then routed through the View overload so the view fields get
        // bound.
        val view = View.inflate(context, layoutResID, null)
        setContentView(view)
    }

    fun setDialogTitle(@StringRes ressid: Int): CustomDialog {
        return setDialogTitle(context.getString(ressid))
    }

    fun setDialogTitle(text: String): CustomDialog {
        if (tvDialogTitle == null) return this
        tvDialogTitle!!.text = text
        return this
    }

    fun setDialogTitle(text: SpannableString): CustomDialog {
        if (tvDialogTitle == null) return this
        tvDialogTitle!!.text = text
        return this
    }


    fun setBottomButtonShow(needPositiveButton:Boolean, needNegativeButton:Boolean, needCancelButton:Boolean){
        btnPositive?.visibility = if(needPositiveButton) View.VISIBLE else View.GONE
        btnNegative?.visibility = if(needNegativeButton) View.VISIBLE else View.GONE
        btnCancel?.visibility = if(needCancelButton) View.VISIBLE else View.GONE
        // The divider shows only when both positive and negative buttons are visible; the cancel
        // button does not affect it.
        vBottomTagDivLine?.visibility = if(needPositiveButton && needNegativeButton) View.VISIBLE else View.GONE
    }

    open fun setPositiveButton(stringId: Int, listener: DialogInterface.OnClickListener):CustomDialog {
        return setPositiveButton(context.getString(stringId), listener)
    }

    open fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener):CustomDialog {
        btnPositive?.text = text
        // Clicking calls the listener with this dialog and WHICH_POSITIVE; nothing here dismisses
        // the dialog, so the listener has to.
        btnPositive?.setOnClickListener {
            listener.onClick(this, WHICH_POSITIVE)
        }
        return this
    }

    fun setPositiveButtonText(text: String): CustomDialog {
        btnPositive?.text = text
        return this
    }

    open fun setNegativeButton(stringId: Int, listener: DialogInterface.OnClickListener):CustomDialog {
        return setNegativeButton(context.getString(stringId), listener)
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener):CustomDialog {
        btnNegative?.text = text
        btnNegative?.setOnClickListener {
            listener.onClick(this, WHICH_NEGATIVE)
        }
        return this
    }

    fun setCancelButton(textStr: String, listener: DialogInterface.OnClickListener):CustomDialog {
        btnCancel?.text = textStr
        btnCancel?.setOnClickListener { listener.onClick(this, WHICH_CANCEL) }
        return this
    }

    fun setNegativeButtonText(text: String): CustomDialog {
        btnNegative?.text = text
        return this
    }


    override fun dismiss() {
        LogTag.DEFAULT.e("call dismiss(): activity $mActivity: isDestroyed = ${mActivity?.isDestroyed}, isFinishing = ${mActivity?.isFinishing} ")
        // When the activity is finishing the dismiss is dropped entirely, while a destroyed
        // activity that is not finishing still reaches super.dismiss.
        if (mActivity != null && mActivity!!.isFinishing) {
            return
        }
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogTag.DEFAULT.d("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogTag.DEFAULT.d("")
    }

    override fun show() {

        // super.show runs inside the callback, so the dialog appears only once the activity window
        // is attached, not during this call.
        mActivity.postOnUiThreadAfterWindowAttached {
            super.show()
        }
    }

    /**获取背景色ID
     */
    protected abstract fun getBackgroundColorId(): Int

    override fun onShow(dialog: DialogInterface?) {
        // getBackground reads the container's screen position and size, so it runs here, after
        // show, rather than in setContentView.
        setBackgroundDrawableGaussianBlur()
    }

    protected fun setBackgroundDrawableGaussianBlur() {
        LogTag.DEFAULT.d("func onShow")
        if (rlDialogCustom == null) {
            return
        }
        rlDialogCustom?.background = getBackground(getBackgroundColorId())
    }

    /**
     * Rejects crops that fall outside the screenshot, for example loc (40, 300) and size 600x400
     * on a 1080x2400 bitmap passes because 640 ≤ 1080 and 700 ≤ 2400. A zero x or y is also
     * rejected, so a container touching the screen edge gets the plain color.
     */
    private fun checkSubBitmapParams(screenBmp: Bitmap?, loc: Point, size: ImageSize): Boolean {
        if (screenBmp == null) {
            LogTag.DEFAULT.i("screenBmp == null")
            return false
        }

        if (size.width <= 0 || size.height <= 0) {
            LogTag.DEFAULT.i("size.width <= 0 || size.height <= 0")
            return false
        }

        if (loc.x <= 0 || loc.y <= 0) {
            LogTag.DEFAULT.i("outArray[0] == 0 || outArray[1] == 0")
            return false
        }

        if (loc.x + size.width > screenBmp.width) {
            LogTag.DEFAULT.i("x + width must be <= bitmap.width()")
            return false
        }

        if (loc.y + size.height > screenBmp.height) {
            LogTag.DEFAULT.i("y + height must be <= bitmap.height()")
            screenBmp.recycle()
            return false
        }

        return true
    }

    /**
     * 获取背景。
     * 如果需要获取模糊背景，确保使用了可以获取自己宽高的容器。
     */
    private fun getBackground(colorId: Int): Drawable? {
        // Toast type, or no container, uses the color resource as the drawable and takes no
        // screenshot.
        if (mType == TYPE_TOAST || rlDialogCustom == null) {
            return ContextCompat.getDrawable(context, colorId)
        }
        // Returned from every step below that cannot produce the blurred bitmap.
        val defaultDrawable = ColorDrawable(ContextCompat.getColor(context, colorId))
        val loc = rlDialogCustom!!.screenLocation
        val size = ImageSize(rlDialogCustom!!.width, rlDialogCustom!!.height)
        LogTag.DEFAULT.d("x = ${loc.x} y = ${loc.y} ; w = ${size.width} h = ${size.height}")
        val activity = mActivity ?: return defaultDrawable
        val allBitmap = DeviceUtil.captureScreenshot(activity)
        if (null == allBitmap) {
            return defaultDrawable
        }
        if (!checkSubBitmapParams(allBitmap, loc, size)) {
            allBitmap.recycle()
            return defaultDrawable
        }
        // Crops the screenshot to exactly the region the container covers on screen.
        val subBitmap = Bitmap.createBitmap(allBitmap, loc.x, loc.y, size.width, size.height)
        // The color resource is converted to a hex string and handed to the blur together with the
        // radius from an integer resource; a null blur result falls back to the plain color.
        val blurBitmap = ColorUtil2.toHexString(context, colorId).let { color ->
            GaussianBlur.blurBitmap(subBitmap, context.resources.getInteger(R.integer.dialog_custom_gaussian_blur_radius), color)
        } ?: return defaultDrawable
        val roundBitmap =
                ImageUtil.getRoundedCornerBitmap(blurBitmap, DimenUtil.getDimen(R.dimen.custom_dialog_corner))
        // Both the full screenshot and the crop are recycled once the rounded bitmap exists; only
        // the rounded bitmap is kept in the returned drawable.
        allBitmap.recycle()
        subBitmap.recycle()
        return BitmapDrawable(context.resources, roundBitmap)
    }

}
