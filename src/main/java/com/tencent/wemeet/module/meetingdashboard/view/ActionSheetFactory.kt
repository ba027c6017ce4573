/*
 * Turns a list of Variant.Map rows into a RecyclerView of dashboard entries: group titles,
 * capacity rows, indicator rows, dash dividers and upgrade banners. Each row's "view_type" integer
 * chooses both the layout inflated in onCreateViewHolder and the bind method called from
 * onBindViewHolder. Every bind writes the row's base fields first, then applies a nested map
 * ("cur_capacity_map", "cur_indicator_map" or "update_pay_guide") on top of them. Capacity and
 * indicator item views are collected while binding so that refreshMeetingData can reach them
 * later. Tip popovers are shared state: the last popover shown, the row that opened it and whether
 * it came from a title hint together decide when a rebind closes it. Pay buttons reach onClickBuy
 * only after setDashboardView has been called.
 */
package com.tencent.wemeet.module.meetingdashboard.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.meetingdashboard.R
import com.tencent.wemeet.module.valvaza.view.ValvaZaIndicatorView
import com.tencent.wemeet.module.valvaza.view.onClickBuy
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.popup.setPopupText

/**
 * Every holder is created non-recyclable, so each row keeps its own views and listeners. Binding
 * writes only the fields whose keys are present, so the others keep what an earlier bind of the
 * same holder left.
 */
