/*
 * Builds the two rows of share targets for a meeting invite sheet as lists of MenuItemStyle
 * entries. createItems produces the base rows. The first comes from the WeChat, Wework and QQ SDK
 * install checks plus caller flags, and the second from the copy-invite entry and an optional
 * phone invite. fillItems must run afterwards on that same array, because it casts each row back
 * to MutableList and edits it in place: contacts, MRA and More go into the first row, and poster,
 * QR code, calendar, email and message entries go into the second. No state is kept between calls
 * apart from the lists passed from one to the other.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.pm.ResolveInfo
import app.style.MenuItemStyle
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk

/**
 *  排序
 *  第一行：通讯录，微信，微信朋友圈，企业微信，QQ，小红书，新浪微博，邮箱大师，MRA，更多
 *  第二行：电话邀请，复制会议邀请，海报，二维码，添加日历，发送邮件，发送短信
 */
class InviteShareListProvider {

    /**
     * Edits the first row in place. Contacts is inserted at the front, while MRA and then More are
     * appended, so More ends up after every entry present when this runs. Example: a row of
     * [WeChat, QQ] with all three flags set becomes [Contacts, WeChat, QQ, MRA, More].
     */
    private fun addFirstRowItems(hasContacts: Boolean, listFirst: MutableList<MenuItemStyle>, context: Context, hasMra: Boolean, hasMore: Boolean) {
        if (hasContacts) {
            listFirst.add(
                0,
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_contacts),
                    R.drawable.action_icon_contacts_default,
                    true,
                    9
                )
            )
        }
        if (hasMra) {
            listFirst.add(
                listFirst.size,
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_mra),
                    R.drawable.action_icon_mra_default,
                    true, 8
                )
            )
        }
        if (hasMore) {
            listFirst.add(
                listFirst.size,
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_more),
                    R.drawable.share_icon_more,
                    true,
                    6
                )
            )
        }
    }

    /**
     * Appends to the second row in this order: poster, QR code, calendar, email, message.
     * Calendar, email and message all need showMoreAction, and email and message are added only
     * when hasMore is false. Each app-backed entry uses just the first resolved app and is skipped
     * when its query returns nothing.
     */
    private fun addSecondRowItems(
        context: Context,
        showMoreAction: Boolean,
        listSecond: MutableList<MenuItemStyle>,
        emailList: List<ResolveInfo>,
        hasCalendarApp: Boolean,
        hasQrCode: Boolean,
        hasPoster: Boolean,
        newUserPosterRedDot: Boolean,
        hasMore: Boolean
    ) {
        // newUserPosterRedDot is forwarded to createFlaggedItem, the only call to that factory in
        // this file, so the poster is the only entry that can carry this flag.
        if (hasPoster) {
            listSecond.add(
                CommonUtil.createFlaggedItem(
                    context.getString(R.string.invite_member_second_row_poster_title),
                    R.drawable.action_icon_poster_new,
                    true,
                    newUserPosterRedDot,
                    29
                )
            )
        }
        if (hasQrCode) {
            listSecond.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_to_meeting_by_qr),
                    R.drawable.action_icon_meeting_qr_new,
                    true,
                    27
                )
            )
        }
        if (hasCalendarApp && showMoreAction) {
            // The calendar lookup runs only when both flags are true, so no query is made
            // otherwise.
            val list = CalendarAppResolver.queryCalendarApps(context)
            if (list.isNotEmpty()) {
                val shareApp = list[0]
                val item = CommonUtil.resolveToItem(
                    context,
                    shareApp,
                    R.drawable.action_icon_addtocalendar_default_new,
                    true,
                    24
                )
                // The title set by resolveToItem is replaced with the fixed add-to-calendar
                // string, so the label does not depend on which app was resolved first.
                item.title = context.getString(R.string.add_meeting_to_calendar)
                listSecond.add(item)
            }
        }
        // When hasMore is true, the email and message entries are left out of the second row
        // entirely, whatever showMoreAction is.
        if (!hasMore) {
            // emailList is queried once by fillItems and passed in, whereas message apps are
            // queried inside this method on each call.
            if (emailList.isNotEmpty() && showMoreAction) {
                val shareApp = emailList[0]
                val item = CommonUtil.resolveToItem(
                    context,
                    shareApp,
                    R.drawable.action_icon_sendemail_defualt_new,
                    true,
                    25
                )
                // As with the calendar entry, the resolved app's title is overwritten with the
                // fixed email-invite string.
                item.title = context.getString(R.string.invite_member_to_meeting_by_email)
                listSecond.add(item)
            }

            val list = MessageAppResolver.queryMessageApps(context)
            if (list.isNotEmpty() && showMoreAction) {
                val shareApp = list[0]
                val item = CommonUtil.resolveToItem(
                    context,
                    shareApp,
                    R.drawable.action_icon_sendmessages_default_new,
                    true,
                    26
                )
                item.title = context.getString(R.string.invite_member_to_meeting_by_msg)
                listSecond.add(item)
            }
        }
    }

    /**
     * Entries are tried in a fixed order: WeChat, Moments, Wework, QQ, xhs, Weibo and mail master.
     * Each is added only if its SDK reports installed or its flag is set, so the row can come out
     * empty before the fallback below.
     */
    private fun buildFirstRow(
        context: Context,
        hasMoment: Boolean,
        hasXhs: Boolean,
        hasWeibo: Boolean,
        hasMailMaster: Boolean
    ): MutableList<MenuItemStyle> {
        val listFirst = mutableListOf<MenuItemStyle>()
        if (WechatSdk.isWxInstalled()) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_wechat),
                    R.drawable.action_icon_wechat_default,
                    true,
                    3
                )
            )
        }
        // Moments also requires WeChat to be installed, so hasMoment on its own adds nothing.
        if (WechatSdk.isWxInstalled() && hasMoment) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_moment),
                    R.drawable.action_icon_wechat_moment,
                    true,
                    7
                )
            )
        }
        if (WeworkSdk.isWeworkInstalled()) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_wework),
                    R.drawable.action_icon_wechatwork_default,
                    true,
                    4
                )
            )
        }
        if (QQSdk.isQQInstalled()) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_qq),
                    R.drawable.action_icon_qq_default,
                    true,
                    1
                )
            )
        }
        if (hasXhs) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_xhs),
                    R.drawable.action_icon_xhs_default,
                    true,
                    10
                )
            )
        }
        if (hasWeibo) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_weibo),
                    R.drawable.action_icon_weibo_default,
                    true,
                    11
                )
            )
        }
        if (hasMailMaster) {
            listFirst.add(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_first_row_mail_master),
                    R.drawable.action_icon_mailmaster_default,
                    true,
                    12
                )
            )
        }

        // 第一行为空时，将发送邮件和发送短信放到第一行
        if (listFirst.size == 0) {
            // This fallback runs only when none of the seven checks above added anything. Unlike
            // the matching second-row entries, it is not gated by showMoreAction. Example: with no
            // WeChat, Wework or QQ and all flags false, the row becomes [email, message] when both
            // queries find an app, or stays empty if neither does.
            val list = EmailAppResolver.queryEmailActivities(context)
            if (list.isNotEmpty()) {
                val shareApp = list[0]
                val item = CommonUtil.resolveToItem(
                    context,
                    shareApp,
                    R.drawable.action_icon_sendemail_defualt_new,
                    true,
                    25
                )
                item.title = context.getString(R.string.invite_member_to_meeting_by_email)
                listFirst.add(item)
            }
            val listMessage = MessageAppResolver.queryMessageApps(context)
            if (listMessage.isNotEmpty()) {
                val shareApp = listMessage[0]
                val item = CommonUtil.resolveToItem(
                    context,
                    shareApp,
                    R.drawable.action_icon_sendmessages_default_new,
                    true,
                    26
                )
                item.title = context.getString(R.string.invite_member_to_meeting_by_msg)
                listFirst.add(item)
            }
        }

        return listFirst
    }

    /**
     * The second row always starts with exactly one copy entry, and hasLiveInfo only picks its
     * label string. When support is true, the phone-invite entry is put at index 0, giving [phone
     * invite, copy]; otherwise the row is just [copy].
     */
    private fun buildSecondRow(
        context: Context,
        hasLiveInfo: Boolean,
        support: Boolean
    ): MutableList<MenuItemStyle> {
        val listSecond = if (hasLiveInfo) {
            mutableListOf<MenuItemStyle>(
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_second_row_copy_live_info),
                    R.drawable.action_icon_copyinvitation_default_new,
                    enabled = true,
                    22
                )
            )
        } else {
            mutableListOf<MenuItemStyle>(
                CommonUtil.createLabelItem(
                    context.getString(R.string.share_copy_invite),
                    R.drawable.action_icon_copyinvitation_default_new,
                    enabled = true,
                    22
                )
            )
        }
        if (support) {
            listSecond.add(
                0,
                CommonUtil.createLabelItem(
                    context.getString(R.string.invite_member_second_row_phone_invite),
                    R.drawable.action_icon_phoneinvitation_default,
                    true,
                    23
                )
            )
        }
        return listSecond
    }

    /**
     * Returns a two-element array, first row then second. Both elements are the mutable lists
     * built by the helpers, which fillItems depends on when it casts them back.
     */
    fun createItems(
        context: Context,
        support: Boolean,
        hasLiveInfo: Boolean,
        hasMoment: Boolean,
        hasXhs: Boolean,
        hasWeibo: Boolean,
        hasMailMaster: Boolean
    ): Array<List<MenuItemStyle>> {
        val listFirst = buildFirstRow(context, hasMoment, hasXhs, hasWeibo, hasMailMaster)

        val listSecond = buildSecondRow(context, hasLiveInfo, support)

        return arrayOf<List<MenuItemStyle>>(listFirst, listSecond)
    }

    /**
     * The array must come from createItems, or at least hold MutableList rows, because rows are
     * cast and modified in place. The same array instance is returned, not a copy.
     */
    fun fillItems(
        context: Context,
        hasQrCode: Boolean,
        hasMra: Boolean,
        hasContacts: Boolean,
        hasCalendarApp: Boolean,
        showMoreAction: Boolean,
        lists: Array<List<MenuItemStyle>>?,
        hasPoster: Boolean,
        newUserPosterRedDot: Boolean,
        hasMore: Boolean
    ): Array<List<MenuItemStyle>>? {
        // A null or empty array is returned as it is, without any app queries.
        if (lists == null || lists.isEmpty()) {
            return lists
        }
        addFirstRowItems(hasContacts, lists[0] as MutableList<MenuItemStyle>, context, hasMra, hasMore)
        // With a single row, only the first row is filled, and the email query is skipped as well.
        if (lists.size > 1) {
            val emailList = EmailAppResolver.queryEmailActivities(context)
            addSecondRowItems(
                context,
                showMoreAction,
                lists[1] as MutableList<MenuItemStyle>,
                emailList,
                hasCalendarApp,
                hasQrCode,
                hasPoster,
                newUserPosterRedDot,
                hasMore
            )
        }

        return lists
    }
}
