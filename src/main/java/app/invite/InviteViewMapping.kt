/*
 * Supplies the invite module's layout table, which maps extension LayoutIds to layout resources.
 * It also listens on the event dispatcher for country PSTN list events and passes them to
 * CountryPSTNListFragment on the main thread.
 */
package app.invite

import app.model.HostBundle
import app.model.HostHolder
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.fragment.CountryPSTNListFragment
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping
import events.EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 邀请模块布局映射表
 *
 */
object InviteViewMapping : ViewMapping() {

    /**
     * Built once, and getViewMapping returns this same instance on every call.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:invite") to R.layout.invite_icon_view,
        LayoutId.of("extension:invite.setting_wework_schedule") to R.layout.invite_setting_wework_schedule,
        LayoutId.of("extension:invite.setting_internal_schedule") to R.layout.invite_setting_internal_schedule,
        LayoutId.of("extension:invite.setting_internal_meeting_info") to R.layout.invite_internal_meeting_info,
        LayoutId.of("extension:invite.setting_wework_meeting_info") to R.layout.invite_setting_wework_meeting_info
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return viewMapping
    }

    /**
     * Registration happens in the object initializer, so the handlers get no events until
     * InviteViewMapping is first accessed; nothing here unregisters it.
     */
    init {
        // 注册事件订阅
        EventDispatcher.getDefault().register(this)
    }

    /**
     * 将事件转发给[CountryPSTNListFragment.Companion]
     * @param event 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountryPSTNList(event: HostBundle) {
        // HostBundle events carry both a host and a bundle to tryShowPstnList.
        CountryPSTNListFragment.tryShowPstnList(event.host, event.bundle)
    }

    /**
     * 将事件转发给[CountryPSTNListFragment.Companion]
     * @param event 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissCountryPSTNList(event: HostHolder) {
        // HostHolder events carry only the host, which goes to showPstnList.
        CountryPSTNListFragment.showPstnList(event.host)
    }
}