class ActionSheetFactory(indicatorDataList: MutableList<Variant.Map>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the values of each row's "view_type" key. onCreateViewHolder and onBindViewHolder
     * both handle exactly these five values, and both throw for any other value.
     */
    companion object {
        private const val GROUP_TYPE_TITLE = 1
        private const val INDICATOR_TYPE_DIVIDER = 3
        private const val INDICATOR_TYPE_Item = 4
        private const val INDICATOR_TYPE_UPGRADE = 0
        private const val INDICATOR_TYPE_Capacity = 2
    }

    /**
     * The caller's list object itself is kept, not a copy. Changes made through that reference
     * therefore change what getItemCount and the bind methods read. The same list is also handed
     * to each capacity and indicator view through setIndicatorData.
     */
    private var dataList: MutableList<Variant.Map> = indicatorDataList
    /**
     * This is the receiver for pay-button clicks. It is null until setDashboardView runs and
     * becomes null again after any onViewRecycled; while it is null, the ?. call skips onClickBuy.
     */
    private var dashboardView: ValvaZaView? = null
    /**
     * Views are added here on every bind and are never removed. A row bound twice therefore
     * appears twice and is refreshed twice by refreshMeetingData.
     */
    private val capacityViews: ArrayList<ValvaZaCapacityView> = ArrayList()
    /**
     * Indicator views are collected the same way as capacity views and walked by
     * refreshMeetingData.
     */
    private val indicatorViews: ArrayList<ValvaZaIndicatorView> = ArrayList()
    /**
     * Holds the last popover built by showTips. bindCurIndicatorMap reads it to decide whether an
     * open value tip must be closed.
     */
    private var tipPopover:WMPopovers? = null
    // 顶部文字的Tips是否被点击
    private var titleTipsClicked = false
    // 上一次点击Tips是哪个位置(position)
    private var tipPosition = -1

    /**
     * Each call builds a new top-anchored WMPopovers with the given text, shows it at the view and
     * overwrites tipPopover. Later dismiss checks therefore see only the most recently opened tip.
     */
    private fun showTips(context: Context, text: String, view: View) {
        tipPopover = WMPopovers(context, Gravity.TOP, true, true)

        tipPopover?.setAutoDismissDelay(0L)
        tipPopover?.setPopupText(text)
        tipPopover?.show(view)
    }

    /**
     * Binds a view_type 2 row. The row's base fields are written first. bindCurCapacityMap then
     * applies "cur_capacity_map" over them, so any key present in both maps ends with the nested
     * value.
     */
    private fun bindCapacityItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Gives the item view its position, this adapter and the whole list, then records the view
        // for refreshMeetingData. This happens again on every rebind of the row.
        if (holder.itemView is ValvaZaCapacityView) {
            (holder.itemView as ValvaZaCapacityView).setIndicatorData(position, this, dataList)
            capacityViews.add(holder.itemView as ValvaZaCapacityView)
        }
        if (holder is CapacityItemViewHolder) {
            capacityMap@ with(data) {
                val indicatorIconColor =
                    data.getString("MeetingCapacityCapacityValueFields_kStringIndicatorIconColor")
                // An empty colour string leaves the icon's current filter in place; it does not
                // clear it.
                if (indicatorIconColor.isNotEmpty()) {
                    holder.stateIcon.setColorFilter(indicatorIconColor.toColorOrDefault())
                }

                val indicatorName =
                    data.getString("MeetingCapacityCapacityValueFields_kStringIndicatorName")
                val indicatorTextColor =
                    data.getString("MeetingCapacityCapacityValueFields_kStringIndicatorTextColor")
                val indicatorDesc =
                    data.getString("MeetingCapacityCapacityValueFields_kStringIndicatorDesc")

                // Without a description, the name moves into descText and titleText is hidden. For
                // example, a name with an empty description shows the name alone in descText,
                // tinted with indicatorTextColor. When both are present, the name goes to
                // titleText and the description to descText.
                if (indicatorDesc.isEmpty()) {
                    holder.titleText.setVisible(false)
                    holder.descText.setVisible(true)
                    holder.descText.text = indicatorName
                    if (indicatorTextColor.isNotEmpty()) {
                        holder.descText.setTextColor(indicatorTextColor.toColorOrDefault())
                    }
                } else {
                    holder.titleText.setVisible(true)
                    holder.titleText.text = indicatorName
                    if (indicatorTextColor.isNotEmpty()) {
                        holder.titleText.setTextColor(indicatorTextColor.toColorOrDefault())
                    }
                    holder.descText.setVisible(true)
                    // The description's colour is not set here; it keeps the layout colour or
                    // whatever an earlier bind left.
                    holder.descText.text = indicatorDesc.toString()
                }
                val curTips = data.getString("MeetingCapacityCapacityValueFields_kStringIndicatorTips")

                // The hint icon is visible only when the tip text is non-empty, but the click
                // listener below is attached in both cases.
                val visible = curTips.isNotEmpty()
                holder.hintIcon.setVisible(visible)
                // A click shows the tip, records this row in tipPosition and lets the capacity
                // view react. titleTipsClicked is left unchanged here.
                holder.hintIcon.setOnThrottleClickListener({
                    showTips(holder.hintIcon.context, curTips, holder.hintIcon)
                    tipPosition = position
                    (holder.itemView as ValvaZaCapacityView).handleTipClick()

                }, 1000)
                // Guide text and current value are written only when their keys exist. Otherwise
                // these views keep their previous text.
                if (data.has("MeetingCapacityCurCapacityValueFields_kStringCurValueGuide")) {
                    val curValueGuide =
                        data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueGuide")
                    val curValueGuideColor =
                        data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueGuideColor")

                    holder.guideContentText.text = curValueGuide
                    if (curValueGuideColor.isNotEmpty()) {
                        holder.guideContentText.setTextColor(curValueGuideColor.toColorOrDefault())
                    }
                }

                if (data.has("MeetingCapacityCurCapacityValueFields_kStringCurValue")) {
                    val curValue =
                        data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValue")
                    val curValueColor =
                        data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueColor")
                    holder.curValueText.text = curValue
                    if (curValueColor.isNotEmpty()) {
                        holder.curValueText.setTextColor(curValueColor.toColorOrDefault())
                    }
                }

                // A missing divider flag hides the slash. When shown, the slash uses the indicator
                // text colour so it matches the name.
                if (data.has("MeetingCapacityCurCapacityValueFields_kBooleanCurDividerVisible")) {
                    val curDividerVisible =
                        data.getBoolean("MeetingCapacityCurCapacityValueFields_kBooleanCurDividerVisible")
                    holder.slashText.setVisible(curDividerVisible)
                    if (indicatorTextColor.isNotEmpty()) {
                        holder.slashText.setTextColor(indicatorTextColor.toColorOrDefault())
                    }
                } else {
                    holder.slashText.setVisible(false)
                }
                // The up-limit text and its colour are applied only when the key is present. An
                // empty colour keeps the current text colour.
                if (data.has("MeetingCapacityCapacityValueFields_kStringUpLimitText")) {
                    val upLimitText =
                        data.getString("MeetingCapacityCapacityValueFields_kStringUpLimitText")
                    val upLimitTextColor =
                        data.getString("MeetingCapacityCapacityValueFields_kStringUpLimitTextColor")

                    holder.upLimitText.text = upLimitText

                    if (upLimitTextColor.isNotEmpty()) {
                        holder.upLimitText.setTextColor(upLimitTextColor.toColorOrDefault())
                    }
                }
                // Button visibility and enabled state come from two separate flags, and the
                // upgrade area is hidden when the visibility key is absent. No click listener is
                // set here; bindCurCapacityMap attaches one when a current map exists.
                if (data.has("MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonVisible")) {
                    val guideVisible =
                        data.getBoolean("MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonVisible")
                    val guideClickable =
                        data.getBoolean("MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonClick")
                    val guideText =
                        data.getString("MeetingCapacityCurCapacityValueFields_kStringGuideButtonText")

                    holder.upgradeContent.setVisible(guideVisible)
                    holder.upgradeContent.isEnabled = guideClickable
                    holder.upgradeText.text = guideText

                } else {
                    holder.upgradeContent.setVisible(false)
                }
                // The upgrade icon is hidden for capacity rows whatever the data says.
                holder.upgradeIcon.setVisible(false)

                // A missing key gives null, which bindCurCapacityMap treats as nothing to apply.
                // The base values above then stay in place, including the guide button state.
                val curCapacityDataMap = if (data.has("cur_capacity_map")) data.getMap("cur_capacity_map") else null

                bindCurCapacityMap(curCapacityDataMap, holder)
            }

        }
    }

    /**
     * Views of the capacity layout, each looked up once by id when the holder is created.
     */
    inner class CapacityItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stateIcon: ImageView = itemView.findViewById(R.id.capacityState)
        val titleText: TextView = itemView.findViewById(R.id.capacityTitle)
        val descText: TextView = itemView.findViewById(R.id.capacityDesc)
        val hintIcon: ImageView = itemView.findViewById(R.id.capacityHint)

        val guideContentText: TextView = itemView.findViewById(R.id.capacityGuideContent)
        val curValueText: TextView = itemView.findViewById(R.id.capacityCurValue)
        val slashText: TextView = itemView.findViewById(R.id.capacitySlash)
        val upLimitText: TextView = itemView.findViewById(R.id.capacityUpLimitValue)
        val upgradeContent: ConstraintLayout = itemView.findViewById(R.id.capacityUpgradeContent)
        val upgradeIcon: ImageView = itemView.findViewById(R.id.capacityUpgradeIcon)
        val upgradeText: TextView = itemView.findViewById(R.id.capacityUpgradeText)
    }

    /**
     * onBindViewHolder sends only view_type 3 rows here, so the equality check passes and the
     * divider is shown.
     */
    private fun bindDividerItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is DashDividerViewHolder) {
            holder.divider.setVisible(data.getInt("view_type") == INDICATOR_TYPE_DIVIDER)
        }
    }

    /**
     * Holds the single dashed divider view of the divider layout.
     */
    inner class DashDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.valvaZaDashDivider)
    }

    /**
     * Applies the current-capacity overrides. Unlike the base bind, most keys here are read
     * without a has check. The guide-button keys fall back to false, false, "" and status 1 when
     * absent, so a map present without guide keys hides and disables the upgrade area.
     */
    private fun bindCurCapacityMap(data: Variant.Map?, holder: CapacityItemViewHolder) {
        if (data != null) {
            capacityMap@ with(data) {
                val indicatorIconColor =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringIndicatorIconColor")
                if (indicatorIconColor.isNotEmpty()) {
                    holder.stateIcon.setColorFilter(indicatorIconColor.toColorOrDefault())
                }

                val indicatorTextColor =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringIndicatorTextColor")
                // Only the title colour changes here; the title text stays as bindCapacityItem set
                // it.
                if (indicatorTextColor.isNotEmpty()) {
                    holder.titleText.setTextColor(indicatorTextColor.toColorOrDefault())
                }

                val curValueGuide =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueGuide")
                val curValueGuideColor =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueGuideColor")
                holder.guideContentText.text = curValueGuide
                if (curValueGuideColor.isNotEmpty()) {
                    holder.guideContentText.setTextColor(curValueGuideColor.toColorOrDefault())
                }

                val curValue =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValue")
                val curValueColor =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringCurValueColor")
                // Current value and guide text are always overwritten here, unlike the key-guarded
                // writes in bindCapacityItem.
                holder.curValueText.text = curValue
                if (curValueColor.isNotEmpty()) {
                    holder.curValueText.setTextColor(curValueColor.toColorOrDefault())
                }

                val curCurDividerVisible =
                    data.getBoolean("MeetingCapacityCurCapacityValueFields_kBooleanCurDividerVisible")
                holder.slashText.setVisible(curCurDividerVisible)
                if (indicatorTextColor.isNotEmpty()) {
                    holder.slashText.setTextColor(indicatorTextColor.toColorOrDefault())
                }
                val upLimitText =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringUpLimitText")
                val upLimitTextColor =
                    data.getString("MeetingCapacityCurCapacityValueFields_kStringUpLimitTextColor")
                // This second visibility call replaces the one driven by the divider flag above.
                // The slash therefore shows exactly when the up-limit text is non-empty: a text of
                // "300" shows it, and "" hides it.
                holder.slashText.setVisible(upLimitText.isNotEmpty())
                holder.upLimitText.text = upLimitText
                if (upLimitTextColor.isNotEmpty()) {
                    holder.upLimitText.setTextColor(upLimitTextColor.toColorOrDefault())
                }
                val guideVisible =
                    if (data.has("MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonVisible")) data.getBoolean(
                        "MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonVisible"
                    ) else false
                val guideClickable =
                    if (data.has("MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonClick")) data.getBoolean(
                        "MeetingCapacityCurCapacityValueFields_kBooleanGuideButtonClick"
                    ) else false
                val guideText =
                    if (data.has("MeetingCapacityCurCapacityValueFields_kStringGuideButtonText")) data.getString(
                        "MeetingCapacityCurCapacityValueFields_kStringGuideButtonText"
                    ) else ""
                // Both status values default to 1 when their keys are missing. That default gives
                // full opacity and the normal background, unless a custom text colour applies.
                val guideStatus =
                    if (data.has("MeetingCapacityCurCapacityValueFields_kIntegerGuideStatus")) data.getInt(
                        "MeetingCapacityCurCapacityValueFields_kIntegerGuideStatus"
                    ) else 1
                val grayedStatus =
                    if (data.has("MeetingCapacityCurCapacityValueFields_kIntegerButtonGrayedStatus")) data.getInt(
                        "MeetingCapacityCurCapacityValueFields_kIntegerButtonGrayedStatus"
                    ) else 1

                // Grayed status 0 dims the whole button to 30% opacity. Any other value, including
                // the default 1, keeps it opaque. Whether the button can be clicked depends on
                // guideClickable, not on this value.
                if (grayedStatus == 0) {
                    holder.upgradeContent.alpha = 0.3f
                } else {
                    holder.upgradeContent.alpha = 1.0f
                }
                // This background is always replaced below, because every branch of the following
                // if/else sets the background again together with the text colour.
                if (guideStatus == 3) {
                    holder.upgradeContent.background = ResourcesCompat.getDrawable(holder.upgradeContent.resources, R.drawable.wm_meeting_dashboard_upgrade_btn_bg_gray, null)
                } else {
                    holder.upgradeContent.background = ResourcesCompat.getDrawable(holder.upgradeContent.resources, R.drawable.wm_meeting_dashboard_upgrade_btn_bg, null)
                }
                holder.upgradeIcon.setVisible(false)
                // Visibility, enabled state and text come straight from the defaults computed
                // above, so missing keys give a hidden, disabled, empty button.
                holder.upgradeContent.setVisible(guideVisible)
                holder.upgradeContent.isEnabled = guideClickable
                holder.upgradeText.text = guideText
                val buttonTextColor = if(data.has("MeetingCapacityCurCapacityValueFields_kStringGuideButtonTextColor")) data.getString("MeetingCapacityCurCapacityValueFields_kStringGuideButtonTextColor") else ""
                val hasButtonColor = buttonTextColor.isNotEmpty()
                // A custom text colour applies only when it is non-empty, passes
                // ColorUtil.isValidColor and the status is not 3; it also brings the gold
                // background. The same valid colour with status 3 falls to the gray branch with a
                // fixed text colour.
                if(hasButtonColor && ColorUtil.isValidColor(buttonTextColor) && guideStatus != 3) {
                    holder.upgradeText.setTextColor(ColorUtil.toColorInt(buttonTextColor, holder.upgradeText.context))
                    holder.upgradeContent.background = ResourcesCompat.getDrawable(holder.upgradeContent.context.resources, R.drawable.wm_meeting_dashboard_upgrade_btn_bg_gold, null)
                } else {
                    if (guideStatus == 3) {
                        holder.upgradeText.setTextColor(Color.parseColor("#3673C8"))
                        holder.upgradeContent.background = ResourcesCompat.getDrawable(holder.upgradeContent.resources, R.drawable.wm_meeting_dashboard_upgrade_btn_bg_gray, null)
                    } else {
                        // Default look: the septenary text colour from the util module with the
                        // normal button background.
                        holder.upgradeText.setTextColor(ContextCompat.getColor(holder.upgradeText.context, UtilR.color.wm_color_text_septenary))
                        holder.upgradeContent.background = ResourcesCompat.getDrawable(holder.upgradeContent.context.resources, R.drawable.wm_meeting_dashboard_upgrade_btn_bg, null)
                    }
                }

                // The listener is attached only when clickable; otherwise any earlier listener is
                // removed, and the row is also disabled through isEnabled.
                if (guideClickable) {
                    // The click goes to the item view's onClickGuideButton, and the cast expects
                    // capacity rows to inflate a ValvaZaCapacityView.
                    holder.upgradeText.setOnThrottleClickListener({
                        (holder.itemView as ValvaZaCapacityView).onClickGuideButton()
                    }, 1000)
                } else {
                    holder.upgradeText.setOnClickListener(null)
                }

            }
        }
    }

    /**
     * Applies "cur_indicator_map" over the fields bindIndicatorItem already wrote; a null map
     * changes nothing. The tip state written here (tipPosition and titleTipsClicked) is shared
     * with the capacity and base indicator listeners.
     */
    private fun bindCurIndicatorMap(position: Int, data: Variant.Map?, holder: IndicatorItemViewHolder) {
        val curIndicatorMap = data

        curIndicatorMapLabeled@ with(curIndicatorMap) {
            if (curIndicatorMap != null) {
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringSubtitleForMobile")) {
                    val subtitleTips =
                        curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringSubtitleForMobile")

                    // An empty or missing subtitle leaves descText hidden, as bindIndicatorItem
                    // left it.
                    if (subtitleTips.isNotEmpty()) {
                        holder.descText.setVisible(true)
                        holder.descText.text = subtitleTips
                    }
                }

                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTips")) {
                    val tipsTitle =
                        curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTips")
                    // A non-empty value-tips title replaces the title hint listener set in
                    // bindIndicatorItem. The title icon then shows this text instead of the base
                    // title tips.
                    if (tipsTitle.isNotEmpty()) {
                        holder.titleHintIcon.setVisible(true)

                        holder.titleHintIcon.setOnThrottleClickListener({
                            showTips(holder.titleHintIcon.context, tipsTitle, holder.titleHintIcon)
                            tipPosition = position
                            titleTipsClicked = true

                            (holder.itemView as ValvaZaIndicatorView).handleTipClick()

                        }, 1000)
                    }
                }

                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kIntegerCurValueTipsLevel")) {
                    val curValueTipsLevel =
                        curIndicatorMap.getInt("MeetingIndicatorCurIndicatorValueFields_kIntegerCurValueTipsLevel")
                    // A positive level swaps the hints: the value hint shows and the title hint
                    // hides. A level of zero or less hides only the value hint and leaves the
                    // title hint as set earlier.
                    if (curValueTipsLevel > 0) {
                        holder.valueHintIcon.setVisible(true)
                        holder.titleHintIcon.setVisible(false)
                    } else {
                        holder.valueHintIcon.setVisible(false)
                    }
                    // When a rebind drops the level to 0 or below for the row that owns an open
                    // value tip, the tip is closed. Title tips are exempt through
                    // titleTipsClicked. That flag is set by a title tip and cleared when a value
                    // tip is opened.
                    if (tipPopover != null) {
                        // Example: a value tip opened on row 3 sets tipPosition to 3 and
                        // titleTipsClicked to false. A later rebind of row 3 with level 0 closes
                        // that tip. A rebind of row 5, or a title tip opened on row 3, leaves it
                        // open.
                        if (tipPopover?.isShowing() == true && curValueTipsLevel <= 0 && tipPosition == position && !titleTipsClicked) {
                            tipPopover?.dismiss()
                        }
                    }
                }

                // A missing key gives an empty tip. The value hint listener is attached anyway,
                // and the icon's visibility depends only on the level above.
                val curTips = if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTipsForMobile")) curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTipsForMobile") else ""

                // Opening a value tip clears titleTipsClicked, which makes this tip eligible for
                // the close check above on the next rebind of the same row.
                holder.valueHintIcon.setOnThrottleClickListener({
                    showTips(holder.valueHintIcon.context, curTips, holder.valueHintIcon)
                    tipPosition = position
                    titleTipsClicked = false
                    (holder.itemView as ValvaZaIndicatorView).handleTipClick()
                }, 1000)

                // An absent or empty colour clears the filter, so a rebind does not keep a tint
                // from earlier data.
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTipsColor")) {
                    val curValueTipsColor =
                        curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringCurValueTipsColor")

                    if (curValueTipsColor.isNotEmpty()) {
                        holder.valueHintIcon.setColorFilter(curValueTipsColor.toColorOrDefault())
                    } else {
                        holder.valueHintIcon.clearColorFilter()
                    }

                } else {
                    holder.valueHintIcon.clearColorFilter()
                }


                // Current value, slash visibility and limit value are each written only when their
                // key is present.
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringCurValue")) holder.curValueText.text =
                    curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringCurValue")

                // When the divider key is missing, the slash keeps whatever visibility the layout
                // or an earlier bind gave it.
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kBooleanCurDividerVisible")) holder.slashText.setVisible(
                    curIndicatorMap.getBoolean("MeetingIndicatorCurIndicatorValueFields_kBooleanCurDividerVisible")
                )

                // The current-value colour is always set, with the primary text colour resource
                // passed as the default.
                holder.curValueText.setTextColor(
                    curIndicatorMap.resolveColorWithDefault(
                        holder.curValueText.context,
                        "MeetingIndicatorCurIndicatorValueFields_kStringCurDisplayColor",
                        UtilR.color.wm_color_text_primary
                    )
                )
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringLimitValue")) holder.limitValueText.text =
                    curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringLimitValue")

                // The pay button text is read whenever the show flag key exists, even when the
                // flag is false and the button is hidden.
                if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kBooleanShowPayButton")) {

                    val showPayButton =
                        curIndicatorMap.getBoolean("MeetingIndicatorCurIndicatorValueFields_kBooleanShowPayButton")
                    holder.upgradeAction.setVisible(showPayButton)
                    holder.upgradeAction.text = curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringPayButtonText")
                    val payTextColor = if (curIndicatorMap.has("MeetingIndicatorCurIndicatorValueFields_kStringPayButtonTextColor"))
                        curIndicatorMap.getString("MeetingIndicatorCurIndicatorValueFields_kStringPayButtonTextColor") else ""
                    // A custom text colour is used only when it is non-empty and valid. Otherwise
                    // the septenary colour and the normal background are applied, so a gold
                    // background from an earlier bind does not carry over.
                    if (payTextColor.isNotEmpty() && ColorUtil.isValidColor(payTextColor)) {
                        holder.upgradeAction.setTextColor(ColorUtil.toColorInt(payTextColor, holder.upgradeAction.context))
                        // 使用字体特定颜色，一定需要增购单词背景图为普通金色
                        holder.upgradeAction.background = ResourcesCompat.getDrawable(
                            holder.upgradeAction.context.resources,
                            R.drawable.wm_meeting_dashboard_upgrade_btn_bg_gold,
                            null
                        )
                    } else {
                        holder.upgradeAction.setTextColor(
                            ContextCompat.getColor(
                                holder.upgradeAction.context,
                                UtilR.color.wm_color_text_septenary
                            )
                        )
                        holder.upgradeAction.background = ResourcesCompat.getDrawable(
                            holder.upgradeAction.context.resources,
                            R.drawable.wm_meeting_dashboard_upgrade_btn_bg,
                            null
                        )
                    }
                    // Clicks go to the item view's onClickPayGuideButton, not to dashboardView.
                    holder.upgradeAction.setOnThrottleClickListener({
                        (holder.itemView as ValvaZaIndicatorView).onClickPayGuideButton()
                    }, 1000)
                }
            }
        }
    }

    /**
     * Binds a view_type 1 row. Position 0 gets a 2dp bottom margin on the title and icon and a
     * 29dp row height. Every other position gets zero margins and a 32dp height.
     */
    private fun bindGroupTitleItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is GroupTitleViewHolder) {
            holder.groupTitle.text = data.getString("group_title")
            // The casts require both views to sit directly in a LinearLayout in the group title
            // layout.
            if (position == 0) {
                (holder.groupTitle.layoutParams as LinearLayout.LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    DimenUtil.dpToPx(2F)
                )
                // Setting the same params object again makes the view request a layout pass, so
                // the changed margins take effect.
                holder.groupTitle.layoutParams = holder.groupTitle.layoutParams

                (holder.groupIcon.layoutParams as LinearLayout.LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    DimenUtil.dpToPx(2F)
                )
                holder.groupIcon.layoutParams = holder.groupIcon.layoutParams
            } else {
                (holder.groupTitle.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                holder.groupTitle.layoutParams = holder.groupTitle.layoutParams

                (holder.groupIcon.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                holder.groupIcon.layoutParams = holder.groupIcon.layoutParams
            }
        }

        // The height is set on the row itself for whatever holder is passed in, outside the
        // GroupTitleViewHolder check.
        val lp = holder.itemView.layoutParams
        if (position == 0) {
            lp.height = DimenUtil.dpToPx(29.0F)
        } else {
            lp.height = DimenUtil.dpToPx(32.0F)
        }
        holder.itemView.layoutParams = lp
    }

    /**
     * Binds a view_type 4 row. The holder is cast without a check, relying on onCreateViewHolder
     * pairing type 4 with IndicatorItemViewHolder. Base fields are written first, then
     * bindCurIndicatorMap applies the current values on top.
     */
    private fun bindIndicatorItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]

        val indicatorHolder = holder as IndicatorItemViewHolder
        // Registers the indicator view with its position, this adapter and the list, and records
        // it for refreshMeetingData on every bind.
        if (holder.itemView is ValvaZaIndicatorView) {
            (holder.itemView as ValvaZaIndicatorView).setIndicatorData(position, this, dataList)
            indicatorViews.add(holder.itemView as ValvaZaIndicatorView)
        }
        // indicator icon

        GlideImageLoader.loadImage(
            indicatorHolder.iconView.context,
            data.getString(
                "ValvaZaMeetingIndicatorFields_kStringIndicatorInfoIconUrl"
            ),
            ImageViewTarget(indicatorHolder.iconView, 0)
        )

        // indicator title and titleTips
        indicatorHolder.titleText.text =
            data.getString("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoTitle")

        // Despite its name, this holds the title tip text, which is empty when the key is missing;
        // the icon is shown only for non-empty text.
        val hintVisible =
            if (data.has("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoTitleTips"))
                data.getString("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoTitleTips")
            else ""

        // descText starts hidden; only a non-empty subtitle in the current map shows it again.
        indicatorHolder.descText.setVisible(false)
        indicatorHolder.titleHintIcon.setVisible(hintVisible.isNotEmpty())
        // A title tip click sets titleTipsClicked, so an open title tip survives the value-tip
        // close check in bindCurIndicatorMap.
        holder.titleHintIcon.setOnThrottleClickListener({
            showTips(holder.titleHintIcon.context, hintVisible, holder.titleHintIcon)
            tipPosition = position
            titleTipsClicked = true
            (holder.itemView as ValvaZaIndicatorView).handleTipClick()
        }, 1000)

        indicatorHolder.limitValueText.text =
            data.getString("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoLimitValue")
        // The limit colour falls back to the primary text colour resource, the same default used
        // for the current value.
        indicatorHolder.limitValueText.setTextColor(
            data.resolveColorWithDefault(
                indicatorHolder.limitValueText.context,
                "ValvaZaMeetingIndicatorFields_kStringIndicatorInfoLimitDisplayColor",
                UtilR.color.wm_color_text_primary
            )
        )

        // A missing flag hides the upgrade arrow.
        val upgradeVisible =
            if (data.has("ValvaZaMeetingIndicatorFields_kBooleanIndicatorInfoShowUpgrade"))
                data.getBoolean("ValvaZaMeetingIndicatorFields_kBooleanIndicatorInfoShowUpgrade")
            else false
        indicatorHolder.upgradeArrow.setVisible(upgradeVisible)

        // An absent or empty tint clears the arrow's filter, so no colour is kept from an earlier
        // bind.
        if (data.has("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoUpgradeIconColor")) {
            val upgradeIconColor =
                data.getString("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoUpgradeIconColor")
            if (upgradeIconColor.isNotEmpty()) {
                indicatorHolder.upgradeArrow.setColorFilter(upgradeIconColor.toColorOrDefault())
            } else {
                indicatorHolder.upgradeArrow.clearColorFilter()
            }
        } else {
            indicatorHolder.upgradeArrow.clearColorFilter()
        }

        // The nested map is passed on as read; bindCurIndicatorMap does nothing when it is null.
        val curIndicatorMapDataMap = data.getMap("cur_indicator_map")

        bindCurIndicatorMap(position, curIndicatorMapDataMap, indicatorHolder)

        // divider
        indicatorHolder.divider.setVisible(false)
    }

    /**
     * Views of the indicator layout, looked up once when the holder is created.
     */
    inner class IndicatorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.valvaZaIndicatorItemIcon)
        val titleText: TextView = itemView.findViewById(R.id.valvaZaIndicatorItemTitle)
        val titleHintIcon: ImageView =
            itemView.findViewById(R.id.valvaZaIndicatorItemTitleHint)
        val descText: TextView = itemView.findViewById(R.id.valvaZaIndicatorItemDesc)
        val valueHintIcon: ImageView =
            itemView.findViewById(R.id.valvaZaIndicatorItemValueHint)
        val curValueText: TextView = itemView.findViewById(R.id.valvaZaIndicatorItemCurValue)
        val slashText: TextView = itemView.findViewById(R.id.valvaZaIndicatorItemSlash)
        val limitValueText: TextView =
            itemView.findViewById(R.id.valvaZaIndicatorItemLimitValue)
        val upgradeArrow: ImageView =
            itemView.findViewById(R.id.valvaZaIndicatorItemUpgradeArrow)
        val upgradeAction: TextView =
            itemView.findViewById(R.id.valvaZaIndicatorItemUpgradeAction)
        val divider: View = itemView.findViewById(R.id.valvaZaIndicatorDivider)
    }

    /**
     * Applies "update_pay_guide" over the upgrade banner. Fields present here replace those from
     * bindUpgradeItem, including the pay URL and in-app flag captured by the click listener. A
     * null map leaves the base bind unchanged.
     */
    private fun bindPayGuideMap(data: Variant.Map?, holder: UpgradeItemViewHolder) {
        if (data != null) {
            if (data.has("ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl")
                && data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl")
                    .isNotEmpty()
            ) {
                // The icon is shown only for a present, non-empty URL, and the image is loaded
                // into it through GlideImageLoader.
                holder.upgradeIcon.setVisible(true)
                GlideImageLoader.loadImage(
                    holder.upgradeIcon.context,
                    data.getString(
                        "ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl"
                    ),
                    ImageViewTarget(holder.upgradeIcon, 0)
                )
            } else {
                holder.upgradeIcon.setVisible(false)
            }
            if (data.has("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")) {
                val title =
                    data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")
                // The title is hidden when empty but still assigned, so a later non-empty value
                // only needs to make it visible again.
                holder.upgradeTitle.setVisible(title.isNotEmpty())
                holder.upgradeTitle.text = title
            }
            // The text colour changes only for a non-empty value; otherwise the title keeps its
            // current colour.
            if (data.has("ValvaZaPayGuideFields_kStringPayGuideInfoTextColor")) {
                val textColor = data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTextColor")
                if (textColor.isNotEmpty()) {
                    holder.upgradeTitle.setTextColor(textColor.toColorOrDefault())
                }
            }
            // When the button is shown, its listener captures this map's URL and in-app flag and
            // replaces the listener from bindUpgradeItem.
            if (data.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoShowPayButton")) {
                holder.upgradeAction.setVisible(true)
                holder.upgradeArrow.setVisible(true)
                holder.upgradeAction.text =
                    data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonText")
                val payUrl = data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayUrl")
                val openInApp = data.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoOpenInApp")
                holder.upgradeAction.setOnThrottleClickListener({
                    dashboardView?.onClickBuy(payUrl, openInApp, -1)
                }, 1000)
            } else {
                // Hiding the button also hides the arrow; the earlier listener stays attached but
                // cannot be reached while the button is hidden.
                holder.upgradeAction.setVisible(false)
                holder.upgradeArrow.setVisible(false)
            }
        }
    }

    inner class UpgradeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val upgradeIcon: ImageView = itemView.findViewById(R.id.valvaZaUpgradeIcon)
        val upgradeTitle: TextView = itemView.findViewById(R.id.valvaZaUpgradeTitle)
        val upgradeAction: TextView = itemView.findViewById(R.id.valvaZaUpgradeAction)
        val upgradeArrow: ImageView = itemView.findViewById(R.id.valvaZaUpgradeArrow)
    }

    /**
     * Binds a view_type 0 row from the row's own pay-guide fields, then lets bindPayGuideMap
     * override them from "update_pay_guide" when that key exists.
     */
    private fun bindUpgradeItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is UpgradeItemViewHolder) {
            val title = data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")
            holder.upgradeTitle.setVisible(title.isNotEmpty())
            holder.upgradeTitle.text = title

            if (data.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoShowPayButton")) {
                holder.upgradeAction.setVisible(true)
                holder.upgradeArrow.setVisible(true)
                holder.upgradeAction.text =
                    data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonText")
                val payUrl = data.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayUrl")
                val openInApp = data.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoOpenInApp")
                // A click forwards the URL and in-app flag captured at bind time to onClickBuy on
                // dashboardView. Nothing happens while dashboardView is null.
                holder.upgradeAction.setOnThrottleClickListener({
                    dashboardView?.onClickBuy(payUrl, openInApp, -1)
                }, 1000)
            } else {
                holder.upgradeAction.setVisible(false)
                holder.upgradeArrow.setVisible(false)
            }
            // When the key is absent, null is passed and the base bind above stays as the final
            // state.
            val payGuideDataMap =
                if (data.has("update_pay_guide")) data.getMap("update_pay_guide") else null
            bindPayGuideMap(payGuideDataMap, holder)
        }

    }

    override fun getItemCount(): Int {
        // One RecyclerView item per map in the shared list, including title, divider and upgrade
        // rows.
        return dataList.size
    }

    /**
     * Reads the row's "view_type". The value must be one of the companion constants, or
     * onCreateViewHolder and onBindViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].getInt("view_type")
    }

    /**
     * Dispatch uses the same view type that chose the holder, so each bind method receives the
     * holder class it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            INDICATOR_TYPE_UPGRADE -> {
                bindUpgradeItem(holder, position)
            }
            GROUP_TYPE_TITLE -> {
                bindGroupTitleItem(holder, position)
            }
            INDICATOR_TYPE_Item -> {
                bindIndicatorItem(holder, position)
            }
            INDICATOR_TYPE_DIVIDER -> {
                bindDividerItem(holder, position)
            }
            INDICATOR_TYPE_Capacity -> {
                bindCapacityItem(holder, position)
            }
            else -> {
                // A row whose view type has no binder stops binding with a RuntimeException.
                throw RuntimeException("Undefine View Type")
            }
        }
    }

    inner class GroupTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupTitle: TextView = itemView.findViewById(R.id.valvaZaGroupTitle)
        val groupIcon: View = itemView.findViewById(R.id.valvaZaGroupIcon)
    }


    /**
     * Inflates one layout per view type, attached to nothing yet (false) so that RecyclerView adds
     * it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            GROUP_TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_meeting_dashboard_group_title_item_view, parent, false)
                return GroupTitleViewHolder(view).also {
                    // Marking each holder non-recyclable keeps RecyclerView from reusing this
                    // row's views and listeners for another row.
                    it.setIsRecyclable(false)
                }
            }
            INDICATOR_TYPE_Item -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_meeting_dashboard_indicator_item_view, parent, false)
                return IndicatorItemViewHolder(view).also {
                    it.setIsRecyclable(false)
                }
            }
            INDICATOR_TYPE_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_meeting_dashboard_dash_divider_item_view, parent, false)
                return DashDividerViewHolder(view).also {
                    it.setIsRecyclable(false)
                }
            }
            INDICATOR_TYPE_UPGRADE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_meeting_dashboard_upgrade_item_view, parent, false)
                return UpgradeItemViewHolder(view).also {
                    it.setIsRecyclable(false)
                }
            }
            INDICATOR_TYPE_Capacity -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_meeting_dashboard_capacity_item_view, parent, false)
                return CapacityItemViewHolder(view).also {
                    it.setIsRecyclable(false)
                }
            }
            else -> {
                // The same unknown-type rule as in onBindViewHolder, enforced at creation time.
                throw RuntimeException("Undefine View Type")
            }
        }
    }

    /**
     * Any recycled holder clears dashboardView, so pay buttons stop forwarding clicks until
     * setDashboardView runs again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        dashboardView = null
        super.onViewRecycled(holder)
    }

    /**
     * Asks every capacity view and every indicator view gathered during binding to reload its
     * data. Rows that have not been bound yet are not reached.
     */
    fun refreshMeetingData() {
        capacityViews.forEach { it.setMeetingCapacity() }
        indicatorViews.forEach { it.setMeetingIndicator() }

    }

    /**
     * Stores the view that pay-button clicks are forwarded to; onViewRecycled can clear it again.
     */
    fun setDashboardView(viewModel: ValvaZaView) {
        dashboardView = viewModel
    }
}
