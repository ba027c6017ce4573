/*
 * Shows a meeting-log list with a header and an optional webinar settings panel. It overrides the
 * list callbacks of AbstractMeetingRecords to react to changes in dataList. The whole layout stays
 * hidden while the list is empty, and the adapter is created on first use. View-model properties
 * set the header texts, the show-all link and the webinar panel. Init params must be staged
 * through setParams before construction, because viewParams reads them only once.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.beldalio.view.webinar.WebinarSettingView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.ViewUtils
import beldalio.binding.MeetLogDetailBinding

@WemeetModule(name = "quick_record")
class MeetlogviewForDetail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: kotlin.Int = 0
) : AbstractMeetingRecords(context, attrs, defStyleAttr) {

    companion object ParamsHolder {
        // Params for the next instance; read once in the constructor
        private var pendingParams: Variant? = null

        fun setParams(params: Variant?) {
            pendingParams = params
        }
    }

    val binding: MeetLogDetailBinding =
        MeetLogDetailBinding.inflate(LayoutInflater.from(context), this)

    override var viewParams: Variant = pendingParams ?: Variant.empty()
        set(value) {
            field = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.orientation = LinearLayout.VERTICAL
        // The layout starts hidden, and onListUpdated shows it once dataList has items.
        binding.root.visibility = View.GONE

    }

    override val viewModelType: Int get() {
        return 875212753
    }

    override fun onItemRemoved(index: Int) {
        // Only removals at the first five positions refresh the list. For example, removing index
        // 7 does nothing here.
        if (index < 5) {
            onListUpdated(false)
        }
    }



    override fun onListUpdated(hasMore: Boolean) {
        if (dataList.size == 0) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
            ViewUtils.setVisible(binding.meetlogList, true)
        }
        // The adapter and layout manager are set up once, on the first non-empty update, and later
        // updates reuse them.
        if (!this::mAdapter.isInitialized) {
            mAdapter = RecordViewListAdapter(
                getViewModel()
            )
            binding.meetlogList.layoutManager = LinearLayoutManager(context)
            binding.meetlogList.adapter = mAdapter
        }
        binding.meetlogList.isNestedScrollingEnabled = false

        // The adapter's data is replaced and every row is redrawn, with no diffing.
        mAdapter.setData(dataList)
        mAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 395057)
    fun bindDisplayShowAllBtn(data: Variant) {
        ViewUtils.setVisible(binding.headerDescLayout, data.asBoolean())
    }

    @VMProperty(name = 538616)
    fun bindHeader(data: Variant.Map) {
        binding.headerTitle.text = data.getString("MeetlogRecordHistoricalMeetingUIDataFields_kStringTitleText")
        binding.headerDesc.text = data.getString("MeetlogRecordHistoricalMeetingUIDataFields_kStringShowAllText")
        binding.headerDescLayout.setOnClickListener {
            onShowAllClicked(it)
        }
    }

    private fun onShowAllClicked(view: View) {
        getViewModel().handle(771760)
    }
    override fun onItemChanged(index: Int) {
        // Out-of-range indices are ignored. Before the first non-empty update there is no adapter
        // to notify.
        if (index < 0 || index >= dataList.size) {
            return
        }
        if (this::mAdapter.isInitialized) {
            mAdapter.notifyItemChanged(index)
        }
    }

    private fun applyWebinarVisibility(show: Boolean, view: MeetlogviewForDetail, params: Variant.Map) {
        if (show) {
            // The panel is inflated only the first time it is shown, and later calls reuse the
            // stored view with new params. Hiding the panel before it was ever shown inflates
            // nothing.
            if (!view::mWebinarSettingView.isInitialized) {
                view.mWebinarSettingView = view.binding.webinarSetting.inflate() as WebinarSettingView
            }
            view.mWebinarSettingView.handleInitData(params)
            ViewUtils.setVisible(view.mWebinarSettingView, true)
        } else {
            if (view::mWebinarSettingView.isInitialized) {
                ViewUtils.setVisible(view.mWebinarSettingView, false)
            }
        }
    }

    lateinit var mAdapter: RecordViewListAdapter

    @VMProperty(name = 765129)
    fun InitPlaybackSetting(data: Variant.Map) {
        val show = data.getBoolean("visible")
        // The values are copied now so the posted task works on this snapshot.
        val params = data.copy()
        // The work is deferred with post, so it runs in a later message-queue pass, after this
        // binding call returns.
        binding.webinarSetting.post { applyWebinarVisibility(show = show, view = this@MeetlogviewForDetail, params = params) }
    }

    lateinit var mWebinarSettingView: WebinarSettingView

}
