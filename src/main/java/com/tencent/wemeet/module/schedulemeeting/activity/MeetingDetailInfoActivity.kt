/*
 * Hosts the meeting detail view. It forwards activity results, new intents and front moves to
 * binding.view, and passes QQ share results to the listener stored through setIUListener. When the
 * PSTN country list page is pushed or popped, it posts sticky HostBundle or HostHolder events.
 * Bottom sheet callbacks go to BottomSheetHost's default implementations. The binding is created
 * in initViewBinding, so the forwarding methods rely on that having run first.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import events.EventDispatcher
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.model.HostBundle
import app.model.HostHolder
import schedule.binding.ActivityMeetingDetailInfoBinding

class MeetingDetailInfoActivity(private val layoutId: Int = R.layout.activity_meeting_detail_info) : BaseActivity(),
    QQWebpageSharing.UiListenerSetter, BottomSheetHost {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: ActivityMeetingDetailInfoBinding
    /**
     * Holds the sharing object set by setIUListener until QQSdk reports that it handled a result.
     */
    private var iuListener: QQWebpageSharing? = null
    /**
     * Reported by isViewBindingEnabled.
     */
    private var swipeEnabled = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A color int of 0 is fully transparent.
        window.statusBarColor = 0
    }

    override fun shouldAutoExitPip(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean {
        return swipeEnabled
    }

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view always sees the result first, whether or not QQSdk handles it.
        binding.view.onActivityResultCheck(requestCode, resultCode, data)
        // If no listener is stored, null is passed as the UI listener.
        if (QQSdk.instance.handleActivityResult(requestCode, resultCode, data, iuListener?.getUiListener())) {
            // Cleared after a handled result, so each stored listener serves one share result.
            iuListener = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.view.handleIntentChange(intent)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = ActivityMeetingDetailInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null, "MeetingDetailInfoActivity.kt", "pushFragment", 72)
        when (params.scheme) {
            "wemeet://page/pstn_country_tele_list" -> {
                // Posted sticky so a subscriber that registers later still receives this activity
                // and the request bundle.
                EventDispatcher.getDefault().postSticky(HostBundle(this, params.bundle))
            }
        }
    }

    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        when (params.scheme) {
            "wemeet://page/pstn_country_tele_list" -> {
                // On pop, only the activity is posted, with no bundle.
                EventDispatcher.getDefault().postSticky(HostHolder(this))
            }
        }
    }

    override fun setIUListener(listener: QQWebpageSharing) {
        iuListener = listener
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // The qualified super selects BottomSheetHost's default implementation; the two methods
        // below do the same.
        super<BottomSheetHost>.onFragmentAttached(fragment)
    }

    override fun onSheetShown() {
        super<BottomSheetHost>.onSheetShown()
    }

    override fun onSheetDetaching() {
        super<BottomSheetHost>.onSheetDetaching()
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        // Extras are passed on as received, including null.
        binding.view.handleBundleExtras(extras)
    }
}
