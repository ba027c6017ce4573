/*
 * Shows a scrolling list of meeting records under a header, driven by a view model. Row data lives
 * in the inherited dataList, which each update hands to a RecordViewListAdapter created lazily by
 * the first onListUpdated call, so onItemChanged and onItemRemoved do nothing before then. When
 * another page exists a marker map is appended, and scrolling to the end asks the view model for
 * it.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import beldalio.binding.MeetLogListBinding

@WemeetModule(name = "quick_record")
class MeetlogListView : AbstractMeetingRecords {

    /**
     * Initialised after the superclass constructor has run, so context is already set; this
     * inflate overload takes this view as the parent of the inflated layout.
     */
    val binding: MeetLogListBinding =
        MeetLogListBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, defStyleAttrs: AttributeSet? = null, defStyle: Int = 0)
            :super(context, defStyleAttrs, defStyle)

    companion object {
        // Shared by every instance and written only by bindHeader, so it holds the last loading
        // text received and stays empty until then.
        var loadingText = ""
            private set
    }

    var mLoadMoreEnable = false
    lateinit var mAdapter: RecordViewListAdapter

    override val viewModelType: Int
        get() = 875212753

    override fun onItemChanged(index: Int) {
        if (this::mAdapter.isInitialized && index < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun onItemRemoved(index: Int) {
        if (this::mAdapter.isInitialized) {
            // The index is ignored: the whole list is handed to the adapter again and fully
            // redrawn.
            mAdapter.setData(dataList)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onListUpdated(hasMore: Boolean) {
        if (hasMore) {
            // Appended after the records, so 10 records become 11 entries when another page
            // exists.
            dataList.add(Variant.CREATOR.ofMap("has_more" to true))
        }

        // Read by the scroll listener; while false, scrolling never requests another page.
        mLoadMoreEnable = hasMore
        if (!this::mAdapter.isInitialized) {
            mAdapter = RecordViewListAdapter(viewModel, false);
            binding.meetlogList.setLayoutManager(LinearLayoutManager(context))
            binding.meetlogList.setAdapter(mAdapter)
        }

        mAdapter.setData(dataList)
        mAdapter.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val headerView = binding.headerView
        headerView.setMiddleTextSize(DimenUtil.getDimen(R.dimen.textSize16dp))
        headerView.setDefaultAction(activity)
        binding.meetlogList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.meetlogList.getLayoutManager()
                val lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val totalItemCount: Int = mAdapter.getItemCount()

                // has more and scrolled to within 2 items of the end, then load more
                if (mLoadMoreEnable && lastVisibleItem + 2 > totalItemCount) {
                    if (viewModel.attached) {
                        viewModel.handle(903459)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
    }

    @VMProperty(538616)
    fun bindHeader(data: Variant.Map) {
        val headerView = binding.headerView
        headerView.setMiddleText(data.getString("MeetlogRecordHistoricalMeetingUIDataFields_kStringTitleText"))
        loadingText = data.getString("MeetlogRecordHistoricalMeetingUIDataFields_kStringLoadingText")
        binding.headerView.setMiddleTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
    }

}
