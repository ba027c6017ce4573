/*
 * Hosts a member search screen inside a vertical layout: a search bar, a loading panel, a failure
 * panel with a reload button, and a members list, all inflated from one binding. Keys typed into
 * the bar reach search(), which passes them to the attached view model. The view model pushes back
 * the result list through handleListChanged and the hint text through
 * handleSearchPlaceholderString. handleRequestStatus switches which of the three panels is
 * visible. Tapped list items are sent back to the view model. The search bar is wired to this view
 * only between onViewModelAttached and onViewModelDetached.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.OpenAppShareSearchMembersBinding

@WemeetModule(name = "member")
class SearchMembersContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>
    , BaseSearchInputView.OnSearchInputListener, BaseBindableAdapter.OnItemClickListener {
    /**
     * Receives the result count after each list update; it stays null until setCallback runs, and
     * counts from any update before then are not reported.
     */
    private var callback: BaseSearchInputView.Callback? = null
    /**
     * Inflating with this view as parent places the layout's views directly inside this
     * LinearLayout, so every child is reached through binding.
     */
    private val binding = OpenAppShareSearchMembersBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Each key is logged and passed unchanged to the view model; no filtering happens in this
     * view.
     */
    override fun search(key: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search key: $key", null,
            "SearchMembersContainerView.kt", "search", 141)
        // 1、逻辑层相关的搜索
        getViewModel().handle(663322816, Variant.ofString(key))
    }

    /**
     * Status 0 shows the loading panel, 1 the list and 2 the failed panel, with the other two
     * panels hidden each time. The activity's loading dialog is shown for 0 and dismissed for 1
     * and 2. For example, {status: 2, title: "", reload_visible: true} hides the title and shows
     * the reload button and the failed panel.
     */
    fun handleRequestStatus(data: Variant.Map) {
        // Without a status key nothing on screen changes; the call is only logged.
        if (!data.has("status")) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid data", null,
                "SearchMembersContainerView.kt", "handleRequestStatus", 61)
            return
        }
        data.getInt("status").let {
            when (it) {
                // The dialog calls run only when the hosting activity is a BaseActivity; otherwise
                // the as? cast yields null and only the panels change.
                0 -> {
                    binding.llLoadingView.visibility = View.VISIBLE
                    binding.llFailedView.visibility = View.GONE
                    binding.membersRecyclerView.visibility = View.GONE
                    // 展示loading框
                    var text = ""
                    // loading_text is optional; when it is absent the dialog is shown with empty
                    // text.
                    if (data.has("loading_text")) {
                        text = data.getString("loading_text")
                    }
                    (getActivity() as? BaseActivity)?.showLoadingDefault(text, false)
                }
                1 -> {
                    binding.llLoadingView.visibility = View.GONE
                    binding.llFailedView.visibility = View.GONE
                    binding.membersRecyclerView.visibility = View.VISIBLE
                    (getActivity() as? BaseActivity)?.dismissLoading()
                }
                2 -> {
                    // Title and subtitle are shown only when present and non-empty, and are
                    // otherwise hidden, so text from an earlier failure never stays on screen.
                    if (data.has("title") && data.getString("title").isNotEmpty()) {
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.tvTitle.text = data.getString("title")
                    } else {
                        binding.tvTitle.visibility = View.GONE
                    }
                    if (data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
                        binding.tvSubTitle.visibility = View.VISIBLE
                        binding.tvSubTitle.text = data.getString("sub_title")
                    } else {
                        binding.tvSubTitle.visibility = View.GONE
                    }
                    binding.btnReload.visibility = if (data.getBoolean("reload_visible")) View.VISIBLE else View.GONE
                    // An absent or empty reload_text keeps whatever text the button already has.
                    if (data.has("reload_text") && data.getString("reload_text").isNotEmpty()) {
                        binding.btnReload.text = data.getString("reload_text")
                    }
                    binding.llLoadingView.visibility = View.GONE
                    binding.llFailedView.visibility = View.VISIBLE
                    binding.membersRecyclerView.visibility = View.GONE
                    (getActivity() as? BaseActivity)?.dismissLoading()
                }
                else -> {
                    // Any other status leaves every panel as it was.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow status", null,
                        "SearchMembersContainerView.kt", "handleRequestStatus", 107)
                }
            }
        }
    }

    /**
     * Each call replaces the earlier listener. The block runs on every tap of the reload button,
     * which status 2 shows only when reload_visible is true.
     */
    fun setReloadClickListener(block: () -> Unit) {
        binding.btnReload.setOnClickListener { block() }
    }

    @VMProperty(name = 363286651)
    fun handleListChanged(data: Variant.List) {
        // A fresh list is built so that only accepted entries reach the recycler view; an incoming
        // list of 5 entries with one non-map item shows 4 rows.
        val list = ArrayList<Variant>()
        data.forEach {
            // only map items are valid list entries
            if (it.type() == 7) {
                list.add(it.copy())
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search : invalid item", null,
                    "SearchMembersContainerView.kt", "handleListChanged", 47)
            }
        }
        binding.membersRecyclerView.updateMembers(list)
        // The reported count is the size of the incoming list before skipped entries are dropped,
        // so in the example above the callback receives 5.
        callback?.onSearchResultCount(data.sizeDeprecated())
    }

    @VMProperty(name = 732653375)
    fun handleSearchPlaceholderString(hint: String) {
        binding.userSearchBar.setSearchHintText(hint)
    }

    override fun setCallback(callback: BaseSearchInputView.Callback) {
        this.callback = callback
    }

    /**
     * Turns editing of the search field on or off without touching the list or the panels.
     */
    fun setSearchEnable(isEnable: Boolean) {
        binding.userSearchBar.setSearchEditEnable(isEnable)
    }

    override val viewModelType get(): Int {
        return 866197135
    }

    /**
     * The search bar is wired here rather than in init, so it drives searches only while a view
     * model exists to handle them; onViewModelDetached undoes the attach.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This view is passed as the engine because it implements the search-input listener whose
        // search() forwards keys; setEngine must run before attachEngine.
        binding.userSearchBar.setEngine(this)
        // Next, the bar's first child gets color 0, which is fully transparent. If the bar has no
        // children, getChildAt returns null and no background is changed.
        binding.userSearchBar.attachEngine()
        (binding.userSearchBar.getChildAt(0) as ViewGroup?)?.setBackgroundColor(0)

        // Taps on list items arrive in onItemClick.
        binding.membersRecyclerView.setOnItemClickListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.userSearchBar.detachEngine()
    }

    /**
     * item must be a Variant, otherwise the cast throws; a copy of it is handed to the view model.
     */
    override fun onItemClick(pos: Int, item: Any?) {
        getViewModel().handle(237303756, (item as Variant).copy())
    }

    /**
     * Long presses get no handling of their own; the interface's default behaviour runs.
     */
    override fun onItemLongClick(position: Int, data: Any?) {
        super<BaseBindableAdapter.OnItemClickListener>.onItemLongClick(position, data)
    }
}
