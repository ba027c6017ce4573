/*
 * A search field built from a text input, a clear icon, a search icon and an action label,
 * inflated from SearchBoxBinding into this ConstraintLayout. The constructor inflates the layout,
 * reads the hint and action text from XML attributes, wires the listeners and then applies styling
 * through onRelease. The action label shows only while the input has focus. The clear icon shows
 * only while the input has focus and holds text. The hintText, text, actionText and
 * actionClickListener properties delegate to child views found by id.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.box.SearchBoxLoader
import uikit.binding.SearchBoxBinding
import ui.drawable.DrawableLoader
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import app.ui.binding.EditTextHintProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.ViewClickListenerDelegate

class WMSearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ThemeAware {

    override var currentTheme: Theme = UiKitManager.currentTheme

    private val binding: SearchBoxBinding

    var hintText: CharSequence by EditTextHintProperty { findViewById<EditText>(R.id.etSearch) }

    var text: CharSequence by TextViewTextProperty { findViewById<TextView>(R.id.etSearch) }

    val editText: EditText get() = binding.etSearch

    var actionText: CharSequence by TextViewTextProperty { findViewById<TextView>(R.id.tvAction) }

    var actionClickListener: OnClickListener? by ViewClickListenerDelegate { findViewById<View>(R.id.tvAction) }

    init {
        initTheme()
        // Inflation must come before readAttributes, bindListeners and onRelease, since each of
        // them reaches child views, either through binding or through findViewById in the property
        // delegates.
        binding = SearchBoxBinding.inflate(LayoutInflater.from(context), this)

        readAttributes(context, attrs)
        bindListeners()

        // Calling onRelease here applies the first styling. Each later call fetches the UI data
        // again and restyles the child views.
        onRelease()
    }

    private fun bindListeners() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The current focus state is passed in, so typing the first character while
                // focused shows the clear icon and deleting the last one hides it.
                syncCloseVisibility(binding.etSearch.isFocused)
            }
        })
        binding.imageClose.setOnClickListener {
            // Setting empty text fires the watcher above, which then hides the clear icon.
            binding.etSearch.setText("")
        }
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            // 操作按钮与清空按钮的显隐随焦点状态变化
            binding.tvAction.visibility = if (hasFocus) VISIBLE else GONE
            syncCloseVisibility(hasFocus)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WMSearchBox)
        // A missing attribute falls back to an empty string, because hintText and actionText are
        // non-null.
        hintText = a.getString(R.styleable.WMSearchBox_search_box_hint_text) ?: ""
        actionText = a.getString(R.styleable.WMSearchBox_search_box_action_text) ?: ""
        a.recycle()
    }

    private fun syncCloseVisibility(hasFocus: Boolean) {
        // An empty or null Editable both count as empty.
        val isTextEmpty = binding.etSearch.text.isNullOrEmpty()
        binding.imageClose.visibility = if (hasFocus && !isTextEmpty) {
            VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's layout space reserved.
            INVISIBLE
        }
    }

    override fun onRelease() {
        super.onRelease()

        val uiData = SearchBoxLoader.getSearchBoxUiData()
        binding.layoutInput.background =
            DrawableLoader.createSolidDrawable(uiData.bgColor, uiData.radius, 0, 0)
        TextViewHelper.styleEditText(
            binding.etSearch,
            uiData.textSize,
            uiData.normalTextColor,
            uiData.textStyle,
            uiData.textLineSpacingMulti,
            uiData.hintTextColor
        )
        SearchBoxLoader.loadClearIcon(context, this, binding.imageClose)
        SearchBoxLoader.loadSearchIcon(context, binding.imageSearch)
        // The action label takes its colour from a colour state list, so its colour can change
        // with the view's state.
        TextViewHelper.applyTextStyle(
            binding.tvAction,
            uiData.textSize,
            0,
            uiData.searchTextColorStateList,
            uiData.textStyle,
            uiData.textLineSpacingMulti
        )
    }
}
