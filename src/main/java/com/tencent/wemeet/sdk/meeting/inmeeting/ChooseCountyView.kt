/*
 * Shows a searchable country dialling-code picker and swaps events and properties with a view
 * model. On inflation it reads "from" from the activity's intent extras, binds the layout and
 * wires the search box, list and side bar. Once the view model attaches, it asks for the first
 * list. Each edit of the search text sends a new search, and the filtered list that comes back is
 * rebuilt with section names and passed to the adapter. A tapped row's position goes to the view
 * model, and the completion property posts the chosen country on the event bus and closes the
 * activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus as AppEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.SideBar
import com.tencent.wemeet.sdk.util.InputMethodUtil
import countrycode.CountryAdapter
import countrycode.CountryItem
import countrycode.PinyinHelper
import countrycode.SectionHelper
import databinding.ChooseCountyBinding
import events.CountrySelectedEvent

@WemeetModule(name = "app")
@QAPMInstrumented
class ChooseCountyView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    MVVMView<StatefulViewModel>, AdapterView.OnItemClickListener {

    companion object {
        /** 搜索国家区号 */
        const val EV_SEARCH_COUNTRIES = 1

        /** 选中列表中的国家 */
        const val EV_SELECT_INDEX = 4

        const val VM_PROP_FILTERED_COUNTRY_LIST = 561004
        const val VM_PROP_UPDATE_SEARCH_BTN_VISIBILITY = 561005
        const val VM_PROP_SELECT_COUNTRY_COMPLETE = 561001
    }

    /**
     * Stays 0 when the intent carries no extras, and is sent with every search request.
     */
    private var from: Long = 0L

    /**
     * Assigned in onFinishInflate before setupViews, so any earlier call that touches binding
     * throws.
     */
    private lateinit var binding: ChooseCountyBinding

    /**
     * The adapter is built on this same list instance, and updateCountryList clears and refills it
     * in place rather than replacing it.
     */
    private var countryList = mutableListOf<CountryItem>()
    private lateinit var adapter: CountryAdapter

    /**
     * Must run after binding is assigned, because every listener set up here reads binding or the
     * adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        adapter = CountryAdapter(getActivity(), countryList)
        binding.countryListView.adapter = adapter
        binding.countryListView.onItemClickListener = this
        binding.headerView.setDefaultAction(getActivity())
        binding.headerView.setMiddleText(R.string.choose_country_title)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops leading and trailing characters at or below a space, so "  chi "
                // searches for "chi", and clearing the box still sends a search with an empty key.
                searchCountries(s.toString().trim { it <= ' ' })
            }

        })
        binding.searchInput.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
        binding.searchInput.setOnClickListener {
            onSearchClicked(it)
        }
        binding.countryListView.setOnTouchListener { view, motionEvent ->
            onSearchTouched(view, motionEvent)
        }
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // The first character's code is the section key, for example "A" gives 65. A
                // result of -1 means no row starts that section, so the list keeps its scroll
                // position.
                val position: Int = adapter.getPositionForSection(s[0].code)
                if (position != -1) {
                    binding.countryListView.setSelection(position)
                }
            }
        })
    }

    /**
     * Returning false lets the list still handle the touch for scrolling and item clicks after the
     * keyboard is hidden.
     */
    private fun onSearchTouched(view: View, event: MotionEvent): Boolean {
        InputMethodUtil.hideKeyboard(this)
        binding.inputDivider.setBackgroundColor(
            ContextCompat.getColor(
                getActivity(), R.color.choose_country_code_input__dev_line_default
            )
        )
        return false
    }

    /**
     * The focus listener fires only when focus changes, so a tap on an already focused box sets
     * the focus colour here.
     */
    private fun onSearchClicked(view: View) {
        binding.inputDivider.setBackgroundColor(
            ContextCompat.getColor(
                getActivity(), R.color.choose_country_code_input__dev_line_focus
            )
        )
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.inputDivider.setBackgroundColor(
                ContextCompat.getColor(
                    getActivity(), R.color.choose_country_code_input__dev_line_focus
                )
            )
        } else {
            binding.inputDivider.setBackgroundColor(
                ContextCompat.getColor(
                    getActivity(), R.color.choose_country_code_input__dev_line_default
                )
            )
        }
    }

    override val viewModelType get(): Int {
        return 74
    }

    /**
     * Only the key and "from" vary; language and the numeric query fields are always sent as fixed
     * values.
     */
    fun searchCountries(searchKey: String) {
        getViewModel().handle(EV_SEARCH_COUNTRIES, Variant.ofMap(
                "search_key" to searchKey,
                "language" to "zh_CN",
                "query_type" to 0,
                "result_count" to 0,
                "pagination_index" to 0,
                "scene" to 0,
                "from" to from
        ))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getActivity().intent?.extras?.toVariant()?.let {
            from = it.getInteger("from")
        }
        // Binding has to be created before setupViews, which reads it straight away.
        binding = ChooseCountyBinding.bind(this)
        setupViews()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The enter and exit calls bracket the handler so the instrumentation times it.
        QAPMActionInstrumentation.onItemClickEnter(view, position, this)
        InputMethodUtil.hideKeyboard(this)
        // The position is the row index in the list as displayed, which is the latest filtered
        // list.
        getViewModel().handle(EV_SELECT_INDEX, Variant.ofInt(position))
        QAPMActionInstrumentation.onItemClickExit()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)

        // The first request carries only "from" and no search key.
        getViewModel().handle(EV_SEARCH_COUNTRIES, Variant.ofMap("from" to from))
    }

    @VMProperty(VM_PROP_FILTERED_COUNTRY_LIST)
    fun updateCountryList(newValue: Variant.List) {
        // The loop reads from this copy, while the field of the same name is reached through this.
        val countryList = newValue.copy()

        this.countryList.clear()
        val sections = mutableListOf<String>()
        var hasSections = false
        for (index in 0 until countryList.sizeDeprecated()) {
            val map = countryList[index].asMap()
            val countryName = map.getString("country_name")
            val countryItem = CountryItem(
                countryName,
                map.getString("show_country_code"),
                map.getString("dial_country_code")
            )

            // section_name 为空, 根据拼音自动生成首字母
            val pinyinName = PinyinHelper.getPinyinName(countryName)
            // A non-empty section_name from the view model wins. Otherwise the section is taken
            // from the pinyin name, and if that gives null, from the raw country name.
            when {
                map.getString("section_name").isNotEmpty() -> {
                    sections.add(map.getString("section_name"))
                    hasSections = true

                    countryItem.sectionName = map.getString("section_name")
                }
                else -> {
                    val section = SectionHelper.getSection(pinyinName)
                    countryItem.sectionName = section ?: SectionHelper.getSection(countryName)
                }
            }
            this.countryList.add(countryItem)
        }

        // Side bar letters are replaced only when at least one item had an explicit section, so
        // lists without one keep the previous letters. distinct keeps first-seen order, so [A, A,
        // B] becomes [A, B].
        if (hasSections) {
            binding.sideBar.letters = sections.distinct().toTypedArray()
        }

        // The second argument is true while the search text is not blank after trimming.
        adapter.updateList(this.countryList, binding.searchInput.text.toString().trim().isNotEmpty())

        // INVISIBLE hides the side bar during a search but keeps its space in the layout.
        binding.sideBar.visibility = if (binding.searchInput.text.toString().trim().isEmpty()) View.VISIBLE else View.INVISIBLE

        // An empty result shows the empty view and hides the list, but both keep their layout
        // space.
        if (this.countryList.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.listLayout.visibility = View.INVISIBLE
        } else {
            binding.emptyView.visibility = View.INVISIBLE
            binding.listLayout.visibility = View.VISIBLE
        }
    }

    @VMProperty(VM_PROP_UPDATE_SEARCH_BTN_VISIBILITY)
    fun setSearchVisibility(visible: Boolean) {
        // GONE removes the search box from the layout entirely instead of leaving a blank space.
        binding.searchInput.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(VM_PROP_SELECT_COUNTRY_COMPLETE)
    fun SelectCountryComplete(data: Variant.Map) {
        // The posted item has no section name set. The activity finishes right after posting, so
        // the event must be handled by a subscriber outside this screen.
        val c = data.run {
            CountryItem(getString("country_name"), getString("show_country_code"), getString("dial_country_code"))
        }
        AppEventBus.getDefault().post(CountrySelectedEvent(c))
        getActivity().finish()
    }
}
