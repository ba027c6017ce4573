/*
 * Lists the documents returned for one open user id and meeting id and hands the picked one back
 * to the launching screen. createIntent starts BaseContentActivity with this class name plus the
 * two ids, which arrive as arguments. onViewCreated reads them, and both request builders wrap
 * them in a DocListReq. Each response goes through fetchData, which hides the progress bar,
 * switches between the empty view and the list, and turns every RecordMessage into a DocListItem
 * cell. Tapping a cell sets the document id bytes as the activity result and finishes the
 * activity.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.protocol.RecordMessage
import app.util.AppLogger
import app.util.DeviceHelper
import app.util.TextHelper
import com.tencent.wework.foundation.logic.wwlink.view.TopBarView
import com.tencent.wework.foundation.logic.wwlink.view.list.Cell
import com.tencent.wework.foundation.logic.wwlink.view.list.CellViewHolder
import com.tencent.wework.foundation.logic.wwlink.view.list.EasyListFragment
import com.tencent.wework.foundation.logic.wwlink.view.list.LoadMoreDirection
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.EasyViewModel
import com.tencent.wwlink.R

class DocListFragment : EasyListFragment<DocListReq, DocListRsp>() {
    private val tag = "DocListFragment"
    private var openUserId: String = EMPTY

    private var meetingId: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.doc_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupTopBarListener() {
        view?.findViewById<TopBarView>(R.id.topBar)?.setOnButtonClickedListener(object :
            TopBarView.OnButtonClickedListener {
            override fun onButtonClicked(view: View?, buttonID: Int) {
                // Only button id 1 is handled, as a refresh; other ids are ignored.
                when(buttonID) {
                    1 -> this@DocListFragment.onDataRefresh()
                }
            }
        })
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        setupTopBarListener()
        // The spinner stays visible until the first fetchData call hides it.
        this.view?.findViewById<ProgressBar>(R.id.progress_bar_view)?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty user id and meeting id 0; both fields are filled
        // before super runs.
        openUserId = arguments?.getString(EXTRA_OPEN_USER_ID, EMPTY) ?: EMPTY
        meetingId = arguments?.getLong(EXTRA_MEETING_ID, 0L) ?: 0L
        super.onViewCreated(view, savedInstanceState)
    }

    override fun fetchData(data: DocListRsp, isLoadMore: Boolean): List<Cell> {
        val cells = mutableListOf<Cell>()
        view?.findViewById<ProgressBar>(R.id.progress_bar_view)?.visibility = View.GONE
        // A null list counts as empty, the same as size 0.
        val dataEmpty = (data.list?.size ?: 0) == 0
        AppLogger.logVerbose(tag, "data.iSend", data.iSend, "dataEmpty", dataEmpty, "data.errMsg", data.errMsg)
        // The empty view replaces the list only on a first load; an empty load-more page leaves
        // the current list showing. Its text is the response's errMsg when non-empty, otherwise
        // the default empty description.
        if (dataEmpty && !isLoadMore) {
            view?.findViewById<RelativeLayout>(R.id.rl_empty)?.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            view?.findViewById<TextView>(R.id.empty_desc)?.apply {
                if (data.errMsg.isNullOrEmpty()) {
                    text = DeviceHelper.getString(R.string.doc_list_empty_desc)
                } else {
                    text = data.errMsg
                }
            }
        } else {
            view?.findViewById<RelativeLayout>(R.id.rl_empty)?.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        data.list?.forEach {
            cells.add(DocListItem(it))
        }
        return cells
    }

    override fun createViewModel(): EasyViewModel {
        // Scoped to the host activity's ViewModelStore, so the model outlives this fragment's
        // views and is shared at activity level.
        return ViewModelProvider(activity as ViewModelStoreOwner)[DialogActivityViewModel::class.java]
    }

    override fun isLoadAllowed(
        data: DocListRsp,
        fromLoadMore: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // Further loading depends only on the response's iSend flag; the load-more flag and the
        // direction are ignored.
        return data.iSend
    }

    override fun buildLoadKey(data: DocListRsp, fromLoadMore: Boolean): Any? {
        return viewModel.currentKey()
    }

    override fun buildRequest(scrollDirection: LoadMoreDirection): DocListReq {
        // The request carries no cursor, so every direction sends the same ids as createRequest().
        return DocListReq(openUserId, meetingId)
    }

    override fun createRequest(): DocListReq {
        return DocListReq(openUserId, meetingId)
    }

    private inner class DocListItem(data: RecordMessage) : Cell(data) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            val context = parent.context
            val cell = DocListCell(context)
            return CellViewHolder(cell)
        }

        override fun bindHolder(holder: CellViewHolder) {
            val cell = holder.itemView as DocListCell
            val item = data as RecordMessage
            // The message fields are reused here: extra holds the creator name, body the title,
            // and header the document id.
            val creatorName = TextHelper.bytesToString(item.extra)
            val title = TextHelper.bytesToString(item.body)
            cell.setTitle(title)
            // count picks the icon: 1 gives Word, 2 gives Excel, and any other value, such as 0 or
            // 3, gives PowerPoint.
            cell.setImage(
                if (item.count == 1) R.drawable.ic_doc_word
                else if(item.count == 2) R.drawable.ic_doc_excel
                else  R.drawable.ic_doc_ppt
            )
            // enabled marks an external creator: it shows the external tag and selects the
            // three-argument setContent below.
            cell.setExternalTag(item.enabled)
            if (item.enabled) {
                // The timestamp is stored in seconds; for example, 1700000000 becomes
                // 1700000000000 ms. External creators get their company, the trailer bytes, as the
                // corp tag.
                cell.setContent(creatorName, item.total * 1000L, TextHelper.bytesToString(item.trailer))
            } else {
                cell.setContent(creatorName, item.total * 1000L)
            }
            cell.setOnClickListener {
                val docIdBytes = item.header
                // The string form is only logged; the caller receives the raw bytes under
                // EXTRA_DOC_ID.
                val docId = TextHelper.bytesToString(docIdBytes)
                AppLogger.logVerbose(tag, "docId", docId)
                val intent = Intent()
                intent.putExtra(EXTRA_DOC_ID, docIdBytes)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    companion object {
        private const val EMPTY = ""
        private const val EXTRA_OPEN_USER_ID = "extra_open_user_id"
        private const val EXTRA_MEETING_ID = "extra_meeting_id"
        private const val EXTRA_DOC_ID = "extra_doc_id"

        fun createIntent(context: Context, selfOpenUserId: String, meetingId: Long): Intent {
            val fragmentClassName = DocListFragment::class.java.name
            // Passing this class name makes BaseContentActivity instantiate this fragment; the ids
            // are added afterwards and reach onViewCreated through the copied extras.
            val intent = BaseContentActivity.obtainIntent(context, fragmentClassName)
            intent.putExtra(EXTRA_OPEN_USER_ID, selfOpenUserId)
            intent.putExtra(EXTRA_MEETING_ID, meetingId)
            return intent
        }
    }
}
