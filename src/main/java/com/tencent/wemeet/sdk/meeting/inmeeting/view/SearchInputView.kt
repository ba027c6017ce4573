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

    private val binding = SearchInputBinding.inflate(LayoutInflater.from(context), this)

    private var callBack: SearchCallback? = null

    init {
        binding.searchBack.setOnClickListener { onCancelClick(it) }
        binding.userSearchCancel.setOnClickListener {
            onClearClick(it)
        }
        binding.userSearchKeyword.setOnFocusChangeListener { view, focus -> onFocusChanged(view, focus) }
        // Every text change, including setText and setSearchNull, reaches onSearch with the full
        // current text, which may be empty.
        binding.userSearchKeyword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                notifySearch(editable.toString())
            }
        })
    }

    private fun onCancelClick(view: View) {
        binding.searchBack.visibility = View.GONE
    }

    private fun onClearClick(view: View) {
        clearAndHideCancel()
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        // Only gaining focus is reported; losing focus raises no callback.
        if (hasFocus) notifyFocus()
    }

    /**
     * Only hides the back view and signals onCancel; the typed text is left in place.
     */
    private fun clearAndHideCancel() {
        binding.searchBack.visibility = View.GONE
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


    val searchWord: String
        get() = binding.userSearchKeyword.text.toString()

    fun clearInputFocus() {
        binding.userSearchKeyword.clearFocus()
    }

    fun hideCancelView(){
        binding.searchBack.visibility = View.GONE
    }

    fun showCancelButton() {
        ViewUtils.show(binding.userSearchCancel)
    }

    fun hideKeyboard() {
        KeyboardUtil.hide(binding.userSearchKeyword)
    }

    fun requestSearchFocus() {
        binding.userSearchKeyword.requestFocus()
    }

    fun hideCancelButton() {
        ViewUtils.hide(binding.userSearchCancel)
    }

    fun showKeyboard() {
        KeyboardUtil.show(binding.userSearchKeyword)
    }

    /**
     * Moves the caret to the end of the new text; setText itself also fires onSearch.
     */
    fun setSearchKeyword(newSearchKey: String) {
        binding.userSearchKeyword.setText(newSearchKey)
        binding.userSearchKeyword.setSelection(newSearchKey.length)
    }

    /**
     * Passing null stops all callbacks; only one callback is held at a time.
     */
    fun setCallBack(callBack: SearchCallback?) {
        this.callBack = callBack
    }

    /**
     * Replaces all input filters with a single length limit.
     */
    fun setMaxLength(length: Int) {
        binding.userSearchKeyword.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setSearchEditEnable(enable: Boolean) {
        binding.userSearchKeyword.isEnabled = enable
    }

    fun setSearchHintText(hint: String) {
        binding.userSearchKeyword.hint = hint
    }

    /**
     * Empties the field, which fires onSearch with an empty keyword.
     */
    fun setSearchNull() {
        binding.userSearchKeyword.setText(null)
    }

}
