/*
 * Wraps an inflated search layout in a FrameLayout and passes user input to one SearchCallback set
 * through setCallBack. Every text edit reaches onSearch through the text watcher, including edits
 * made by setSearchKeyword and setSearchNull. Gaining focus reaches onFocus. The clear button
 * empties the field, hides the clear and back views, then calls onCancel. Events raised before
 * setCallBack are dropped, because callBack starts as null.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.SearchInputBinding
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.ViewUtils

// 头部搜索框
open class SearchInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * FrameLayout.
     */
    private val binding = SearchInputBinding.inflate(LayoutInflater.from(context), this)

    private var callBack: SearchCallback? = null

    init {
        // The back view only hides itself; onCancel is signalled only through the clear button
        // path.
        binding.searchInputSearchBack.setOnClickListener { onCancelClick(it) }
        binding.searchInputUserSearchCancel.setOnClickListener {
            onClearClick(it)
        }
        binding.searchInputUserSearchKeyword.setOnFocusChangeListener { view, focus -> onFocusChanged(view, focus) }
        // The watcher fires for programmatic setText too, so clearing the field sends onSearch
        // with an empty keyword before onCancel runs.
        binding.searchInputUserSearchKeyword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                notifySearch(editable.toString())
            }
        })
    }

    private fun onCancelClick(view: View) {
        binding.searchInputSearchBack.visibility = View.GONE
    }

    private fun onClearClick(view: View) {
        clearAndHideCancel()
    }

    /**
     * Losing focus notifies nothing; only a gain of focus reaches the callback.
     */
    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) notifyFocus()
    }

    /**
     * Clears the typed text, hides the cancel button and the back view, and signals onCancel.
     */
    private fun clearAndHideCancel() {
        setSearchNull()
        hideCancelButton()
        binding.searchInputSearchBack.visibility = View.GONE
        callBack?.onCancel()
    }

    private fun notifySearch(keyword: String) {
        callBack?.onSearch(keyword)
    }

    private fun notifyFocus() {
        callBack?.onFocus()
    }

    interface SearchCallback {

        /**
         * 输入发生变化
         */
        fun onSearch(keyword: String)

        /**
         * 获取焦点
         */
        fun onFocus()

        /**
         * 点击取消
         */
        fun onCancel()
    }


    /**
     * Reads the live field text on each access rather than a cached value.
     */
    val searchWord: String
        get() = binding.searchInputUserSearchKeyword.text.toString()

    fun clearInputFocus() {
        binding.searchInputUserSearchKeyword.clearFocus()
    }

    fun hideCancelView(){
        binding.searchInputSearchBack.visibility = View.GONE
    }

    fun showCancelButton() {
        ViewUtils.show(binding.searchInputUserSearchCancel)
    }

    fun hideKeyboard() {
        KeyboardUtil.hide(binding.searchInputUserSearchKeyword)
    }

    fun requestSearchFocus() {
        binding.searchInputUserSearchKeyword.requestFocus()
    }

    fun hideCancelButton() {
        ViewUtils.hide(binding.searchInputUserSearchCancel)
    }

    fun showKeyboard() {
        KeyboardUtil.show(binding.searchInputUserSearchKeyword)
    }

    fun setSearchKeyword(newSearchKey: String) {
        binding.searchInputUserSearchKeyword.setText(newSearchKey)
        // Moves the cursor to the end of the new text, e.g. index 5 for "hello".
        binding.searchInputUserSearchKeyword.setSelection(binding.searchInputUserSearchKeyword.length())
    }

    fun setCallBack(callBack: SearchCallback?) {
        this.callBack = callBack
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter with this single length limit.
        binding.searchInputUserSearchKeyword.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setSearchEditEnable(enable: Boolean) {
        binding.searchInputUserSearchKeyword.isEnabled = enable
    }

    fun setSearchHintText(hint: String) {
        binding.searchInputUserSearchKeyword.hint = hint
    }

    fun setSearchNull() {
        // Null leaves the field empty, which the watcher reports as onSearch("").
        binding.searchInputUserSearchKeyword.setText(null)
    }

}
