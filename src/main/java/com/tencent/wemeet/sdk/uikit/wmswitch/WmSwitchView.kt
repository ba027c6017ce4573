/*
 * Builds a settings row of a title, a checkbox and two dividers inflated via SwitchBinding,
 * exposing title and divider visibility as properties delegated through StyleableBinder to WmView
 * attributes. As its own BindingContext it keeps bindings in a factory-created store that
 * addBinding fills and getStyleableBindings reads. Other setters go straight to the child views.
 */
package com.tencent.wemeet.sdk.uikit.wmswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.StyleableBinding
import binding2.TextProperty
import binding2.VisibilityProperty
import binding2.bindStyleable
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.setVisible
import meeting.ui.binding.SwitchBinding

class WmSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BindingContext {

    /**
     * Declared before the delegated properties, so it already exists if their delegates register
     * through addBinding while being initialised.
     */
    private val styleable = BindingContext.FACTORY.create()
    private val binding: SwitchBinding = SwitchBinding.inflate(LayoutInflater.from(context), this)
    var title: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )
    /**
     * Uses the boxed Boolean class, and looks the divider up by id rather than through the
     * binding.
     */
    var topDividerVisibility: Boolean by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_top_divider,
        VisibilityProperty { this.findViewById(R.id.topDivider) },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )
    var bottomDividerVisibility: Boolean by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_bottom_divider,
        VisibilityProperty { this.findViewById(R.id.bottomDivider) },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )

    init {
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // 扩大 checkbox 点击区域
        binding.cbBtn.expandTouchArea()
        // Runs after all three delegates are created, since Kotlin runs property initialisers and
        // init blocks in declaration order.
        bindStyleable(attrs, defStyleAttr, R.styleable.WmView)
        minHeight = DimenUtil.getDimenPx(R.dimen.wm_normal_view_height)
    }

    override fun addBinding(binding: StyleableBinding) {
        styleable.addBinding(binding)
    }

    fun isChecked(): Boolean {
        return binding.cbBtn.isChecked
    }

    /**
     * Returns the view itself so calls can be chained, for example
     * withChecked(true).withText(title).
     */
    fun withChecked(checked: Boolean): WmSwitchView {
        binding.cbBtn.isChecked = checked
        return this
    }

    fun withText(text: CharSequence): WmSwitchView {
        binding.tvTitle.text = text
        return this
    }

    fun toggleChecked() {
        binding.cbBtn.toggle()
    }

    fun setCheckBoxClickListener(listener: OnClickListener) {
        binding.cbBtn.setOnClickListener(listener)
    }

    /**
     * 设置底部分隔线是否可见
     */
    fun setDividerVisible(visible: Boolean) {
        // Throws NullPointerException if the inflated layout has no bottomDivider; this targets
        // the same view as bottomDividerVisibility.
        val divider = findViewById<View>(R.id.bottomDivider)!!
        divider.setVisible(visible)
    }

    /**
     * 设置选中状态改变事件监听器
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // CompoundButton also calls this listener when withChecked or toggleChecked changes the
        // state, not only on user taps.
        binding.cbBtn.setOnCheckedChangeListener(listener)
    }

    override fun getStyleableBindings(): List<StyleableBinding> {
        return styleable.getStyleableBindings()
    }
}
