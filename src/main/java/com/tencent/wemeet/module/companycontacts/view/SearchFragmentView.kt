/*
 * Runs a company-contacts search panel. Each edit of the search field is sent to the view model as
 * a query, and the view model pushes back a list of contact maps. These are turned into
 * ContactItemInfo rows and shown in a RecyclerView. Selecting or clicking a row sends that
 * contact's user info back to the view model. The adapter's single item list is rewritten by
 * resetSearch, the text watcher and onSearchListChanged. The host sets closeCallback to handle the
 * cancel button and calls release at teardown.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import companycontacts.binding.SearchFragmentBinding
import companycontacts.binding.SearchItemViewBinding
import kotlinx.coroutines.launch
import model.ContactItemInfo

@WemeetModule(name = "company_contacts")
class SearchFragmentView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MVVMStatefulView {
    companion object

    /**
     * Invoked by the cancel button. After release sets it to null, the cancel button does nothing.
     */
    var closeCallback: (() -> Unit)? = null

    /**
     * The text is cleared only when non-empty because clearing fires the text watcher, which calls
     * resetSearch again on empty text. On that second pass the field is already empty, so the
     * guard stops the recursion.
     */
    fun resetSearch() {
        with(binding.etSearch as TextView) {
            if (text.isNotEmpty()) {
                text = ""
            }
        }
        binding.tvEmptySearch.isGone = true
        binding.rvSearchListView.isVisible = true
        updateItemList(emptyList())
    }

    /**
     * Replaces the whole list and rebinds every visible row; there is no diffing between the old
     * and new lists.
     */
    private fun updateItemList(itemInfoList: List<ContactItemInfo>) {
        adapter.items.clear()
        adapter.items.addAll(itemInfoList)
        adapter.notifyDataSetChanged()
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.etSearch)
    }

    /**
     * The trimmed query is passed to each row's bindItem along with the item, so " ann " reaches
     * rows as "ann".
     */
    private fun getTrimmedSearchText(): CharSequence {
        return binding.etSearch.text.trim()
    }

    /**
     * Property initializers and init blocks run in declaration order, so binding and adapter must
     * stay above the init block that uses them.
     */
    private val binding: SearchFragmentBinding = SearchFragmentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Has one view type and is typed as Any. Each row is cast to ContactItemInfo in
     * ItemViewHolder.onBind, so any other item type would throw there.
     */
    private val adapter = object : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            val view = inflater.inflate(R.layout.wm_company_contacts_search_item)
            return ItemViewHolder(view)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1046498120)

    /**
     * Forwards the flag to the view model wrapped as a boolean Variant.
     */
    fun handleFromExternalContacts(fromExternalContacts: Boolean) {
        viewModel.handle(453004, Variant.ofBoolean(fromExternalContacts))
    }

    /**
     * Teardown: hides the keyboard, notifies the view model and drops closeCallback.
     */
    fun release() {
        KeyboardUtil.hideKeyboard(binding.etSearch)
        viewModel.handle(874250)
        closeCallback = null
    }

    /**
     * With itemAnimator set to null, the full notifyDataSetChanged refreshes apply without item
     * animations.
     */
    init {
        binding.rvSearchListView.adapter = adapter
        binding.rvSearchListView.layoutManager = LinearLayoutManager(context)
        binding.rvSearchListView.setHasFixedSize(true)
        binding.rvSearchListView.itemAnimator = null
    }

    /**
     * Only ON_STOP hides the keyboard; every event is still passed to super first.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_STOP -> hideKeyboard()
            else -> {}
        }
    }

    /**
     * Its own binding property shadows the outer one, so binding inside this class always means
     * the row's SearchItemViewBinding.
     */
    inner class ItemViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
        private val binding = SearchItemViewBinding.bind(itemView)

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as ContactItemInfo)
        }

        /**
         * Sends the contact's app_uid and its whole userInfo map, as built in onSearchListChanged,
         * to the view model. Both the select and click callbacks use this path, so the two
         * gestures behave the same.
         */
        private fun dispatchSelect(item: ContactItemInfo) {
            val params = Variant.ofMap()
            params.set("QueryListUpdateSelectQueryListFields_kStringAppUid", item.userInfo.get("app_uid"))
            params.set("QueryListUpdateSelectQueryListFields_kUserInfo", item.userInfo)
            this@SearchFragmentView.viewModel.handle(285724, params)
        }

        /**
         * Both callbacks are reassigned on every bind, so a recycled holder always dispatches the
         * item it currently shows.
         */
        protected fun bindItem(position: Int, item: ContactItemInfo) {
            binding.itemView.bindItem(item, getTrimmedSearchText())
            binding.itemView.itemSelectCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragmentView.kt", "invoke", 210)
                dispatchSelect(item)
            }
            binding.itemView.itemClickCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragmentView.kt", "invoke", 214)
                dispatchSelect(item)
            }
        }
    }

    /**
     * Listeners are wired here, so they are set up only when the view is inflated from XML, where
     * the framework calls onFinishInflate.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.tvCancel.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragmentView.kt", "invoke", 60)
            closeCallback?.invoke()
        }

        binding.ivClearInput.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragmentView.kt", "invoke", 64)
            resetSearch()
        }

        // Sets the keyboard's action key to search.
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Toggles the clear icon by emptiness. On empty text it also resets the list. In every
            // case it then sends the untrimmed text as a query, using "" for null, through
            // viewModelScope. Example: deleting the last character hides the icon, clears the list
            // and sends "".
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.ivClearInput.isVisible = true
                } else {
                    binding.ivClearInput.isGone = true
                    resetSearch()
                }

                viewModelScope.launch {
                    val params = Variant.ofMap()
                    params.set("QueryListQueryListContactFields_kStringKey", (s ?: "").toString())
                    viewModel.handle(734767, params)
                }
            }
        })

        binding.rvSearchListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a single scroll step of 30 pixels or more downward hides the keyboard;
                // small or upward movement leaves it open.
                if (dy >= 30) {
                    KeyboardUtil.hideKeyboard(binding.etSearch)
                }
            }
        })

        // Posted so the keyboard request runs after the current pass on the view's message queue,
        // not during inflation.
        post {
            KeyboardUtil.showKeyboard(binding.etSearch)
        }
    }

    /**
     * Only logs the payload; nothing in the UI changes.
     */
    @VMProperty(name = 1032461)
    fun onShowQueryListLoading(type: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $type", null, "SearchFragmentView.kt", "onShowQueryListLoading", 137)
    }


    /**
     * Acts only on the clear-search flag. When it is true, resetSearch runs, and if the field held
     * text, the watcher then sends an empty query.
     */
    @VMProperty(name = 746990)
    fun onUiControl(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "SearchFragmentView.kt", "onUiControl", 152)
        if (data.getBoolean("QueryListUiControlFields_kBooleanClearSearchKey")) {
            resetSearch()
        }
    }

    /**
     * The hint also serves as the field's content description. The empty-result text and cancel
     * label come from the same map.
     */
    @VMProperty(name = 137229)
    fun onUiUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "SearchFragmentView.kt", "onUiUpdate", 142)
        val searchTips = data.getString("QueryListUiUpdateFields_kStringSearchEditTips")
        binding.etSearch.hint = searchTips
        binding.etSearch.contentDescription = searchTips
        binding.tvEmptySearch.text = data.getString("QueryListUiUpdateFields_kStringSearchEditEmptyTips")
        binding.tvCancel.text = data.getString("QueryListUiUpdateFields_kStringSearchCancel")
    }

    /**
     * Each map becomes a ContactItemInfo plus a fresh userInfo map, which dispatchSelect later
     * sends back. Status fields are filled only when user_status_info exists and show_user_status
     * is true. Missing status keys fall back to "", Color.WHITE or 0.0. Without that map, the
     * status fields keep ContactItemInfo's defaults.
     */
    @VMProperty(name = 473338)
    fun onSearchListChanged(data: Variant.List) {
        val itemList = mutableListOf<ContactItemInfo>()
        data.forEach {
            val itemMap = it.asMap()
            ContactItemInfo().apply {
                selectType = itemMap.getInt("select_type")
                selectBtnVisible = itemMap.getBoolean("select_btn_visible")
                name = itemMap.getString("nickname")
                department = itemMap.getString("department")
                userInfo = Variant.ofMap()
                userInfo.set("app_id", itemMap.getString("app_id"))
                userInfo.set("app_uid", itemMap.getString("app_uid"))
                // Reuses the value just read from the nickname key rather than reading the map
                // again.
                userInfo.set("nick_name", name)
                userInfo.set("avatar_type", itemMap.getInt("avatar_type"))
                userInfo.set("avatar", itemMap.getString("avatar"))
                userInfo.set("avatar_token", itemMap.getString("avatar_token"))

                LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token = <redacted>", null, "SearchFragmentView.kt", "onSearchListChanged", 175)

                val userStatusInfo = itemMap.getMap("user_status_info")
                userStatusInfo?.apply {
                    showUserStatus = if (has("show_user_status")) {
                        getBoolean("show_user_status")
                    } else {
                        false
                    }

                    if (showUserStatus) {
                        userStatusCode = if (has("user_status_code")) {
                            getString("user_status_code")
                        } else {
                            ""
                        }
                        userStatusText = if (has("user_status_text")) {
                            getString("user_status_text")
                        } else {
                            ""
                        }
                        userStatusColor = if (has("user_status_color")) {
                            this.resolveColor(context, "user_status_color")
                        } else {
                            Color.WHITE
                        }
                        userStatusBgColor = if (has("user_status_bg_color")) {
                            this.resolveColor(context, "user_status_bg_color")
                        } else {
                            Color.WHITE
                        }
                        userStatusHPadding = if (has("user_status_h_padding")) {
                            getDouble("user_status_h_padding")
                        } else {
                            0.0
                        }
                    }
                }
            }.also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "pos = ${itemList.size}, selectType = ${it.selectType}", null, "SearchFragmentView.kt", "onSearchListChanged", 187)
                itemList.add(it)
            }
        }

        // The empty-result text shows only when there are no hits and the field is non-empty.
        // Example: "zz" with no hits shows tvEmptySearch and hides the list, while a cleared field
        // shows neither. The check uses untrimmed text, so a query of "  " with no hits also shows
        // it.
        binding.tvEmptySearch.isVisible = itemList.isEmpty() && binding.etSearch.text.isNotEmpty()
        binding.rvSearchListView.isGone = itemList.isEmpty()

        updateItemList(itemList)

    }

}
