/*
 * Declares how in-meeting corner buttons are registered and driven: a provider accepts
 * CornerButton objects, and the nested interfaces cover looking buttons up by index inside a
 * category, showing or hiding whole categories, a button's shown, enabled and active state, and
 * binding its icon drawable to a view. The two nested annotations only tag Int parameters and
 * values with a category or button meaning.
 */
package com.tencent.wemeet.module.provider

import android.graphics.drawable.Drawable
import android.view.View
import kotlin.annotation.AnnotationRetention

interface InMeetingCornerButtonProvider {
    /**
     * 注册一个角标内按钮
     *
     * @param button 需要设置一些按钮的属性，如图标，是否显示，是否被点击等等
     */
    fun registerButton(button: CornerButton)

    /**
     * 按钮分类
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CategoryType

    /**
     * 按钮类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType


    /**
     * 角标按钮的定义
     */
    interface CornerButton {
        fun bindView(view: View)
        fun performClick()
        fun setIcon(iconRes: Int)
        fun setVisible(visible: Boolean)
    }

    /**
     * 角标的项
     */
    interface CornerCategory {
        /**
         * 根据索引获取按钮
         */
        fun getButton(index: Int): CornerButton
        /**
         * CategoryType has SOURCE retention and lists no allowed values, so it is dropped from
         * compiled code and any Int compiles here.
         */
        fun setCategoryVisible(
            @CategoryType category: Int,
            visibility: Boolean
        )
    }

    /**
     * 按钮是否可见的状态和能否被点击
     */
    interface ButtonVisibility {
        /**
         * 设置按钮是否可见和可被点击
         */
        fun setState(show: Boolean, enable: Boolean)

        /**
         * 如果按钮的模式是aware的，这里需要设置此按钮当前是否激活的
         */
        fun setMode(isActive: Boolean)
    }

    /**
     * 按钮样式
     */
    interface ButtonView {
        /**
         * 绑定区域
         */
        fun bindIcon(imageView: View, drawable: Drawable)

        /**
         * 返回值为ButtonType中的一项
         */
        val buttonId: Int
    }
}
