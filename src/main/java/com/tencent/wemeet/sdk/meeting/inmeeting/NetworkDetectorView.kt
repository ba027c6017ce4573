/*
 * Shows a network check screen that a stateful view model drives through three property pushes:
 * setup, in-progress text, and final result. The result push rebuilds the shared mData row list,
 * hands it to the list adapter and picks a success or failure icon from the rows' error codes. The
 * begin and re-detect buttons put the button into its loading look and call handle(0) on the view
 * model. onFinishInflate has to run before any result push, because it creates mAdapter and sets
 * up the list.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.util.ScreenUtil

@WemeetModule(name = "app")
class NetworkDetectorView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    @WemeetModule(name = "app")
    class NetworkConnectInfo(private val itemType: Int = 1) {
        var itemText: String = ""

        var resultText: String = ""

        var resultColor: Int = 0
        var errCode: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkConnectInfo) return false

            return itemType == other.itemType
        }

        override fun hashCode(): Int {
            return itemType
        }

        override fun toString(): String {
            return "NetworkConnectInfo(itemType=$itemType)"
        }
    }

    @WemeetModule(name = "app")
    private inner class ItemViewHolder(itemView: View) : BaseViewHolder<NetworkConnectInfo>(itemView) {
        /**
         * Runs for each row the adapter shows. The status text gets both the result string and its
         * color.
         */
        override fun bind(position: Int, item: NetworkConnectInfo) {
            itemView.findViewById<TextView>(R.id.tvNameNetwork).text = item.itemText
            itemView.findViewById<TextView>(R.id.tvConnectedState).text = item.resultText
            itemView.findViewById<TextView>(R.id.tvConnectedState).setTextColor(item.resultColor)
        }
    }

    /**
     * Set in onFinishInflate. A result push that arrives before then throws
     * UninitializedPropertyAccessException when it reaches setData.
     */
    lateinit var mAdapter: SingleLayoutListAdapter<NetworkConnectInfo>

    /**
     * The same list object is given to the adapter at inflation and again on every result. The
     * result handler empties and refills it in place.
     */
    val mData = mutableListOf<NetworkConnectInfo>()

    override val viewModelType get() = 72

    @VMProperty(name = NetworkDetectorStateUIInit)
    fun netWorkDetectUIInit(value: Variant.Map) {
        findViewById<TextView>(R.id.tvDetectoringCount).text = value.getString("title")
        findViewById<TextView>(R.id.tvDetectorDes).text = value.getString("desc")
        findViewById<TextView>(R.id.tvBtnText).text = value.getString("button_text")
        findViewById<TextView>(R.id.tvBtnText).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressbarDetecting).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.btnBeginDetect).isEnabled = true
        findViewById<HeaderView>(R.id.headerView).setMiddleText(value.getString("title"))
    }

    @VMProperty(name = NetworkDetectorStateUIUpdate)
    fun netWorkDetectingUIUpdate(value: Variant.Map) {
        findViewById<TextView>(R.id.tvDetectoringCount).text = value.getString("title")
        findViewById<TextView>(R.id.tvDetectorDes).text = value.getString("desc")
    }

    @VMProperty(name = NetworkDetectorStateUIResult)
    fun netWorkDetectResult(value: Variant.Map) {
        // Clearing first means a second result replaces the rows instead of adding to them.
        mData.clear()
        value.get("items").asList().forEach {
            val item = it.asMap()
            mData.add(NetworkConnectInfo().also {
                it.itemText = item.getString("item_text")
                it.resultText = item.getString("result_text")
                // Turns the color string into an int color for the row's status text.
                it.resultColor = item.getString("result_text_color").parseColor()
                it.errCode = item.getInt("err_code")
            })
        }
        mAdapter.setData(mData)
        // Stays true only if every row has errCode 0. For codes [0, 0, 3], the loop stops at the
        // third row and the failure icon is used. An empty items list keeps it true, which shows
        // the success icon.
        var result = true
        for (i in 0 until mData.size) {
            if (mData[i].errCode != 0) {
                result = false
                break
            }

        }
        if (result) {
            findViewById<ImageView>(R.id.ivSuccessIcon).setImageResource(R.drawable.icon_setting_network_detector_success)
        } else {
            findViewById<ImageView>(R.id.ivSuccessIcon).setImageResource(R.drawable.icon_setting_network_detector_fail)
            // The re-detect label is set only on failure. On success, the button keeps whatever
            // text it had.
            findViewById<Button>(R.id.btnReDetect).text = value.getString("redetect_text")
        }

        findViewById<TextView>(R.id.tvDetectResult).text = value.getString("result_title")
        findViewById<TextView>(R.id.tvDetectResultDes).text = value.getString("result_desc")

        // Swaps the start panel for the result panel.
        findViewById<RelativeLayout>(R.id.layoutBeginDetect).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layoutDetectResult).visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The adapter builds each row from the item layout through the ItemViewHolder constructor
        // reference.
        mAdapter = SingleLayoutListAdapter(::ItemViewHolder, R.layout.item_setting_network_detect_info)
        findViewById<RecyclerView>(R.id.rvNetworkInfos).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rvNetworkInfos).layoutManager =
            LinearLayoutManager(getActivity())

        mAdapter.setData(mData)

        mData.clear()

        // Starts on the start panel, with the result panel hidden until a result push arrives.
        findViewById<RelativeLayout>(R.id.layoutBeginDetect).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layoutDetectResult).visibility = View.GONE

        // Disabling the button blocks repeat taps until the setup push turns it on again.
        findViewById<RelativeLayout>(R.id.btnBeginDetect).setOnClickListener {
            findViewById<TextView>(R.id.tvBtnText).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressbarDetecting).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.btnBeginDetect).isEnabled = false
            getViewModel<StatefulViewModel>().handle(0)
        }

        // Goes straight back to the start panel, already in its loading look, and starts a new
        // check.
        findViewById<Button>(R.id.btnReDetect).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layoutDetectResult).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layoutBeginDetect).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBtnText).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressbarDetecting).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.btnBeginDetect).isEnabled = false
            getViewModel<StatefulViewModel>().handle(0)
        }

        adjustBottomImage()
    }

    // Scales the bottom image to the screen width, keeping its aspect ratio
    private fun adjustBottomImage() {
        val options = BitmapFactory.Options()
        // With this flag set, decodeResource only fills outWidth and outHeight and does not load
        // the pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.bg_setting_network_detector, options)

        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Multiplying before the integer division keeps precision. For example, a 750×300 image on
        // a 1080-wide screen gives 300*1080/750 = 432.
        val bottomHeight = options.outHeight * screenWidth / options.outWidth
        val layoutParams = findViewById<ImageView>(R.id.ivPageBottom).layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = bottomHeight
        findViewById<ImageView>(R.id.ivPageBottom).setImageResource(R.drawable.bg_setting_network_detector)
    }

    companion object {
        /**
         * These ids link each VMProperty method above to the view-model state that triggers it.
         */
        private const val NetworkDetectorStateUIInit = 80233
        private const val NetworkDetectorStateUIUpdate = 80232
        private const val NetworkDetectorStateUIResult = 80234
    }
}
