/*
 * Hosts a searchable country picker: a search field, a clear button, a list backed by
 * CountryListAdapter and a SideBar of index letters, all inflated through ChooseCountryBinding.
 * The caller supplies rows with setCountryList. That method turns each Variant map into a
 * CountryItem, refills the countries list, passes it to the adapter and decides whether the letter
 * bar and the list container show. Typing only toggles the clear button and forwards the text to
 * the callback set by setTextChangedCallback. Search mode is read from the field only when
 * setCountryList next runs. Touching a bar letter scrolls the list to that letter's section, and
 * touching the list hides the keyboard.
 */
package com.tencent.wemeet.sdk.country

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import app.binding.ChooseCountryBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.InitialLetterHelper
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.PinyinUtil
import country.CountryItem
import countrylist.CountryListAdapter

@SuppressLint("CustomViewStyleable")
class ChooseCountryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    private val binding: ChooseCountryBinding
    /**
     * Created in initViews, so it must not be touched before init finishes.
     */
    private lateinit var adapter: CountryListAdapter

    /**
     * Single callback; setTextChangedCallback replaces any earlier one.
     */
    private var callback: ((Editable?) -> Unit)? = null
    private var hideAlphabet = false
    /**
     * The same list instance given to the adapter at construction; setCountryList clears and
     * refills it rather than replacing it.
     */
    private val countries = mutableListOf<CountryItem>()
    /**
     * Read once from XML, default 1; setCountryList sets the adapter's layout type separately and
     * never changes this field.
     */
    private var layoutType = 1

    companion object {

        /**
         * Receives the list's touch events. Returning false leaves scrolling and item clicks to
         * the list. The list asks its parents not to intercept only while it can still scroll up;
         * at the top, a parent may take the gesture.
         */
        private fun ChooseCountryView.onListTouch(
            @Suppress("UNUSED")
            view: View,
            @Suppress("UNUSED")
            event: MotionEvent
        ): Boolean {
            // 触摸列表时收起键盘
            KeyboardUtil.hideKeyboard(this)
            // 防止：当前列表未到顶部时，滑动列表，ScrollView把事件拦截
            binding.lvChooseCountryList.requestDisallowInterceptTouchEvent(
                binding.lvChooseCountryList.canScrollVertically(-1)
            )
            // 继续向下传递
            return false
        }

        private fun ChooseCountryView.onClearClick(
            @Suppress("UNUSED")
            view: View
        ) {
            // setText fires afterTextChanged and therefore the caller's callback, so an already
            // empty field is left alone to avoid a needless callback.
            if (binding.etChooseCountrySearch.text.isNotEmpty()) {
                binding.etChooseCountrySearch.setText("")
            }
        }
    }

    init {
        binding = ChooseCountryBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // 保存xml传入的属性
        attrs?.let {
            // Runs before initViews because the adapter is built with layoutType.
            context.obtainStyledAttributes(
                it,
                R.styleable.ChooseCountryView_Layout
            ).apply {
                layoutType = getInt(
                    R.styleable.ChooseCountryView_Layout_layoutType,
                    1
                )
            }.recycle()
        }

        initViews()
    }

    private fun initViews() {
        adapter = CountryListAdapter(context, countries, layoutType).apply {
            // 配置列表
            binding.lvChooseCountryList.run {
                adapter = this@apply
            }
        }
        // 响应搜索栏输入
        binding.etChooseCountrySearch.run {
            addTextChangedListener(this@ChooseCountryView)
        }
        binding.lvChooseCountryList.setOnTouchListener { v, event -> onListTouch(v, event) }
        binding.sbChooseCountry.run {
            setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
                // The section key is the character code of the letter's first character; -1 means
                // no row has that section, and the list is not moved.
                override fun onTouchingLetterChanged(s: String) {
                    // 根据首字母定位列表位置
                    adapter.getPositionForSection(s[0].code).let {
                        if (it != -1) {
                            binding.lvChooseCountryList.setSelection(it)
                        }
                    }
                }
            })
        }
        // 清除按钮
        binding.ivClearInput.setOnClickListener { onClearClick(it) }
    }


    /**
     * 响应输入框内容修改
     */
    override fun afterTextChanged(s: Editable?) {
        // Only the clear button reacts here; the list is not refiltered, since the adapter learns
        // about search mode only through setCountryList.
        if (s.isNullOrEmpty()) {
            binding.ivClearInput.visibility = View.GONE
        } else {
            binding.ivClearInput.visibility = View.VISIBLE
        }
        callback?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * 设置国家列表，是否隐藏分区字母
     */
    fun setCountryList(
        newValue: Variant.List,
        hideAlphabet:
        Boolean, needPlaceHolder: Boolean = false,
        lastSelectCountryCode:
        String = "",
        isIppbxConfig: Boolean = false
    ) {
        // The loop reads from this copy, so every entry comes from the same snapshot of newValue.
        val listValue = newValue.copy()
        this.hideAlphabet = hideAlphabet

        // This local shadows the field: ippbx data uses adapter layout 2, everything else layout
        // 1, whatever the XML attribute said.
        val layoutType = if (isIppbxConfig) {
            2
        } else {
            1
        }
        // The scroll bar is shown only for ippbx lists.
        binding.lvChooseCountryList.isVerticalScrollBarEnabled = isIppbxConfig
        binding.lvChooseCountryList.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        adapter.setLayoutType(layoutType)
        countries.clear()
        val letterList = mutableListOf<String>()
        var hasLetter = false
        for (idx in 0 until listValue.sizeDeprecated()) {
            val map = listValue[idx].asMap()
            val countryName = map.getString("country_name")
            val countryShowCode = map.getString("show_country_code")
            val dialCode = map.getString("dial_country_code")
            val initialLetter = map.getString("section_name")
            // A non-empty section_name marks the data as already grouped, and its letters replace
            // the side bar's.
            if (initialLetter.isNotEmpty()) {
                // ippbx形式的字段
                letterList.add(initialLetter)
                hasLetter = true
            }
            val pinYin = PinyinUtil.getPinyin(countryName)
            val countryItem = CountryItem(countryName, countryShowCode, dialCode)
            // The section letter comes from section_name if given, otherwise from the pinyin of
            // the name, otherwise from the name itself.
            countryItem.setInitialLetter(
                initialLetter.takeIf { it.isNotEmpty() }
                    ?: InitialLetterHelper.getInitialLetter(pinYin)
                    ?: InitialLetterHelper.getInitialLetter(countryName)
            )

            // Only ippbx rows can be marked last selected. For example, with lastSelectCountryCode
            // "1", a row whose country_codes is "1" is marked, but not when needPlaceHolder is
            // true or the code is blank.
            if (isIppbxConfig) {
                // ippbx形式的字段
                val isLastSelectedIppbx =
                    if (needPlaceHolder || lastSelectCountryCode.isBlank()) {
                        false
                    } else {
                        if (map.has("country_codes") && map.getString("country_codes") == lastSelectCountryCode) {
                            true
                        } else {
                            false
                        }
                    }
                countryItem.setLastSelected(isLastSelectedIppbx)
            } else {
                countryItem.setLastSelected(false)
            }

            countries.add(countryItem)
        }

        // Without any section_name the bar keeps its current letters: the defaults, or those set
        // by an earlier call.
        if (hasLetter) {
            // distinct keeps each letter's first appearance, so the bar follows the order of the
            // data.
            binding.sbChooseCountry.setB(letterList.distinct().toTypedArray())
        }

        // The second argument is true when the trimmed search text is non-empty, meaning search
        // mode.
        adapter.setData(
            countries, binding.etChooseCountrySearch.text.toString().trim().isNotEmpty(),
            this@ChooseCountryView.hideAlphabet
        )
        // 侧边字母栏（搜索模式下不显示）
        (!this@ChooseCountryView.hideAlphabet && binding.etChooseCountrySearch.text.toString()
            .trim().isEmpty()).let {
            // The bar shows only when letters are not hidden and the search is empty. Otherwise,
            // ippbx removes it from the layout, while other modes keep its space as INVISIBLE.
            binding.sbChooseCountry.visibility = when {
                it -> {
                    View.VISIBLE
                }

                isIppbxConfig -> {
                    View.GONE
                }

                else -> {
                    View.INVISIBLE
                }
            }
        }
        // An empty result hides the whole list area but keeps its space.
        if (countries.isEmpty()) {
            binding.llChooseCountryListContainer.visibility = View.INVISIBLE
        } else {
            binding.llChooseCountryListContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 设置输入框提示文字
     */
    fun setHintText(hint: String) {
        // The two leading spaces are part of the hint.
        binding.etChooseCountrySearch.hint = "  $hint"
    }

    /**
     * 设置列表itemClick回调
     */
    fun setItemClickListener(listener: AdapterView.OnItemClickListener) {
        binding.lvChooseCountryList.onItemClickListener = listener
    }

    /**
     * 设置是否展示搜索栏
     */
    fun setSearchVisibility(visible: Boolean) {
        // GONE removes the field from the layout.
        binding.etChooseCountrySearch.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置文字变化监听回调
     */
    fun setTextChangedCallback(callback: (Editable?) -> Unit) {
        this.callback = callback
    }

}
