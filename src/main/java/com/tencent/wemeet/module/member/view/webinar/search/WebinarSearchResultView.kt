/*
 * Result panel for webinar member search. It sends search keys to the view model, turns the
 * grouped results the view model pushes into a flat list of headers and rows for the recycler
 * view, and shows or hides the no-results text and the panel itself. Row clicks and load-more
 * requests go back to the view model through the bridge set in init. Result counts and UI data go
 * to the search input's callback, which must be set before any results arrive.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import app.util.ViewHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.setVisible
import viewbinding.WebinarSearchResultBinding

@WemeetModule(name = "member")
class WebinarSearchResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> , BaseSearchInputView.SearchResultDelegate {
    /**
     * Inflates the layout directly into this ConstraintLayout.
     */
    val binding = WebinarSearchResultBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int
        get() = 260706172
                /**
                 * setResults uses this without an initialization check, so setCallback must run
                 * before the first results are delivered.
                 */
                private lateinit var mCallback: BaseSearchInputView.Callback

    init {
        // Header button taps send the item's "btn_action" as the view-model action with its "type"
        // value. Load-more sends action 262161 with no argument.
        binding.webinarSearchResultList.setSearchVMInterface(object : WebinarSearchResultRecyclerView.SearchVMInterface {
            override fun onItemAction(item: Variant.Map) {
                val action = item.getInt("btn_action")
                getViewModel().handle(action, item["type"])
            }

            override fun onLoadMore() {
                getViewModel().handle(262161)
            }
        })

        // Being clickable, the no-results text consumes touches instead of letting them pass to
        // views beneath it.
        binding.userSearchResultNone.isClickable = true
    }

    /**
     * Example: group A (type 0, result_list [3, 5]) and group B (type 1, result_list [7]) become a
     * header for A, {index 3, view_type 0}, {index 5, view_type 0}, a header for B and {index 7,
     * view_type 1}. The reported count is 5, headers included. Each group is copied first so that
     * adding "view_type" leaves the view model's data untouched.
     */
    private fun setResults(results: List<Variant>) {
        val preview = Variant.newList()
        results.map { it.copy().asMap() }.forEach {
             // group
            it["view_type"] = 2
            preview.add(it.variant)
            // item
            val viewType = if (it.getInt("type") == 0) { 0 } else { 1 }
            it.get("result_list").asList().forEach { item ->
                val variant = Variant.ofMap("index" to item.asInteger(), "view_type" to viewType)
                preview.add(variant.variant)
            }
        }

        binding.webinarSearchResultList.setItems(preview)
        mCallback.onResultCountChanged(preview.sizeDeprecated())
    }
    /**
     * The key is sent as is; results come back through the VMProperty methods below.
     */
    override fun search(key: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "search $key", null, "WebinarSearchResultView.kt", "search", 60)
        getViewModel().handle(370353, Variant.ofMap("WebinarMembersSearchSearchFields_kStringSearchKey" to key))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val noResultText = binding.userSearchResultNone
        val searchResults = binding.webinarSearchResultList
        ViewHelper.bindViews(this, noResultText, searchResults)
    }

    @VMProperty(408760)
    fun onNoResults(isVisible: Boolean) {
        binding.userSearchResultNone.setVisible(isVisible)
    }

    @VMProperty(179720)
    fun onReceiveAllResults(results: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, results.toString(), null, "WebinarSearchResultView.kt", "onReceiveAllResults", 82)
        setResults(results)
    }

    @VMProperty(178017)
    fun onReceiveSingleResults(result: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, result.toString(), null, "WebinarSearchResultView.kt", "onReceiveSingleResults", 88)
        setResults(listOf(result))
    }

    @VMProperty(778800)
    fun onSearchResultVisible(isVisible: Boolean) {
        // The no-results text is hidden each time visibility changes and is shown again only
        // through onNoResults.
        ViewUtils.setGone(binding.userSearchResultNone)
        setVisible(isVisible)
        visibleListener?.invoke(isVisible)
    }

    @VMProperty(630222)
    fun onUIUpdate(info: Variant.Map) {
        binding.userSearchResultNone.text = info.getString("WebinarMembersSearchUiDataFields_kStringNoResultText")
        val copy = info.copy()
        // The copy is handed over later on a posted action, and the callback is skipped if it has
        // not been set by then.
        AppGlobals.postAction {
            if (this::mCallback.isInitialized) {
                mCallback.onUiDataChanged(copy.variant)
            }
        }
    }
    /**
     * Optional observer told the new panel visibility after every onSearchResultVisible update.
     */
    var visibleListener: ((visible: Boolean) -> Unit)? = null
    override fun setCallback(callback: BaseSearchInputView.Callback) {
        this.mCallback = callback
    }
}
