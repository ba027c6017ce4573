/*
 * A contact search screen for picking a phone number. Text typed into the search field is trimmed
 * and sent to the view model as a query. The view model sends back the contact list, hint text,
 * placeholder text and phone options through callbacks annotated with @VMProperty. Selecting an
 * item sends its index to the view model, which can ask for a sheet of phone options. The final
 * phone is posted on the event bus and the activity finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchContactsListView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import databinding.ViewPstnSearchContactsBinding
import event.PhoneSelectedEvent
import org.greenrobot.eventbus.EventBus as EventDispatcher

@WemeetModule(name = "app")
class PSTNSearchContactsView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), MVVMView<StatefulViewModel>,
    SearchContactsListView.OnSelectItemListener {

    override val viewModelType get() = 73

    private lateinit var binding: ViewPstnSearchContactsBinding
    /**
     * Holds copies of the latest contact maps; the same list instance goes to the list widget on
     * every update, so it is cleared and refilled rather than replaced.
     */
    private val searchResults = ArrayList<Variant.Map>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the already inflated children; initViews and every property callback touch the
        // binding, so nothing may use it before this point.
        binding = ViewPstnSearchContactsBinding.bind(this)
        initViews()
    }

    fun initViews() {
        binding.headerView.apply {
            setDefaultAction(getActivity())
            setMiddleText(R.string.search_contacts_title)
        }

        binding.etSearchContactsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit triggers a search; the trim drops leading and trailing chars at or
                // below space, so "  ab " searches "ab" and whitespace-only input takes the
                // clearing path.
                search(s.toString().trim { it <= ' ' })
            }

        })

        binding.searchContactsList.setOnSelectItemListener(this)
        // The handler returns false, so the list still scrolls and handles taps after the keyboard
        // is hidden.
        binding.searchContactsList.setOnTouchListener { view, motionEvent ->
            onTouchDismissKeyboard(view, motionEvent)
        }
        binding.etSearchContactsSearch.requestFocus()
    }

    fun bindViewModel() {
        // The list widget is given this view's view model, so both share the same state.
        binding.searchContactsList.setViewModel(getViewModel())
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindViewModel()
    }

    // Hides the keyboard when the list is touched; the touch is not consumed.
    private fun onTouchDismissKeyboard(view: View, motionEvent: MotionEvent): Boolean {
        KeyboardUtil.hideSoftInput(this)
        return false
    }

    /**
     * A non-empty key sends action 1 with the key and zeroed type, count, pagination and scene
     * fields; an empty key sends action 4 and feeds an empty list locally, so the empty state
     * shows at once.
     */
    fun search(searchKey: String) {
        if (searchKey.isNotEmpty()) {
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "query_key" to searchKey,
                    "query_type" to 0,
                    "result_count" to 0,
                    "pagination_index" to 0,
                    "scene" to 0
                )
            )
        } else {
            getViewModel().handle(4)
            onSearchContactsListUpdate(Variant.newList())
        }
    }

    @VMProperty(name = RProp.QueryContactVm_kContactList)
    fun onSearchContactsListUpdate(list: Variant.List) {
        // Clearing first keeps stale rows from surviving a shorter result; each map is copied
        // before it reaches the widget.
        searchResults.clear()
        val result = list
        for (i in 0 until result.sizeDeprecated()) {
            searchResults.add(result[i].asMap().copy())
        }

        binding.searchContactsList.setContacts(searchResults)
        // Both empty cases use the same icon; an empty field shows the no-recent-contacts tip,
        // otherwise the no-result message is formatted with the current field text.
        if (searchResults.isEmpty()) {
            if (binding.etSearchContactsSearch.text.isEmpty()) {
                binding.tvSearchContactsEmpty.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.image_search_contacts_null,
                    0,
                    0
                )
                binding.tvSearchContactsEmpty.text = getActivity().getString(R.string.searchContactNoRecentContactsTip)
            } else {
                binding.tvSearchContactsEmpty.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.image_search_contacts_null,
                    0,
                    0
                )
                binding.tvSearchContactsEmpty.text = getActivity().getString(
                    R.string.search_contacts_search_result_null,
                    binding.etSearchContactsSearch.text.toString()
                )
            }
            // INVISIBLE, not GONE, so the two views swap without changing the layout size.
            binding.searchContactsList.visibility = View.INVISIBLE
            binding.tvSearchContactsEmpty.visibility = View.VISIBLE
        } else {
            binding.searchContactsList.visibility = View.VISIBLE
            binding.tvSearchContactsEmpty.visibility = View.INVISIBLE
        }

    }

    @VMProperty(name = RProp.QueryContactVm_kHintSearchContacts)
    fun queryHintSearchContacts(text: String) {
         binding.etSearchContactsSearch.hint = text
    }

    @VMProperty(name = RProp.QueryContactVm_kPlaceholderContactsList)
    fun queryPlaceholderContactsList(text: String) {
        // This placeholder is overwritten whenever onSearchContactsListUpdate receives an empty
        // list.
        binding.tvSearchContactsEmpty.text = text
    }


    @VMProperty(name = RProp.QueryContactVm_kSelectPhoneComplete)
    fun selectPhoneComplete(map: Variant.Map) {
        // The map is copied before posting; the screen is then finished, so this runs once per
        // selection.
        EventDispatcher.getDefault().post(PhoneSelectedEvent(map.copy()))
        getActivity().finish()
    }

    @VMProperty(name = RProp.QueryContactVm_kShowSelectPhoneSheet)
    fun showMemberControlActionSheet(newValue: Variant.List) {
        // Each option string becomes a button that sends action 3 with its index i, and the shared
        // click listener dismisses the sheet after any tap; if obtain returns null, no sheet
        // appears.
        val optionButtons = newValue.copy()
        ActionSheetHelper.obtain(this)?.let {
            for (i in 0 until optionButtons.sizeDeprecated()) {
                it.addButton(optionButtons[i].asString(), 0) { _, _, _ ->
                    getViewModel().handle(3, Variant.ofInt(i))
                }
            }
            it.setOnButtonClickListener { _, _, _ -> it.dismissAnimated() }
            it.addCancelButton(R.string.cancel)
            it.showAnimated()
        }
    }

    override fun onItemSelected(index: Int) {
        // The keyboard is hidden before the item index is forwarded to the view model with action
        // 2.
        KeyboardUtil.hideSoftInput(this)
        getViewModel().handle(2, Variant.ofInt(index))
    }
}
