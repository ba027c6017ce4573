/*
 * Bridges a login web page and the login view model for QR scan login. When a view model attaches,
 * the view registers "AccountProfilePlugin" under action 845, and handleCustomAction answers that
 * same action by loading the page URL it carries. Two view-model properties deliver login results.
 * The account-select handler parses a JSON payload into Variant maps and forwards them to the
 * parent QrScanLoginView's view model under one of three handle codes, chosen by is_register,
 * is_corp_user and whether any corp entries exist. The authorize handler forwards its value
 * unchanged, and both assume the direct parent is a QrScanLoginView, since the cast throws
 * otherwise.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.components.webcore.view.registerPlugin
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

@WemeetModule(name = "login")
class QrScanLoginWebView(ctx: Context, attrs: AttributeSet) : InMeetingInnerBrowserView(ctx, attrs) {
    /**
     * Calls super first so the base view finishes attaching, then registers the plugin. Its code
     * 845 must match the case handled in handleCustomAction.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        registerPlugin("AccountProfilePlugin", 845)
    }


    /**
     * Returns true only for 845, after loading the URL read from value.param.url. That nested
     * lookup assumes the map has that shape. Any other action returns whatever the base class
     * decides.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        return when (action) {
            845 -> {
                loadUrl(value.get("param").asMap().get("url").asString())
                true
            }
            else -> super.handleCustomAction(action, value)
        }
    }

    /**
     * Expects a JSON string with a data object. Each field read with a get* call must be present
     * with that type, or JSONObject throws JSONException and nothing is dispatched. Only
     * wechat_nickname uses optString, so it may be absent.
     */
    @VMProperty(name = 130018)
    fun onQrScanLoginAccountSelect(newValue:String){
        // The payload carries auth codes, so only the event itself is logged
        LoggerHolder.log(6, LogTag.DEFAULT.name, "qr scan login account select received", null,
            "QrScanLoginWebView.kt", "onQrScanLoginAccountSelect", 42)
        val json = JSONObject(newValue).getJSONObject("data")
        val isRegister = json.getBoolean("is_register")
        val isCorpUser = json.getBoolean("is_corp_user")
        val authCode = json.getString("auth_code")
        val registerAuthCode = json.getString("register_auth_code")
        val wechatNickname = json.optString("wechat_nickname")
        val personalUid = json.getString("personal_uid")
        // Holds the fields shared by all three outcomes. identify_type is derived:
        // is_corp_user=true gives 2 and false gives 1.
        val dispatch = Variant.newMap().apply {
            set("is_register", isRegister)
            set("is_corp_user", isCorpUser)
            set("register_auth_code", registerAuthCode)
            set("auth_code", authCode)
            set("wechat_nickname", wechatNickname)
            set("personal_uid", personalUid)
            set("identify_type", if (isCorpUser) 2 else 1)
        }
        // Unregistered users skip all corp parsing, so on this path corp_detail and
        // personal_account_detail need not be present.
        if (!isRegister) {
            (parent as QrScanLoginView).getViewModel().handle(970562225, dispatch)
        } else {
            val corpList = Variant.newList()
            val corpList_ = json.getJSONArray("corp_detail")
            val length = corpList_.length()
            // The range is inclusive. An empty corp_detail array gives length 0 and the range
            // 0..-1, which runs no iterations.
            for (index in 0..length - 1) {
                val corpSubjsonObj = corpList_.getJSONObject(index)
                // Each corp entry copies its JSON fields and is stamped with identity_type 2 and
                // the outer is_register value.
                val curObj = Variant.newMap().apply {
                    val accountStatusDesc = corpSubjsonObj.getString("account_status_desc")
                    set("account_status_desc", accountStatusDesc)

                    set("card_order", corpSubjsonObj.getInt("card_order"))


                    set("channel", corpSubjsonObj.getInt("channel"))


                    val consoleIsLogined = corpSubjsonObj.getString("console_is_logined")
                    set("console_is_logined", consoleIsLogined)

                    val corpDesc = corpSubjsonObj.getString("corp_desc")
                    set("corp_desc", corpDesc)

                    val corpIcon = corpSubjsonObj.getString("corp_icon")
                    set("corp_icon", corpIcon)


                    val corpId = corpSubjsonObj.getString("corp_id")
                    set("corp_id", corpId)

                    val corpName = corpSubjsonObj.getString("corp_name")
                    set("corp_name", corpName)

                    val corpTitle = corpSubjsonObj.getString("corp_title")
                    set("corp_title", corpTitle)

                    set("corp_type", corpSubjsonObj.getInt("corp_type"))

                    val description = corpSubjsonObj.getString("description")
                    set("description", description)
                    set("is_logined", corpSubjsonObj.getBoolean("is_logined"))
                    set("is_recommend", corpSubjsonObj.getBoolean("is_recommend"))
                    val logo = corpSubjsonObj.getString("logo")
                    set("logo", logo)

                    set("pay_tag", corpSubjsonObj.getInt("pay_tag"))

                    val payTagName = corpSubjsonObj.getString("pay_tag_name")
                    set("pay_tag_name", payTagName)


                    set("pay_tag_status", corpSubjsonObj.getInt("pay_tag_status"))

                    val payTagUrl = corpSubjsonObj.getString("pay_tag_url")
                    set("pay_tag_url", payTagUrl)

                    set("pay_type", corpSubjsonObj.getInt("pay_tag"))

                    val startTime = corpSubjsonObj.getString("start_time")
                    set("start_time", startTime)

                    val endTime = corpSubjsonObj.getString("end_time")
                    set("end_time", endTime)

                    set(
                        "identity_type",
                        2
                    )
                    set("is_register", isRegister)
                }
                corpList.add(curObj)
            }
            // Built on every registered path, although only the corp branch below appends it.
            val personalAccountObj_ = json.getJSONObject("personal_account_detail")
            val personalAccountObj = Variant.newMap().apply {
                val accountStatusDesc = personalAccountObj_.getString("account_status_desc")
                set("account_status_desc", accountStatusDesc)
                set("corp_title", "使用个人账号")
                set("corp_type", personalAccountObj_.optInt("corp_type"))
                val corpIcon = personalAccountObj_.getString("corp_icon")
                set("corp_icon", corpIcon)

                val logo = personalAccountObj_.getString("logo")
                set("logo", logo)

                set("pay_tag", personalAccountObj_.getInt("pay_tag"))

                val payTagName = personalAccountObj_.getString("pay_tag")
                set("pay_tag_name", payTagName)

                val payTagUrl = personalAccountObj_.getString("pay_tag_url")
                set("pay_tag_url", payTagUrl)
                set("is_logined", personalAccountObj_.optBoolean("is_logined"))
                set("identity_type", 1)
                set("is_register", isRegister)
                val payTagStatus = personalAccountObj_.getInt("pay_tag_status")
                set("pay_tag_status", payTagStatus)
                // Only statuses 2 and 3 add the account_status_* style keys: 2 gets grey tones
                // with type 1, and 3 gets red tones with type 2. Any other status leaves those
                // keys unset.
                when (payTagStatus) {
                    2 -> {
                        set("account_status_alpha", 0.3)
                        set("account_status_color", "#939699")
                        set("account_status_bg_color", "#EDEFF2")
                        set("account_status_stroke_color", "#939699")
                        set("account_status_type", 1)
                    }
                    3 -> {
                        set("account_status_alpha", 0.3)
                        set("account_status_color", "#FF3C33")
                        set("account_status_bg_color", "#FFD8D6")
                        set("account_status_stroke_color", "#FF3C33")
                        set("account_status_type", 2)
                    }
                }
            }
            // A corp user with at least one corp entry gets the list with the personal entry
            // appended last, under code 1350826. For example, 2 corp entries give a list of 3. A
            // non-corp registered user, or a corp user with an empty corp_detail, goes to
            // 238077029 without corp_detail.
            if (isCorpUser && corpList.sizeDeprecated() > 0) {
                corpList.add(personalAccountObj)
                dispatch.set("corp_detail", corpList)
                (parent as QrScanLoginView).getViewModel()
                    .handle(1350826, dispatch)
            } else {
                (parent as QrScanLoginView).getViewModel()
                    .handle(238077029, dispatch)
            }
        }
    }

    /**
     * Forwards the Variant as is, under the same handle code the registered non-corp path uses.
     */
    @VMProperty(name = 130019)
    fun onQrScanLoginAuthorize(newValue:Variant){
        // The value is handed on as login data, so it is not written to the log
        LoggerHolder.log(6, LogTag.DEFAULT.name, "qr scan login authorize received", null,
            "QrScanLoginWebView.kt", "onQrScanLoginAuthorize", 36)
        (parent as QrScanLoginView).getViewModel()
            .handle(238077029, newValue)
    }
}
