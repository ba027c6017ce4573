/*
 * Shows a camera beauty and filter settings panel and ties it to a view model. Values come in
 * through methods tagged with VMProperty, and user choices go back out through numbered
 * viewModel.handle calls. Lists from native code fill two BeautyListAdapter instances shown in
 * horizontal RecyclerViews, and tapping an item records the selection, forwards it and rebinds the
 * list so the chosen entry is highlighted. Shared fields decide which seekbar, list and tab
 * markers are visible and which handle call a slider value is sent to: liteMode,
 * beautyTabSelected, the current types and the unscaled levels. onFinishInflate must run first
 * because it creates the adapters, and onLayout captures the seekbar geometry once so
 * positionSeekText can place the floating level number.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setThrottledClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.CompoundButtonBinder
import kotlin.math.abs

/**
 * Implements View.OnClickListener for the lite reset button and the two tab labels, and MVVMView,
 * whose view model receives every outgoing handle call below.
 */
@WemeetModule(name = "app")
class AiSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    /**
     * Built by updateWeightBeautyInfo from the "beauty_list" entries, each tagged with show_type
     * 1; filterList below is built the same way from "filter_list" with show_type 2.
     */
    private lateinit var beautyList: ArrayList<BeautyListItemInfo>
    private lateinit var filterList: ArrayList<BeautyListItemInfo>
    private var liteMode: Boolean = false // 是否轻美颜模式
    private lateinit var weightAdapter: BeautyListAdapter
    private lateinit var filterAdapter: BeautyListAdapter

    /**
     * Compared with each item's type in onBindViewHolder to pick the highlighted beauty entry;
     * updateWeightBeautyLevel turns an incoming type 0 into 1, so the reset entry is never
     * selected that way.
     */
    private var weightBeautyType = 1L // 当前选中的美颜 id
    private var filterType = 1L // 当前选中的滤镜 id
    private var liteBeautyLevel = 50 // 默认的美颜等级
    /**
     * Kept unscaled; before it is shown it is multiplied by the bar's max and divided by 10, so 6
     * with a max of 100 becomes progress 60.
     */
    private var weightBeautyLevel = 6 // 默认的使用 6，重美颜模式下使用等级除以10再乘以seekbar的最大值
    private var filterLevel = 5 // 默认的滤镜等级
    /**
     * Set from "filter_slider_hidden" in updateFilterLevel and read again by
     * refreshBeautyFilterTabs when the filter tab is opened.
     */
    private var filterSliderHidden = false // native 要求隐藏滤镜 seekbar
    private var useDefaultValue = true // 是否使用默认美颜数值
    private var beautyTabSelected = true // 当前选中的美颜Tab
    private var totalSwitchOpen = true // 美颜总开关状态！
    private var cameraFrontFlag = true // 前置摄像头标志
    private var showFilterTab = true // 是否展示美颜和滤镜 Tab

    /**
     * This and the next four fields stay 0 until the first onLayout fills them; positionSeekText
     * reads them.
     */
    private var seekTextWidth = 0 // 跟随seekbar滑动的miniseekbartext的宽度
    private var seekBarLeft = 0f // seekbar 左侧到父布局左边的距离
    private var seekBarWidth = 0f // seekbar的宽度
    private var weightMax = 0f // 美颜 seekbar 最大值
    private var filterMax = 0f // 滤镜 seekbar 最大值
    /**
     * Only the first layout pass measures the seekbars, so later size or mode changes keep the
     * first values.
     */
    private var layoutDone = false //用于记录layout是否调用过，只有一次调用生效

    override val viewModelType get(): Int {
        return 62
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both adapters are created here; every handler that notifies weightAdapter or
        // filterAdapter depends on this having run.
        weightAdapter = BeautyListAdapter()
        findViewById<RecyclerView>(R.id.rv_beauty_list).adapter = weightAdapter
        findViewById<RecyclerView>(R.id.rv_beauty_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        filterAdapter = BeautyListAdapter()
        findViewById<RecyclerView>(R.id.rv_filter_list).adapter = filterAdapter
        findViewById<RecyclerView>(R.id.rv_filter_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The filter list starts hidden; refreshBeautyFilterTabs later swaps the two lists by tab.
        findViewById<RecyclerView>(R.id.rv_filter_list).visibility = View.GONE

        // The click is passed through setThrottledClickListener with 1000 and sends a map with
        // "is_need_report" set to true via handle(18).
        findViewById<ImageView>(R.id.iv_switch_camera).setThrottledClickListener(1000) {
            val data = Variant.CREATOR.newMap()
            data.set("is_need_report", true)
            viewModel.handle(18, data)
        }

        findViewById<Button>(R.id.beauty_lite_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBeginTimeLabel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBeginFilterLabel).setOnClickListener(this)

        // Each change of the total switch checkbox is sent as a Boolean through handle(19).
        CompoundButtonBinder.bindCheckedChangeListener(findViewById<CheckBox>(R.id.cbTotalSwitch), CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.handle(19, Variant.CREATOR.ofBoolean(isChecked))
        })
    }

    // 手动对美颜等级数字和seekbar拖动的移动做拟合
    fun positionSeekText(seekText: TextView, level: Int) {
        // 轨道两边各16dp的offset，实际滑动范围＝ seekBarWidth - offset*2
        val offset = DensityUtil.dp2px(16f)
        // The offset term and the scaled level are added to where the bar starts, and half the
        // label width is subtracted so the label is centered; seekTextWidth / 2 is integer
        // division.
        var x = 0f
        if (liteMode || beautyTabSelected) {
            // Example: seekBarLeft 40, seekTextWidth 30, offset 48 px at 3x density, seekBarWidth
            // 600, weightMax 100, level 60 gives 40 - 15 + 48 + 504 / 100 * 60 = 375.4.
            x = seekBarLeft - seekTextWidth / 2 + offset + (seekBarWidth - offset * 2) / weightMax * level;
        } else { // 滤镜
            // The filter branch scales by filterMax and subtracts 1 from level, which cancels the
            // +1 that updateSeekVisibility adds to the filter progress.
            x = seekBarLeft - seekTextWidth / 2 + offset + (seekBarWidth - offset * 2) / filterMax * (level - 1);
        }
        seekText.x = x
    }

    /**
     * Declared inner so binding can read the outer selection state, useDefaultValue and both
     * adapters.
     */
    inner class BeautyListAdapter : RecyclerView.Adapter<BeautyViewHolder>() {

        /**
         * Must be set through setDataList before the RecyclerView calls getItemCount, or the
         * lateinit read throws; setDataList does not notify, so a later notify call redraws the
         * list.
         */
        private lateinit var dataList: List<BeautyListItemInfo>

        fun setDataList(dataList: List<BeautyListItemInfo>) {
            this.dataList = dataList
        }

        // 复用机制
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.beauty_list_item_layout, parent, false)
            return BeautyViewHolder(itemView)
        }

        // 数据变换
        override fun onBindViewHolder(holder: BeautyViewHolder, position: Int) {
            val data = dataList.get(position)
            holder.also {
                it.picView.setImageResource(
                    getItemIconRes(
                        data.type.toInt(),
                        data.show_type
                    )
                )
                // Type 0 has no native title; it shows the reset label in the beauty list
                // (show_type 1) and the "none" label in the filter list.
                if (data.type.toInt() != 0) {
                    it.textView.text = data.title
                } else {
                    if (data.show_type == 1) {
                        it.textView.text = resources.getString(R.string.user_beauty_effect_reset)
                    } else {
                        it.textView.text = resources.getString(R.string.user_filter_effect_none)
                    }
                }
                // The listener is attached again on every bind and captures this position's data.
                it.itemLayout.setOnClickListener {
                    if (data.show_type == 1) {//美颜
                        // Tapping reset sends handle(20) only when values are not already the
                        // defaults; the list is rebound either way.
                        if (data.type == 0L) { //表示重置
                            if (!useDefaultValue) {
                                val report = Variant.CREATOR.newMap()
                                viewModel.handle(20, report)
                            }
                        } else { // 正常美颜项
                            val map = Variant.CREATOR.newMap()
                            map.set("beauty_current_type", data.type)
                            map.set("is_user_action", true)
                            weightBeautyType = data.type
                            viewModel.handle(16, map)
                        }
                        weightAdapter.notifyDataSetChanged()
                    } else { // 滤镜
                        val map = Variant.CREATOR.newMap()
                        map.set("filter_current_type", data.type)
                        map.set("is_user_action", true)
                        filterType = data.type
                        viewModel.handle(14, map)
                        filterAdapter.notifyDataSetChanged()
                    }
                }

                // Color precedence: the selected type for the current tab gets wm_b10, then the
                // reset entry is grayed on the beauty tab while defaults are in use, and
                // everything else is white. For example, with weightBeautyType 3 on the beauty tab
                // only the type 3 row is highlighted.
                if (weightBeautyType == data.type && beautyTabSelected) { // 美颜模式下
                    it.textView.setTextColor(ContextCompat.getColor(context, R.color.wm_b10))
                } else if (filterType == data.type && !beautyTabSelected) { // 滤镜模式下
                    it.textView.setTextColor(ContextCompat.getColor(context, R.color.wm_b10))
                } else if (beautyTabSelected && data.type.toInt() == 0 && useDefaultValue) {
                    // 重置项
                    it.textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.darker_gray
                        )
                    )
                } else {
                    it.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }


        override fun getItemCount(): Int {
            return this.dataList.size
        }

        /**
         * Maps a numeric type to its drawable; unknown beauty types fall back to the natural
         * beauty icon and unknown filters to the normal one. The beauty reset icon depends on
         * useDefaultValue.
         */
        fun getItemIconRes(type: Int, showType: Int): Int {
            if (showType == 1) { //美颜
                when (type) {
                    0 -> {
                        return if (useDefaultValue) {
                            R.drawable.user_beauty_reset_has_default
                        } else {
                            R.drawable.user_beauty_reset
                        }
                    }
                    1 -> return R.drawable.user_nature_beauty
                    2 -> return R.drawable.user_beauty_whitness
                    3 -> return R.drawable.user_beauty_ruddy
                    4 -> return R.drawable.user_beauty_eye_scale
                    5 -> return R.drawable.user_beauty_face_slim
                    6 -> return R.drawable.user_beauty_face_beauty
                    7 -> return R.drawable.user_beauty_face_v
                    8 -> return R.drawable.user_beauty_chin
                    9 -> return R.drawable.user_beauty_face_short
                    10 -> return R.drawable.user_beauty_nose_slim
                    11 -> return R.drawable.user_beauty_eye_lighten
                    12 -> return R.drawable.user_beauty_tooth_whiten
                    13 -> return R.drawable.user_beauty_wrinkle_remove
                    14 -> return R.drawable.user_beauty_pounch_remove
                    15 -> return R.drawable.user_beauty_smile_line_remove
                    16 -> return R.drawable.user_beauty_fore_head
                    17 -> return R.drawable.user_beauty_eye_distance
                    18 -> return R.drawable.user_beauty_eye_angle
                    19 -> return R.drawable.user_beauty_mouth_shape
                    20 -> return R.drawable.user_beauty_nose_wing
                    21 -> return R.drawable.user_beauty_nose_position
                    22 -> return R.drawable.user_beauty_lips_thickness
                    else -> return R.drawable.user_nature_beauty
                }
            } else {// 滤镜
                when (type) {
                    0 -> return R.drawable.filter_origin
                    1 -> return R.drawable.filter_normal
                    2 -> return R.drawable.filter_yinghong //樱红，
                    3 -> return R.drawable.filter_yunshang //云裳，
                    4 -> return R.drawable.filter_chunzhen //淳真，
                    5 -> return R.drawable.filter_bailan //白兰
                    6 -> return R.drawable.filter_yuanqi //元气
                    7 -> return R.drawable.filter_chaotuo //超脱
                    8 -> return R.drawable.filter_xiangfen //香氛
                    9 -> return R.drawable.filter_white
                    10 -> return R.drawable.filter_langman //浪漫
                    11 -> return R.drawable.filter_qingxin //清新
                    12 -> return R.drawable.filter_weimei //唯美
                    13 -> return R.drawable.filter_fennen //粉嫩
                    14 -> return R.drawable.filter_huaijiu //怀旧
                    15 -> return R.drawable.filter_landiao //蓝调
                    16 -> return R.drawable.filter_qingliang //清凉
                    17 -> return R.drawable.filter_rixi //日系
                    else -> return R.drawable.filter_normal
                }
            }
        }

    }

    /**
     * Built only in updateWeightBeautyInfo, which always sets level to 0; show_type is 1 for
     * beauty and 2 for filter.
     */
    data class BeautyListItemInfo(
        val type: Long,
        val max_value: Int,
        val min_value: Int,
        val title: String,
        var level: Int,
        var show_type: Int //1.美颜，2滤镜
    )

    /**
     * Looks up the icon, label and clickable row once per inflated item view.
     */
    inner class BeautyViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        public val picView: ImageView = parent.findViewById(R.id.iv_beauty_list_pic)
        public val textView: TextView = parent.findViewById(R.id.tv_beauty_list_txt)
        public val itemLayout: LinearLayout = parent.findViewById(R.id.ll_beauty_list_layout)
    }


    @VMProperty(name = 80059)
    fun updateLiteBeautyLevel(level: Int) {
        WeMeetLog.i("Log", "level = " + level)
        liteBeautyLevel = level
        findViewById<SeekBar>(R.id.seekBeautyLevel_simple).progress = level
    }

    // 设置摄像头镜像
    @VMProperty(name = 80064)
    fun updateMirrorHorizSwitch(value: Boolean) {
        // Acts only when the hosting activity is a BackgroundBlurView; otherwise the value is
        // ignored. updateCamera below follows the same rule.
        val parent = activity
        if (parent is BackgroundBlurView) {
            parent.setMirrorHorizontal(value)
        }
    }

    // 切换摄像头
    @VMProperty(name = 80060)
    fun updateCamera(cameraID: String) {
        val parent = activity
        if (parent is BackgroundBlurView) {
            parent.switchCamera(cameraID)
        }
    }

    // 更新前置摄像头标志
    @VMProperty(name = 80070)
    fun updateCameraFrontFlag(value: Boolean) {
        // Read back only through isCameraFrontFlag.
        cameraFrontFlag = value
    }

    // 轻重美颜的视图切换
    @VMProperty(name = 80072)
    fun getBeautyFilterVersion(lite: Boolean) {
        // Swaps the lite and heavy layouts; only the heavy mode sends handle(21), and the total
        // switch icon and checkbox are hidden in lite mode. liteMode should be set before the
        // first layout, because onLayout measures the bar for the current mode.
        liteMode = lite
        findViewById<View>(R.id.in_beauty_version_lite_layout).visibility = if (liteMode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.in_beauty_version_weight_layout).visibility = if (liteMode) View.GONE else View.VISIBLE
        if (!liteMode) {
            viewModel.handle(21)
        }
        findViewById<ImageView>(R.id.tvTotalSwitch).visibility = if (liteMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<CheckBox>(R.id.cbTotalSwitch).visibility = if (liteMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // 根据native给的美颜与滤镜列表初始化ui
    @VMProperty(name = 80069)
    fun updateWeightBeautyInfo(data: Variant.Map) {
        // The type is read as an integer, while max_value and min_value arrive as doubles and are
        // truncated to Int.
        beautyList = data.get("beauty_list").asList().mapTo(ArrayList<BeautyListItemInfo>()) {
            val map = it.asMap()
            BeautyListItemInfo(
                map.getInteger("type"),
                map.getDouble("max_value").toInt(),
                map.getDouble("min_value").toInt(),
                map.getString("title"),
                0,
                1
            )
        }
        weightAdapter.setDataList(beautyList)
        filterList = data.get("filter_list").asList().mapTo(ArrayList<BeautyListItemInfo>()) {
            val map = it.asMap()
            BeautyListItemInfo(
                map.getInteger("type"),
                map.getDouble("max_value").toInt(),
                map.getDouble("min_value").toInt(),
                map.getString("title"),
                0,
                2
            )
        }
        filterAdapter.setDataList(filterList)
        // If the key is missing, the beauty and filter tabs are shown.
        showFilterTab = if (data.has("is_beauty_switch_show")) data.getBoolean("is_beauty_switch_show") else true
        WeMeetLog.i("Log", "mShowFilterTab = " + showFilterTab)
        refreshBeautyFilterTabs()
    }

    // 根据native给的美颜等级信息来显示ui
    @VMProperty(name = 80068)
    fun updateWeightBeautyLevel(data: Variant.Map) {
        // Nothing changes, not even the type, unless "beauty_current_level" is present.
        val type = data.getInteger("beauty_current_type").toInt()
        if (data.has("beauty_current_level")) {
            val level = data.getDouble("beauty_current_level").toInt()
            // Integer arithmetic: level 7 with a max of 15 gives 105 / 10 = 10.
            val levelProgress = level * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10// 等级换算到 seekbar 的范围
            WeMeetLog.i("Log", "type = " + type + "  level = " + level)
            weightBeautyType = if (type == 0) {
                1
            } else {
                type.toLong()
            }
            weightBeautyLevel = level
            // On the filter tab the values are only stored; refreshBeautyFilterTabs applies them
            // when the beauty tab is opened.
            if (beautyTabSelected) {
                findViewById<SeekBar>(R.id.seekBeautyLevel).progress = levelProgress
                findViewById<SeekBar>(R.id.seekBeautyLevel).visibility = View.VISIBLE
                weightAdapter.notifyDataSetChanged()
            }
        }
    }

    // 滤镜等级信息
    @VMProperty(name = 80066)
    fun updateFilterLevel(data: Variant.Map) {
        val type = data.getInteger("filter_current_type").toInt()
        if (data.has("filter_current_level")) {
            val level = data.getDouble("filter_current_level").toInt()
            // show is the inverse of "filter_slider_hidden" and defaults to true; the log prints
            // the hidden condition, !show or type 0.
            val show = if (data.has("filter_slider_hidden")) {
                !data.getBoolean("filter_slider_hidden")
            } else {
                true
            }
            WeMeetLog.i(
                "Log",
                "type = " + type + "  level = " + level + "  show = " + (!show || type == 0)
            )
            filterType = type.toLong()
            filterLevel = level
            filterSliderHidden = !show
            if (!beautyTabSelected) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout when it is hidden
                // or the original-image type 0 is selected.
                findViewById<SeekBar>(R.id.seekFilterLevel).visibility = if (!show || type == 0) View.INVISIBLE else View.VISIBLE
                val levelProgress = level * findViewById<SeekBar>(R.id.seekFilterLevel).max / 10
                findViewById<SeekBar>(R.id.seekFilterLevel).progress = levelProgress
                filterAdapter.notifyDataSetChanged()
            }
        }
    }
    //打开或者关闭状态
    @VMProperty(name = 80071)
    fun onWeightBeautyOpenOrClose(data: Variant.Map) {
        val isOpen = data.get("is_switch_on").asBoolean()
        val lastStatus = totalSwitchOpen
        WeMeetLog.i("Log", "isopen = " + isOpen + "  mTotalSwitchIsOpen =  " + lastStatus + "  cbTotalSwitch = " + findViewById<CheckBox>(R.id.cbTotalSwitch).isChecked)
        // The checkbox is only set when the state differs from the last known value or from the
        // checkbox itself, which a user toggle may have changed.
        if (totalSwitchOpen != isOpen || findViewById<CheckBox>(R.id.cbTotalSwitch).isChecked != isOpen) {
        totalSwitchOpen = isOpen
        CompoundButtonBinder.setChecked(findViewById<CheckBox>(R.id.cbTotalSwitch), isOpen, false)
        }
    }

    // 是否使用默认值，决定重置按钮是否置灰
    @VMProperty(name = 80074)
    fun onWeightBeautyIsUseDefaultValue(value: Boolean) {
        WeMeetLog.i("Log", "isdefault = " + value)
        // Only position 0 is rebound, because the reset entry's icon and gray color read this flag
        // there.
        useDefaultValue = value
        if (beautyTabSelected) {
            weightAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Sends the selected type with the value given as a double via handle(17), without dividing
     * out the max/10 factor used for incoming levels.
     */
    fun setWeightBeautyTypeAndLevel(level: Int) {
        val data = Variant.CREATOR.newMap()
        data.set("beauty_current_type", weightBeautyType)
        data.set("beauty_current_level", level.toDouble())
        WeMeetLog.i("Log", "mWeightBeautyType = $weightBeautyType  level = $level")
        viewModel.handle(17, data)
    }

    fun setFilterTypeAndLevel(level: Int) {
        val data = Variant.CREATOR.newMap()
        data.set("filter_current_type", filterType)
        data.set("filter_current_level", level.toDouble())
        WeMeetLog.i("Log", "setFilterTypeAndLevel level = $level  type = $filterType")
        viewModel.handle(15, data)
    }

    /**
     * setFaceBeauty, resetBeautyState and setBeautyEnabled send handle codes 7, 0 and 1 with an
     * Int, no argument and a Boolean respectively.
     */
    fun setFaceBeauty(level: Int) {
        viewModel.handle(7, Variant.CREATOR.ofInt(level))
    }

    fun resetBeautyState() {
        viewModel.handle(0)
    }

    fun setBeautyEnabled(enabled: Boolean) {
        viewModel.handle(1, Variant.CREATOR.ofBoolean(enabled))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Lite mode measures only the simple bar, so filterMax stays 0 in that case.
        if (!layoutDone) {
            WeMeetLog.i("Log", "onlayout")
            layoutDone = true
            if (liteMode) {
                weightMax = abs(findViewById<SeekBar>(R.id.seekBeautyLevel_simple).max.toFloat())
                seekBarWidth = findViewById<SeekBar>(R.id.seekBeautyLevel_simple).width.toFloat()
                seekBarLeft = findViewById<SeekBar>(R.id.seekBeautyLevel_simple).left.toFloat()
                seekTextWidth = findViewById<TextView>(R.id.seek_text_simple).width
                findViewById<TextView>(R.id.seek_text_simple).text = liteBeautyLevel.toString()
                positionSeekText(findViewById<TextView>(R.id.seek_text_simple), liteBeautyLevel)
                findViewById<SeekBar>(R.id.seekBeautyLevel_simple).progress = liteBeautyLevel
            } else {
                weightMax = abs(findViewById<SeekBar>(R.id.seekBeautyLevel).max.toFloat())
                filterMax = abs(findViewById<SeekBar>(R.id.seekFilterLevel).max.toFloat())
                seekBarWidth = findViewById<SeekBar>(R.id.seekBeautyLevel).width.toFloat()
                seekBarLeft = findViewById<SeekBar>(R.id.seekBeautyLevel).left.toFloat()
                seekTextWidth = findViewById<TextView>(R.id.seek_text).width
                // Seeds the label and progress from the stored level; the default 6 with a max of
                // 100 shows "60".
                findViewById<TextView>(R.id.seek_text).text = (weightBeautyLevel * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10).toString()
                positionSeekText(findViewById<TextView>(R.id.seek_text), weightBeautyLevel * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10)
                findViewById<SeekBar>(R.id.seekBeautyLevel).progress = weightBeautyLevel * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Unlike the list's reset entry, this button sends handle(20) without checking
            // useDefaultValue.
            R.id.beauty_lite_reset -> {
                var map = Variant.CREATOR.newMap()
                viewModel.handle(20, map)
            }
            R.id.tvBeginTimeLabel -> {
                beautyTabSelected = true
                refreshBeautyFilterTabs()
            }
            R.id.tvBeginFilterLabel -> {
                beautyTabSelected = false
                refreshBeautyFilterTabs()
            }
        }
    }

    /**
     * With tabs shown, the seekbars, lists, tip markers and label alpha all follow
     * beautyTabSelected. Without tabs, the beauty layout is forced but beautyTabSelected is left
     * as it is, so applyBeautyLevel still routes by it.
     */
    fun refreshBeautyFilterTabs() {
        if (showFilterTab) {
            WeMeetLog.i("Log", "handleShowBeautyOrFilter misbeauty = " + beautyTabSelected)
            if (beautyTabSelected) {
                findViewById<SeekBar>(R.id.seekBeautyLevel).visibility = View.VISIBLE
                findViewById<SeekBar>(R.id.seekFilterLevel).visibility = View.GONE
                findViewById<SeekBar>(R.id.seekBeautyLevel).progress = weightBeautyLevel * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10
                weightAdapter.notifyDataSetChanged()
            } else {
                findViewById<SeekBar>(R.id.seekBeautyLevel).visibility = View.GONE
                findViewById<SeekBar>(R.id.seekFilterLevel).visibility =
                    if (filterType == 0L || filterSliderHidden) View.INVISIBLE else View.VISIBLE //选原图的时候隐藏
                filterAdapter.notifyDataSetChanged()
                findViewById<SeekBar>(R.id.seekFilterLevel).progress = filterLevel * findViewById<SeekBar>(R.id.seekFilterLevel).max / 10
            }
            findViewById<View>(R.id.beautyTips).visibility = if (beautyTabSelected) View.VISIBLE else View.INVISIBLE
            findViewById<View>(R.id.filterTips).visibility = if (beautyTabSelected) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.tvBeginTimeLabel).alpha = if (beautyTabSelected) 1f else 0.5f
            findViewById<TextView>(R.id.tvBeginFilterLabel).alpha = if (beautyTabSelected) 0.5f else 1f
            findViewById<TextView>(R.id.tvOnlyBeautyLabel).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_beauty_list).visibility = if (beautyTabSelected) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.rv_filter_list).visibility = if (beautyTabSelected) View.GONE else View.VISIBLE
        } else {
            findViewById<View>(R.id.beautyTips).visibility = View.GONE
            findViewById<View>(R.id.filterTips).visibility = View.GONE
            findViewById<TextView>(R.id.tvBeginTimeLabel).visibility = View.GONE
            findViewById<TextView>(R.id.tvBeginFilterLabel).visibility = View.GONE
            findViewById<TextView>(R.id.tvOnlyBeautyLabel).visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.seekBeautyLevel).visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.seekFilterLevel).visibility = View.GONE
            findViewById<SeekBar>(R.id.seekBeautyLevel).progress = weightBeautyLevel * findViewById<SeekBar>(R.id.seekBeautyLevel).max / 10
            findViewById<RecyclerView>(R.id.rv_filter_list).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_beauty_list).visibility = View.VISIBLE
        }
    }
    /**
     * Beauty values go to setWeightBeautyTypeAndLevel in heavy mode and to setFaceBeauty in lite
     * mode; on the filter tab a value always goes to setFilterTypeAndLevel.
     */
    fun applyBeautyLevel(progress: Int){
        if (beautyTabSelected) { //美颜
            if (!liteMode) {
                setWeightBeautyTypeAndLevel(progress)
            } else {
                setFaceBeauty(progress) //轻美颜
            }
        } else { //滤镜
            setFilterTypeAndLevel(progress)
        }
    }
    /**
     * Updates the text and position of whichever floating label belongs to the current mode.
     */
    fun updateSeekText(progress: Int) {
        val progressStr = progress.toString()
        if (!liteMode) {
            findViewById<TextView>(R.id.seek_text).text = progress.toString()
            positionSeekText(findViewById<TextView>(R.id.seek_text), progress)
        } else {
            findViewById<TextView>(R.id.seek_text_simple).text = progressStr
            positionSeekText(findViewById<TextView>(R.id.seek_text_simple), progress)
        }
    }

    /**
     * value is a View visibility constant applied to both labels.
     */
    fun updateSeekVisibility(value: Int) {
        findViewById<TextView>(R.id.seek_text).visibility = value
        findViewById<TextView>(R.id.seek_text_simple).visibility = value
        if (liteMode) {
            updateSeekText(findViewById<SeekBar>(R.id.seekBeautyLevel_simple).progress)
        } else {
            if (beautyTabSelected) { //美颜
                updateSeekText(findViewById<SeekBar>(R.id.seekBeautyLevel).progress)
            } else { //滤镜
                // The filter label shows progress + 1, so progress 4 reads "5", while
                // positionSeekText subtracts 1 to place it over progress 4.
                updateSeekText(findViewById<SeekBar>(R.id.seekFilterLevel).progress + 1)
            }
            // Becoming INVISIBLE on the heavy beauty tab sends the current type, as an Int, and
            // the raw progress through handle(22).
            if (value == View.INVISIBLE) { //隐藏时把当前美颜等级同步给 native
                if (beautyTabSelected) { //处于美颜
                    val data = Variant.CREATOR.newMap()
                    data.set("beauty_current_type", weightBeautyType.toInt())
                    data.set("beauty_current_level", findViewById<SeekBar>(R.id.seekBeautyLevel).progress.toDouble())
                    viewModel.handle(22, data)
                }
            }
        }
    }

    fun isCameraFrontFlag(): Boolean {
        return cameraFrontFlag
    }

    companion object
}
