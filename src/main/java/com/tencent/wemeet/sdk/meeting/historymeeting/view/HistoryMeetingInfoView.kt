/*
 * Shows the details of a past meeting and is driven by a view model of type 142. The meeting
 * identifiers are read from the hosting activity's intent and sent to the view model as action 0
 * once it is attached, and again after returning from other pages. The view model answers through
 * numbered properties: the header title, the bottom button state, the detail rows, the "more" menu
 * entries, and requests to open the documents page or the subject page. Taps on the header's right
 * image, on rows and on the bottom text are forwarded as actions 2, 1 and 4.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setDrawableRight
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingDetailInfoActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.DocsListWebViewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.setMarginTop

@WemeetModule(name = "app")
class HistoryMeetingInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
        View.OnClickListener, MVVMView<StatefulViewModel> {
    @WemeetModule(name = "app")
    companion object

    /**
     * Holds the rows last pushed by property 310009; the view holder looks up a tapped row's id
     * here by adapter position, so it must stay in step with the adapter's data.
     */
    val list = ArrayList<Variant.Map>()
    private lateinit var mAdapter: SingleLayoutListAdapter<Variant.Map>
    /**
     * The identifiers start empty and change only when an intent carrying "meeting_id" is read;
     * sendMeetingInfo sends whatever they hold at that moment.
     */
    private var meetingId = ""
    private var periodId = ""
    private var meetingJoinTime = ""
    private var meetingElapsedTime = ""
    private var meetingBeginTime = ""
    /**
     * Fixed type number this view reports to the MVVM framework.
     */
    override val viewModelType: Int
        get() = 142

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills the identifier fields from the activity's launch intent so that sendMeetingInfo
        // has values to send.
        readIntentExtras(activity.intent)

        // headView 样式修改
        val headerView = findViewById<HeaderView>(R.id.historyMeetingDetailHeader)
        headerView.setMiddleTextSize(DimenUtil.getDimension(R.dimen.schedule_common_text_size))
        headerView.setLeftClickListener {
            activity.finish()
        }
        headerView.setRightImage(true, R.drawable.icon_more_normal)
        // top-right "more" button
        headerView.setRightImageClickLister {
            // Action 2 asks the view model for the menu entries, which come back through property
            // 310010 and are shown by showMoreActionSheet.
            viewModel.handle(2)
        }
        // press title back
        headerView.setLeftClickListener {
            activity.finish()
        }
        val bottomText = findViewById<TextView>(R.id.historyMeetingBottomText)
        bottomText.setOnClickListener(this)
        // Every cell is inflated from history_meeting_detail_cell; the holder is an inner class so
        // it can reach viewModel and list.
        mAdapter = SingleLayoutListAdapter(
                {
                    MeetingDetailViewHolder(it)
                },
                R.layout.history_meeting_detail_cell
        )
        val detailList = findViewById<RecyclerView>(R.id.historyMeetingDetailList)
        detailList.adapter = mAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.historyMeetingBottomText -> {
                // Action 4 reports a bottom-button tap; whether taps get here is decided by the
                // "enable" flag of property 310012.
                viewModel.handle(4)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // First send of the identifiers, using whatever readIntentExtras has stored so far.
        sendMeetingInfo()
    }

    @VMProperty(name = 310016)
    fun onUiDataUpdate(data: Variant.Map) {
        findViewById<HeaderView>(R.id.historyMeetingDetailHeader).setMiddleText(data.getString("view_title"))
    }

    // 底部按钮
    @VMProperty(name = 310012)
    fun onMeetingStateUpdate(data: Variant.Map) {
        findViewById<TextView>(R.id.historyMeetingBottomText).text = data.getString("all_text")
        // The view model's color is forced to full opacity, so for example 0x00FF0000 is shown as
        // 0xFFFF0000.
        findViewById<TextView>(R.id.historyMeetingBottomText).setTextColor(data.getInt("color_int").withAlpha())
        // Set after setOnClickListener in onFinishInflate, so the view model's flag is what
        // finally decides clickability.
        findViewById<TextView>(R.id.historyMeetingBottomText).isClickable = data.getBoolean("enable")
    }

    // 右上角l图标
    @VMProperty(name = 310010)
    fun onShowMoreActionSheet(data: Variant) {
        showMoreActionSheet(data)
    }

    // 详情列表
    @VMProperty(name = 310009)
    fun onUiDataUpdate(meetingList: Variant.List) {
        // The list is rebuilt from scratch on every update, so rows removed by the view model
        // disappear.
        list.clear()
        var listSize = meetingList.sizeDeprecated()
        for (i in 0 until listSize) {
            val value = meetingList.get(i).asMap().copy()
            list.add(value)
        }
        mAdapter.setData(list)
    }

    @VMProperty(name = 310013)
    fun onDocsListUrlMapUpdate(data: Variant.Map) {
        val docsListUrl = data.getString("docs_list_url")
        val subject = data.getString("subject")
        val uploadButtonShow = data.getBoolean("upload_button_show")
        val uploadPermission = data.getBoolean("upload_permission")
        // An empty or null URL opens nothing.
        if (!TextUtils.isEmpty(docsListUrl)) {
            val intent = Intent(activity, DocsListWebViewActivity::class.java)
            intent.putExtra("docs_list_url", docsListUrl)
            intent.putExtra("meeting_id", meetingId)
            intent.putExtra("subject", subject)
            intent.putExtra("upload_permission", uploadPermission)
            intent.putExtra("upload_button_show", uploadButtonShow)
            // Request code 10003 marks this launch so onActivityResult can refresh the data on
            // return.
            activity.startActivityForResult(intent, 10003)
        }
    }

    @VMProperty(name = 310018)
    fun onMeetingDetailSubjectDetail(subject: String) {
        // An empty subject is logged and no page is opened.
        if (subject.isEmpty()) {
            WeMeetLog.e("Log", "hmKP: subject is null")
            return
        }
        val intent = Intent(activity, MeetingSubjectDetailActivity::class.java)
        intent.putExtra("meeting_subject", subject)
        ContextCompat.startActivity(activity, intent, null)
        // Applies a fade in place of the default transition for the subject page just started.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    // ui callbacks
    fun handleIntent(intent: Intent) {
        // Only updates the stored identifiers; nothing is sent to the view model here.
        readIntentExtras(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // returning from the docs list page
        if (requestCode == 10003) {
            sendMeetingInfo()
            return
        }
        // For any other request, only an OK result refreshes; a returned intent with "meeting_id"
        // replaces the identifiers before they are sent.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            readIntentExtras(data)
        }
        sendMeetingInfo()
    }

    private fun sendMeetingInfo() {
        // Action 0 carries all five identifiers as strings, with empty strings for values never
        // supplied.
        viewModel.handle(
            0,
            Variant.ofMap(
                "meeting_id" to meetingId,
                "period_id" to periodId,
                "meeting_join_time" to meetingJoinTime,
                "meeting_elapsed_time" to meetingElapsedTime,
                "meeting_begin_time" to meetingBeginTime
            )
        )
    }

    private fun showMoreActionSheet(variant: Variant) {
        // Requires the view's context to be a HistoryMeetingDetailInfoActivity; if the helper
        // returns no sheet, nothing is shown.
        val actionSheet: ActionSheet? = ActionSheetHelper.getActionSheet(context as HistoryMeetingDetailInfoActivity)
        if (actionSheet != null) {
            for (element in variant.asList()) {
                val map = element.asMap().copy()
                // 1: destructive style, 3: default style
                val actionSheetStyle = if (map.getBoolean("destructive")) 1 else 3
                // Each button gets its own listener holding that entry's map and this view.
                actionSheet.addButton(map.getString("title"), 0, actionSheetStyle, 0, false,
                        ActionSheetItemListener(map, this))
            }
            actionSheet.setOnButtonClickListener(ActionSheetDismissListener(actionSheet))
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }

    private fun readIntentExtras(intent: Intent) {
        // The "meeting_id" extra gates all five fields; other extras missing from such an intent
        // reset to empty strings.
        if (intent.hasExtra("meeting_id")) {
            meetingId = intent.getStringExtra("meeting_id") ?: ""
            periodId = intent.getStringExtra("period_id") ?: ""
            meetingJoinTime = intent.getStringExtra("meeting_join_time") ?: ""
            meetingElapsedTime = intent.getStringExtra("meeting_elapsed_time") ?: ""
            meetingBeginTime = intent.getStringExtra("meeting_begin_time") ?: ""
        }
    }

    private fun Int.withAlpha(): Int {
        // Keeps the RGB channels and sets alpha to 255.
        return ColorUtils.setAlphaComponent(this, 255)
    }

    @WemeetModule(name = "app")
    inner class MeetingDetailViewHolder(itemView: View) : BaseViewHolder<Variant.Map>(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.historyMeetingTitle)
        private val contentText: TextView = itemView.findViewById(R.id.historyMeetingContent)
        private val layout: ConstraintLayout = itemView.findViewById(R.id.historyMeetingLayout)

        init {
            layout.setOnClickListener {
                // NO_POSITION means the holder has no current row, for example during removal;
                // returning avoids indexing list with -1.
                val id = adapterPosition
                if (id == RecyclerView.NO_POSITION) return@setOnClickListener
                // Action 1 passes the tapped row's "id" to the view model.
                viewModel.handle(1, Variant.ofMap("id" to list[id].getInt("id")))
            }
        }

        override fun bind(position: Int, item: Variant.Map) {
            titleText.text = item.getString("title")
            contentText.text = item.getString("content")
            // A row is tappable only when "enable" is present and true; an enabled row with id 0
            // is still tappable but shows no arrow.
            if (item.has("enable") && item.getBoolean("enable")) {
                if (item.getInteger("id") != 0L) {
                    contentText.setDrawableRight(R.drawable.icon_right_arrow)
                } else {
                    contentText.setDrawableRight(0)
                }
                layout.isClickable = true
            } else {
                contentText.setDrawableRight(0)
                layout.isClickable = false
            }
            // Rows without "color_int" fall back to the standard description color.
            if (item.has("color_int")) {
                contentText.setTextColor(item.getInt("color_int").withAlpha())
            } else {
                contentText.setTextColor(ContextCompat.getColor(context, R.color.schedule_desc_text_color))
            }

            // Holders are recycled, so the margin is always set, either to the group spacing or
            // back to 0.
            if (item.has("need_header") && item.getBoolean("need_header")){
                layout.setMarginTop(
                    resources.getDimension(R.dimen.schedule_common_group_space).toInt())
            }else{
                layout.setMarginTop(0)
            }

            // Only the row with id 1 gets the internal-meeting tips background; other rows clear
            // it so recycled holders don't keep it.
            if (item.getInteger("id") == 1L) {
                contentText.setBackgroundResource(R.drawable.shape_bg_internal_meeting_tips)
            } else {
                contentText.setBackgroundResource(0)
            }
        }
    }
}
