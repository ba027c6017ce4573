/*
 * A LinearLayout bound to a stateful view model that caches promotion tips state for an
 * invite-user area. The view model pushes two property maps. onShowTips fills the upgrade-button
 * fields and onTipsInfo fills the tips fields. Each key is copied only when the map contains it,
 * so an update can change just some fields. The cached values live in private fields.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.theme.resolveColor
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "company_contacts")
class InviteUserTipsLogicView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * These defaults hold until a map carrying the matching key arrives. Later maps overwrite only
     * the keys they contain.
     */
    private var upgradeBtnVisible: Boolean = false
    private var upgradeBtnText: String = ""
    private var upgradeBtnTextColor: Long = 0L

    /**
     * Tips state, filled by onTipsInfo under the same partial-update rule as the button fields.
     */
    private var tipsVisible: Boolean = false
    private var tipsTextColor: Long = 0L
    private var tipsText: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * A constant, so every instance of this view binds to the same view model type.
     */
    override val viewModelType: Int get() {
        return 532947418
    }

    @VMProperty(name = 1003067)
    fun onShowTips(data: Variant.Map) {
        // For example, a map holding only the text key updates upgradeBtnText and leaves
        // visibility and colour as they were.
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kBooleanVisible")) {
            upgradeBtnVisible = data["LargeRoomPromotionUpgradeBtnFields_kBooleanVisible"].asBoolean()
        }
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kStringText")) {
            upgradeBtnText = data["LargeRoomPromotionUpgradeBtnFields_kStringText"].asString()
        }
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kIntegerTextColor")) {
            // The button colour arrives as an integer and is widened to Long.
            upgradeBtnTextColor = data["LargeRoomPromotionUpgradeBtnFields_kIntegerTextColor"].asInteger().toLong()
        }
    }

    @VMProperty(name = 184907)
    fun onTipsInfo(data: Variant.Map) {
        if (data.has("LargeRoomPromotionTipsInfoFields_kBooleanVisible")) {
            tipsVisible = data["LargeRoomPromotionTipsInfoFields_kBooleanVisible"].asBoolean()
        }
        if (data.has("LargeRoomPromotionTipsInfoFields_kStringText")) {
            tipsText = data["LargeRoomPromotionTipsInfoFields_kStringText"].asString()
        }
        // The tips colour is a string key resolved through resolveColor with this view's context,
        // unlike the button colour, which is read as a raw integer.
        if (data.has("LargeRoomPromotionTipsInfoFields_kStringTextColor")) {
            tipsTextColor =
                data.resolveColor(context, "LargeRoomPromotionTipsInfoFields_kStringTextColor").toLong()
        }
    }

    fun setTipsCallBack(itemCallBack: CompanyContactsObserver) {
    }
}
