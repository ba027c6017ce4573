/*
 * Base class for InputFilters that mark themselves with a FilterType. addTo uses that type to find
 * filters of the same kind already on a TextView. It logs each match at level 4, then appends this
 * filter to the end of the TextView's filter array, so it runs after the filters already there.
 */
package com.tencent.wemeet.sdk.view

import android.text.InputFilter
import android.widget.TextView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BaseInputFilter : InputFilter {
    companion object {}

    abstract val filterType: FilterType

    enum class FilterType {
        MaxLengthFilter,
        MaxCharFilter,
        MaxBytesFilter,
        EmojiFilter,
        ACSIICodeFilter
    }

    /**
     * 将输入过滤器添加到 [textView]
     *
     * 注意：
     *  1、过滤的顺序就是添加的顺序；
     *  2、不要添加相同的过滤器类型（根据 [BaseInputFilter.filterType] 检测)；
     *  3、不要影响文字的选中复制、粘贴与剪切；
     *
     * @param textView 要添加过滤器的 TextView
     */
    fun addTo(textView: TextView) {
        val filters = textView.filters
        filters.forEach {
            // Only BaseInputFilter instances are compared, so plain InputFilters are never
            // reported as duplicates.
            if (it is BaseInputFilter && it.filterType == filterType) {
                LoggerHolder.log(
                    4,
                    LogTag.DEFAULT.name,
                    "duplicate ${it.filterType} inputFilter $it in textView: ${textView.id} ",
                    null,
                    "BaseInputFilter.kt",
                    "addTo",
                    32
                )
            }
        }

        // 结果未被使用，已有的同类型过滤器会保留
        textView.filters.filterNot {
            val inputFilter = it as? BaseInputFilter ?: return@filterNot false
            inputFilter.filterType == filterType
        }.toTypedArray<InputFilter>()
        textView.filters = textView.filters.plus(this)
    }
}
