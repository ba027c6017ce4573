/*
 * A LinearLayout notification item that slides down into place and back up, driven by one
 * ValueAnimator running from 1 to 0. show stores a token and the data and plays the animator
 * forward, and hide plays it in reverse. When any run ends, a posted removeAfterHide detaches the
 * view, clears its state and reports onDismissed after a user close. setData keeps a copy of the
 * data for callbacks and passes the data to bindData, which subclasses override. Taps on the item
 * body, the positive text and the negative text arrive in onClick.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
open class CommonNotifyItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0,
) : LinearLayout(
    ctx, attrs, style
), ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, View.OnClickListener {

    public interface Callback {
        fun onCustomClick(params: Variant.Map)
        fun onDismissed(params: Variant.Map)
        fun onHybridLinkClick(params: Variant.Map)
        fun onPositiveClick(params: Variant.Map)
        fun onNegativeClick(params: Variant.Map)
    }

    private var params: Variant.Map? = null
    private var callback: Callback? = null
    /**
     * Set by hide or finishAnimation and cleared by the next setData. removeAfterHide acts only
     * while it is set, so the end of a show run does not remove the view.
     */
    private var hiding = false
    private var hiddenByUser = false
    private var positiveVisibleIfOverflow: Boolean = false
    private var measuringPositive: Boolean = false
    /**
     * Int.MIN_VALUE is the value before show and the value removeAfterHide resets to.
     */
    private var itemToken = Int.MIN_VALUE

    /**
     * Value 1 puts the view a full bottom above its resting place, and 0 leaves it in place.
     * start() slides it in over 500 ms, and reverse() slides it out.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
        this.duration = 500;
        this.addListener(this@CommonNotifyItemView)
        this.addUpdateListener(this@CommonNotifyItemView)
    }

    protected open fun getIconRequestOptions(data: Variant.Map): RequestOptions? {
        return null;
    }

    companion object {
        /**
         * Checks the last laid-out line for ellipsized characters, and a TextView with no layout
         * yet counts as not ellipsized.
         */
        private fun isEllipsized(view: TextView): Boolean {
            return view.layout?.let {
                val lines = it.lineCount - 1
                return it.getEllipsisCount(lines) > 0
            } ?: false
        }

        private fun getStringOrNull(params: Variant.Map, key: String): String? {
            if (params.has(key)) {
                return params.getString(key)
            }
            return null;
        }

        /**
         * Non-positive values mean no limit: 3 gives 3, while 0 or -2 gives Int.MAX_VALUE lines.
         */
        private fun getIntOrMax(params: Variant.Map, key: String): Int {
            return params.getInt(key).let {
                if (it > 0) {
                    return@let it
                }
                return@let null
            } ?: Int.MAX_VALUE;
        }

        /**
         * The view is visible only when the flag is true and the text is non-empty. The text is
         * assigned even while the view is hidden.
         */
        private fun bindText(view: TextView, params: Variant.Map, visibleKey: String, textKey: String) {
            val text = getStringOrNull(params, textKey)
            view.setVisible(params.getBoolean(visibleKey) && text != null && text.isNotEmpty())
            view.text = text
        }

        /**
         * Does nothing unless a hide is in progress. Otherwise it fires onDismissed for a user
         * close, then resets the token, params, callback and user flag before detaching from a
         * ViewGroup parent.
         */
        private fun removeAfterHide(item: CommonNotifyItemView) {
            if (!item.hiding) {
                return;
            }
            if (item.hiddenByUser) {
                item.params?.let { item.callback?.onDismissed(it) }
            }
            item.itemToken = Int.MIN_VALUE;

            item.params = null
            item.callback = null
            item.hiddenByUser = false;
            (item.parent as? ViewGroup)?.removeView(item);
        }
    }

    protected open fun bindData(data: Variant.Map) {
        findViewById<ImageView>(R.id.icon).let {
            // Type 0 hides the icon, 1 and 3 use bundled drawables, and 2 and 4 load icon_url. Any
            // other non-zero type shows the icon without changing its image.
            val iconType = data.getInt("icon");
            it.setVisible(iconType != 0);
            when (iconType) {
                1 -> {
                    it.setImageResource(R.drawable.breakout_room_icon_notify_help_request)
                }
                2, 4 -> {
                    if (data.has("icon_url") && data.getString("icon_url").isNotEmpty()) {
                        getIconRequestOptions(data)?.let { requestOptions ->
                            GlideHelper.getRequestManager(it).load(data.getString("icon_url")).apply(requestOptions)
                                .into(it)
                        } ?: run {
                            GlideHelper.getRequestManager(it).load(data.getString("icon_url")).into(it)
                        }
                    } else {
                        // With icon_url absent or empty, the choice goes to loadImageWhenUrlEmpty,
                        // which by default only logs.
                        loadImageWhenUrlEmpty(it, data)
                    }
                }
                3 -> {
                    it.setImageResource(R.drawable.breakout_room_icon_notify_transcription)
                }
            }
        }
        bindText(findViewById<TextView>(R.id.title), data, "title_visible", "title");
        bindText(findViewById<TextView>(R.id.content), data, "content_visible", "content");
        findViewById<TextView>(R.id.content).maxLines = getIntOrMax(data, "content_max_line");
        bindText(findViewById<TextView>(R.id.positiveText), data, "positive_visible", "positive_text");
        positiveVisibleIfOverflow = data.getBoolean("positive_visible_if_content_over_flow");
        // Forcing the positive text visible hands the decision to onMeasure, which gives it zero
        // size unless the content is ellipsized.
        if (positiveVisibleIfOverflow) {
            findViewById<TextView>(R.id.positiveText).visibility = View.VISIBLE;
        }
        bindText(findViewById<TextView>(R.id.negativeText), data, "negative_visible", "negative_text");
    }

    /**
     * Clearing hiding means a refresh during a hide stops the pending removal. params gets
     * data.copy(), while bindData reads the caller's map.
     */
    fun setData(data: Variant.Map) {
        hiding = false;
        params = data.copy();
        bindData(data);
    }

    public fun setCallback(cb: Callback) {
        callback = cb;
    }

    protected fun getCallback(): Callback? {
        return callback;
    }

    protected fun getParams(): Variant.Map? {
        return params;
    }

    protected open fun loadImageWhenUrlEmpty(img: ImageView, data: Variant.Map) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "icon_url invalid", null, "CommonNotifyView.kt", "loadImageWhenUrlEmpty", 743)
    }


    fun getToken(): Int {
        return itemToken;
    }

    fun show(data: Variant.Map, itemToken: Int) {
        this.itemToken = itemToken;
        setData(data);
        animator.start();
    }

    /**
     * While measuringPositive is set, the positive text is measured at exactly 0 by 0, so the
     * content gets the width it would have without the button.
     */
    override fun measureChildWithMargins(child: View?, parentSpecW: Int, widthUsed: Int, parentSpecH: Int, heightUsed: Int) {
        if (measuringPositive && child == findViewById<View>(R.id.positiveText)) {
            // While checking for content overflow, the positive button takes no space
            val measureSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child?.measure(measureSize, measureSize)
        } else {
            super.measureChildWithMargins(child, parentSpecW, widthUsed, parentSpecH, heightUsed)
        }
    }

    /**
     * A running hide is turned back toward the shown position, and setData clears hiding so the
     * ending run does not remove the view.
     */
    fun update(data: Variant.Map) {
        if (hiding) {
            animator.reverse()
        }
        setData(data)
    }

    /**
     * A repeated hide only logs, but it can still upgrade the dismissal to a user one. A non-user
     * hide never clears a user flag set by an earlier hide.
     */
    fun hide(hideByUser: Boolean) {
        hiddenByUser = hideByUser || (hiding && hiddenByUser);
        if (hiding) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "isHiding = true, not hide again. $this",
                null,
                "CommonNotifyView.kt",
                "hideAnimated",
                0x2bf
            )
            return;
        }
        hiding = true;
        animator.reverse()
    }

    /**
     * Forces a user dismissal and jumps the animator to its end, which triggers onAnimationEnd and
     * so the posted removal. Starting first gives end() a run to finish.
     */
    public fun finishAnimation() {
        hiding = true;
        hiddenByUser = true;
        if (!animator.isRunning) {
            animator.start()
        }
        animator.end();
    }

    private fun updateTranslationFromAnimator() {
        val value = animator.animatedValue as Float
        // The offset scales with the bottom edge: with bottom 200, value 1 gives -200 and value
        // 0.5 gives -100.
        translationY = -value * bottom
    }

    override fun onAnimationStart(animation: Animator) {
        updateTranslationFromAnimator();
    }

    override fun onAnimationEnd(animation: Animator) {
        this.post {
            removeAfterHide(this)
        };
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateTranslationFromAnimator();
    }

    /**
     * A tap on the body is a user dismissal. Positive and negative taps pass the stored params to
     * the callback and are ignored once params is cleared.
     */
    override fun onClick(v: View) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "click $v $this", null, "CommonNotifyView.kt", "onClick", 670);
        if (v == this) {
            hide(true);
        } else if (v.id == R.id.positiveText) {
            params?.let {
                callback?.onPositiveClick(it);
            }
        } else if (v.id == R.id.negativeText) {
            params?.let {
                callback?.onNegativeClick(it);
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this)
        findViewById<View>(R.id.positiveText)?.setOnClickListener(this)
        findViewById<View>(R.id.negativeText)?.setOnClickListener(this)
    }

    /**
     * bottom is final only after layout, so the offset is reapplied for the current animator
     * value.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b);
        updateTranslationFromAnimator();
    }

    /**
     * With the flag set, the first pass measures the positive text at zero size. If the content
     * still fits, that result stands and the button takes no room. Only ellipsized content
     * triggers a normal second pass that gives the button its space.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!positiveVisibleIfOverflow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return;
        }

        measuringPositive = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuringPositive = false;

        val textView = findViewById<TextView>(R.id.content);
        if (!isEllipsized(textView)) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
