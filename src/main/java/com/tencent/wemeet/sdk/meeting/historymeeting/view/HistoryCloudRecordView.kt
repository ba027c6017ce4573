/*
 * Shows a screen with a header and a list of cloud records. The list is driven by a
 * StatefulViewModel. onFinishInflate sets up the header and gives the RecyclerView an empty
 * CloudRecordAdapter. Once the view model is attached, the launching intent's extras are sent to
 * it, and it pushes the record list and title back through the VMProperty methods. Taps on enabled
 * record rows are sent to the view model as action 104, carrying the entry's key 92. mAdapter is
 * only assigned during inflation, so property 89 must not arrive before onFinishInflate has run.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "app")
class HistoryCloudRecordView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * lateinit: reading this before onFinishInflate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseViewHolderAdapter<Variant>

    /**
     * Both shorter constructors pass down to the three-argument one, with attrs set to null and
     * defStyleAttr set to 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<HeaderView>(R.id.headView).apply {
            setMiddleTextSize(DimenUtil.getDimen(R.dimen.textSize16dp))
            setLeftImage(R.drawable.back_normal)
            // The left header button finishes the hosting activity, which is reached through the
            // activity extension.
            setLeftClickListener {
                this@HistoryCloudRecordView.activity.finish()
            }
        }

        findViewById<RecyclerView>(R.id.cloudRecordListView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter starts with an empty Variant list. Rows only appear once the view model
            // publishes property 89.
            mAdapter = CloudRecordAdapter(
                Variant.newList(),
                this
            )
            it.adapter = mAdapter
        }
    }

    override val viewModelType: Int get() = 210

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Forward a copy of the launching intent's extras to the view model
        activity.intent.extras?.toVariant()?.copy()?.let {
            viewModel.handle(105, it)
        }
    }

    @VMProperty(name = 89)
    fun onUpdateRecordList(list: Variant.List) {
        // Replaces all adapter content with the list the view model published.
        mAdapter.setItems(list)
    }

    @VMProperty(name = 90)
    fun onTitleChanged(title: String) {
        findViewById<HeaderView>(R.id.headView).setMiddleText(title)
    }

    @WemeetModule(name = "app")
    inner class RecordViewHolder(view: View) : BaseViewHolder<Variant>(view) {
        override fun bind(position: Int, data: Variant) {
            bindRecord(position, data)
        }

        /**
         * Keys 93 and 94 fill the two text views. When key 96 is true, the row view is disabled.
         */
        protected fun bindRecord(position: Int, data: Variant) {
            val itemData = data.asMap()
            itemView.findViewById<TextView>(R.id.theme).setText(itemData[93].asString())
            itemView.findViewById<TextView>(R.id.content).setText(itemData[94].asString())
            itemView.isEnabled = !itemData[96].asBoolean()
        }

        override fun onItemClick(position: Int, data: Variant) {
            onRecordClick(position, data)
        }

        fun onRecordClick(position: Int, data: Variant) {
            val itemData = data.asMap()
            // Repeats the key 96 check from bindRecord, so a disabled row sends nothing even if
            // its click arrives here.
            if (!itemData[96].asBoolean()) {
                this@HistoryCloudRecordView.viewModel.handle(104, itemData[92])
            }
        }
    }

    @WemeetModule(name = "app")
    inner class MoreTipsViewHolder(view: View) : BaseViewHolder<Variant>(view) {
        override fun bind(position: Int, data: Variant) {
            val itemData = data.asMap()
            itemView.findViewById<TextView>(R.id.more_tips).setText(itemData[94].asString())
        }
    }

}
