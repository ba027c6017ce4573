/*
 * Renders a vertical group of themed radio rows between a top title and a bottom title, and keeps
 * one selected index. Construction reads the count, the initial index, the divider flag and
 * string-array resources, and inflates that many rows. onRelease then binds click handling, theme
 * styles, backgrounds and the selection indicator, and fills in the texts. setRadioItemList either
 * refreshes the existing rows when the count matches or removes and recreates them. The titles,
 * subtitles and itemViews lists line up by index, and selectionIndex decides which row shows
 * ivSelected.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.radiobutton.RadioButtonLoader
import com.tencent.wemeet.uikit.loader.radiobutton.RadioButtonUiData
import uikit.binding.RadioButtonBinding
import ui.drawable.DisplayUtils
import ui.drawable.DrawableListener
import viewutil.applyTextStyle
import viewutil.setTextIfChanged

class WMRadioButton : WMTitleLayout {

  companion object

  /**
   * Does nothing while the widget is disabled; otherwise the click listener fires on every click,
   * even on the already selected row, but the selection only changes when a different row is
   * clicked.
   */
  private fun onItemClicked(index: Int, itemView: View, clickedView: View) {
    if (isEnabled) {
      radioItemClickListener?.onItemClick(index, itemView)
      if (selectionIndex != index) {
        setSelectionIndex(index)
      }
    }
  }

  /**
   * item点击回调
   */
  var radioItemClickListener: OnRadioItemClickListener? = null

  interface OnRadioItemClickListener {
    fun onItemClick(index: Int, itemView: View)
  }

  /**
   * item选中变化回调
   */
  var radioItemCheckedChangedListener: OnRadioItemCheckedChangedListener?
    get() = null
    set(value) {}

  interface OnRadioItemCheckedChangedListener {

  }

  override fun createTitleViews() {
    // Inflates the title layout into this view, so the top and bottom titles become children; the
    // row code later inserts rows between them.
    binding = RadioButtonBinding.inflate(LayoutInflater.from(context), this)
  }

  override fun getTopTitleView(): TextView = binding.tvRadioButtonTitle
  override fun getBottomTitleView(): TextView = binding.tvRadioButtonBottomTitle

  /**
   * 条目数
   */
  private var selectionCount: Int = 2

  /**
   * 进行选中的条目索引
   */
  private var selectionIndex: Int = -1

  /**
   * 条目标题列表
   */
  private var titles: MutableList<String>? = null

  /**
   * 条目子标题列表
   */
  private var subtitles: MutableList<String>? = null

  /**
   * 条目视图列表，内部view
   */
  private var itemViews: MutableList<View>? = null

  /**
   * 是否允许分隔线
   */
  private var enableDivider: Boolean = false

  /**
   * lateinit: any call to getTopTitleView, getBottomTitleView or updateTitles before
   * createTitleViews has run throws.
   */
  private lateinit var binding: RadioButtonBinding

  /**
   * update titles using theme values
   */
  override fun updateTitles() {
    // Applies the current theme values to both titles; the bottom title gets the message size and
    // color, not the group ones.
    val themeValue = RadioButtonLoader.radioButtonUiData
    binding.tvRadioButtonTitle.applyTextStyle(
      themeValue.groupTitleSizeSp,
      themeValue.groupTextColor,
      textAppearance = themeValue.groupTitleTextStyle
    )
    binding.tvRadioButtonBottomTitle.applyTextStyle(
      themeValue.messageTextSizeSp,
      themeValue.messageTextColor
    )
  }

  /**
   * Every shorter constructor chains down to the four-argument one, so attribute reading and
   * binding happen exactly once.
   */
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
    context,
    attrs,
    defStyleAttr,
    0
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    // Order matters: rows must exist before onRelease binds them; otherwise bindItems and
    // refreshItemTexts find itemViews null and bind nothing.
    readAttributes(context, attrs)
    onRelease()
  }

  /**
   * 获取选中的索引
   */
  fun getSelectionIndex(): Int = selectionIndex

  /**
   * 设置子标题是否可见
   * @param visible :可见，否则不可见
   */
  fun setSubTitleVisible(visible: Boolean) {
    // GONE, unlike INVISIBLE, frees the subtitle's space, so rows without subtitles collapse to
    // just the title.
    itemViews?.forEach {
      val subTitle = it.findViewById<TextView>(R.id.tvItemSubText)
      subTitle.visibility = when (visible) {
        true -> VISIBLE
        else -> GONE
      }
    }
  }

  /**
   * 给对应条目设置左侧图标
   */
  fun setLeftImage(index: Int, imageId: Int) {
    itemViews?.let {
      // index must be within the existing rows, or the list access throws.
      val leftImage = it[index].findViewById<ImageView>(R.id.ivLeftImage)
      leftImage.visibility = VISIBLE
      leftImage.setImageDrawable(ContextCompat.getDrawable(context, imageId))
      // Replaces the fixed 48dp row height with WRAP_CONTENT so the row can grow to fit the icon.
      it[index].layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
  }

  private fun setItemTexts(titleList: List<String>, viewId: Int) {
    // Writes text i into row i; the list must not be longer than itemViews.
    titleList.forEachIndexed { index, title ->
      itemViews?.let {
        val itemTitle = it[index].findViewById<TextView>(viewId)
        itemTitle.setTextIfChanged(title)
      }
    }
  }

  private fun bindItems(themeValue: RadioButtonUiData) {
    itemViews?.let {
      it.forEachIndexed { itemIndex, itemView ->
        itemView.setOnClickListener { clickedView ->
          onItemClicked(itemIndex, itemView, clickedView)
        }

        // item text
        itemView.findViewById<TextView>(R.id.tvItemText).applyTextStyle(
          themeValue.normalTextSizeSp,
          color = 0,
          colorStateList = themeValue.normalTextColorStateList,
          textAppearance = themeValue.normalTextStyle,
          lineSpacingMulti = themeValue.normalTextLineSpacingMulti
        )

        // item sub text
        itemView.findViewById<TextView>(R.id.tvItemSubText).applyTextStyle(
          themeValue.messageTextSizeSp,
          color = "#7B818F".toColorOrDefault(),
          colorStateList = null,
          textAppearance = themeValue.normalTextStyle,
          lineSpacingMulti = themeValue.normalTextLineSpacingMulti
        )

        // Sets the initial indicator state, since rows recreated by setRadioItemList only get it
        // here.
        if (itemIndex == selectionIndex) {
          itemView.findViewById<ImageView>(R.id.ivSelected).visibility = VISIBLE
        } else {
          itemView.findViewById<ImageView>(R.id.ivSelected).visibility = INVISIBLE
        }

        // Each row gets its own background drawable from the loader.
        itemView.background = RadioButtonLoader.instance.createBackgroundDrawable(themeValue)

        // The selected-indicator image is requested at 24dp by 24dp; on success the listener puts
        // it into ivSelected, and a failure is only logged.
        RadioButtonLoader.instance.loadImage(
          context,
          itemView.findViewById<ImageView>(R.id.ivSelected),
          DisplayUtils.dp2px(24f),
          DisplayUtils.dp2px(24f),
          object : DrawableListener {

            override fun onDrawableLoadFailed() {
              LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "drawable load failed in WMRadioButton",
                null,
                "WMRadioButton.kt",
                "onDrawableLoadFailed",
                307
              )
            }

            override fun onDrawableLoaded(drawable: Drawable) {
              itemView.findViewById<ImageView>(R.id.ivSelected).setImageDrawable(drawable)
            }
          }
        )
      }
    }
    // Texts are filled after styling, so rows created by createItemViews show their titles only
    // once this runs.
    refreshItemTexts()
  }

  private fun loadStringArray(stringArrayId: Int): MutableList<String> {
    val list = mutableListOf<String>()
    // A resource id of 0 means the attribute was not set, giving an empty list.
    if (stringArrayId != 0) {
      val values = resources.getStringArray(stringArrayId)
      if (values.isNotEmpty()) {
        values.forEach { list.add(it) }
      }
    }
    return list
  }

  fun setRadioItemList(titles: List<String>, subtitles: List<String>) {
    // -1 leaves no row newly selected.
    setRadioItemList(titles, subtitles, -1)
  }

  /**
   * 根据lists设置条目列表
   * @param titles：标题集合
   * @param subtitles :子标题集合
   * @param index :选中的标题索引，-1为未选中
   */
  @Throws(IndexOutOfBoundsException::class)
  fun setRadioItemList(
    titles: List<String>,
    subtitles: List<String>,
    index: Int
  ) {
    // Copies into fresh lists, so setRadioItemAt never changes the caller's lists.
    this.titles = mutableListOf()
    this.subtitles = mutableListOf()
    titles.forEach {
      this.titles!!.add(it)
    }
    subtitles.forEach {
      this.subtitles?.add(it)
    }
    if (index != -1) {
      // Runs after the lists are replaced, so the index is checked against the new titles.
      checkIndex(index)
    }

    // 数量一样
    if (selectionCount == titles.size) {
      // With the same count, the existing rows are reused, and only texts, selection and subtitle
      // visibility change.
      refreshItemTexts()
      if (index != -1) {
        setSelectionIndex(index)
      }
      // 子标题是否可见
      val subViewVisible = when (subtitles.isEmpty()) {
        true -> false
        else -> true
      }
      setSubTitleVisible(subViewVisible)
      return
    }

    // 数量不等，重新创建子view
    selectionCount = titles.size
    if (index != -1) {
      // Assigned directly because it is already validated; bindItems below shows the indicator
      // from this value.
      selectionIndex = index
    }
    // 清空对应的子view
    itemViews?.clear()
    // Rows and dividers sit between the first child (top title) and the last (bottom title). For
    // example, with children [title, row0, row1, bottom], childCount is 4, and removeViews(1, 2)
    // drops both rows.
    removeViews(1, childCount - 2)
    // Subtitles are shown only when a subtitle list was given.
    createItemViews(subtitles.isNotEmpty())

    bindItems(RadioButtonLoader.radioButtonUiData)
  }

  @Throws(IndexOutOfBoundsException::class)
  fun setRadioItemList(
    titles: List<String>,
    index: Int
  ) {
    // Passes an empty subtitle list, so the rebuilt or refreshed rows hide their subtitles.
    val mutableSubTitles = mutableListOf<String>()
    setRadioItemList(titles, mutableSubTitles, index)
  }

  private fun checkIndex(index: Int) {
    // Valid only when both lists are initialized and 0 <= index < titles.size; require throws
    // IllegalArgumentException otherwise.
    val valid = this.titles != null && this.subtitles != null && index >= 0 && index < this.titles!!.size
    require(valid) { if (this.titles == null || this.subtitles == null) "init radio items first" else "init radio items " }
  }

  private fun createItemViews(showSubTitles: Boolean = false) {
    if (itemViews == null) {
      itemViews = mutableListOf()
    }
    // Each row is fixed at 48dp high and spans the full width.
    var itemHeight: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT,
      DisplayUtils.dp2px(48f)
    )

    // Divider lines are 0.5dp high and inset 16dp from the left.
    var itemViewLine: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT,
      DisplayUtils.dp2px(0.5f)
    )
    itemViewLine.leftMargin = DisplayUtils.dp2px(16f)

    for (i in 0 until selectionCount) {
      val itemView = LayoutInflater.from(context).inflate(R.layout.wm_uikit_radio_item, null)
      // Inserting at childCount - 1 keeps the bottom title last.
      addView(itemView, childCount - 1, itemHeight)
      itemViews?.add(itemView)

      // Dividers go only between rows, so 3 rows with dividers add 5 views: row, line, row, line,
      // row.
      if (i < selectionCount - 1 && enableDivider) {
        val lineView = WMDivider(context)
        addView(lineView, childCount - 1, itemViewLine)
      }
    }
    // Called from readAttributes without an argument, so rows built from XML start with subtitles
    // hidden even when a subtitle array is set.
    setSubTitleVisible(showSubTitles)
  }

  private fun readAttributes(context: Context, attrs: AttributeSet?) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.WMRadioButton)
    // The default is 2 rows with none selected (-1) and no dividers.
    selectionCount = array.getInt(
      R.styleable.WMRadioButton_radio_button_selection_count,
      2
    )
    selectionIndex = array.getInt(
      R.styleable.WMRadioButton_radio_button_selection_index,
      -1
    )

    enableDivider = array.getBoolean(
      R.styleable.WMRadioButton_radio_button_enable_divider,
      false
    )

    val titleListId = array.getResourceId(R.styleable.WMRadioButton_radio_button_title_list, 0)
    val subTitleListId = array.getResourceId(R.styleable.WMRadioButton_radio_button_subtitle_list, 0)
    titles = loadStringArray(titleListId)
    subtitles = loadStringArray(subTitleListId)

    array.recycle()
    // Checked after recycle; a count of 0 or less aborts construction before any row is created.
    require(selectionCount > 0) { "un support count:$selectionCount" }

    createItemViews()
  }

  private fun refreshItemTexts() {
    this.titles?.let { setItemTexts(it, R.id.tvItemText) }
    this.subtitles?.let { setItemTexts(it, R.id.tvItemSubText) }
  }

  /**
   * INVISIBLE instead of GONE keeps the indicator's space in every row, so text positions stay put
   * when the selection moves.
   */
  private fun refreshSelection() {
    itemViews?.let {
      it.forEachIndexed { index, itemView ->
        if (selectionIndex == index) {
          itemView.findViewById<ImageView>(R.id.ivSelected).visibility = VISIBLE
        } else {
          itemView.findViewById<ImageView>(R.id.ivSelected).visibility = INVISIBLE
        }
      }
    }
  }

  /**
   * 设置选中的索引
   */
  @Throws(IndexOutOfBoundsException::class)
  fun setSelectionIndex(index: Int) {
    // Validates first, then refreshes the views only on an actual change.
    checkIndex(index)
    if (selectionIndex != index) {
      selectionIndex = index
      refreshSelection()
    }
  }

  /**
   * 设置对应索引的条目
   * @param index:已经存在的索引
   * @param title:标题
   * @param subtitle:子标题
   * @param select：选中的索引
   */
  fun setRadioItemAt(index: Int, title: String, subtitle: String, select: Int = selectionIndex) {
    // Both stored lists must hold an entry at index; texts update only where they differ.
    checkIndex(index)
    this.titles?.set(index, title)
    this.subtitles?.set(index, subtitle)

    itemViews?.let {
      val titleView = it[index].findViewById<TextView>(R.id.tvItemText)
      titleView.setTextIfChanged(title)
      val subTitleView = it[index].findViewById<TextView>(R.id.tvItemSubText)
      subTitleView.setTextIfChanged(subtitle)

      // By default select is the current selection, so the selected row stays the same.
      setSelectionIndex(select)
    }
  }

  /**
   * 主题变化，重新渲染
   */
  override fun onRelease() {
    // Runs at construction and on theme change; rebinding reattaches click listeners, restyles
    // every row and reloads the indicator image.
    super.onRelease()
    bindItems(RadioButtonLoader.radioButtonUiData)
  }
}
