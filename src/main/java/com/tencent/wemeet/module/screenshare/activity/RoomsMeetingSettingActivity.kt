/*
 * Hosts the rooms meeting setting screen as a full-screen layout under a transparent status bar,
 * turning router fragment pushes into bottom sheets and forwarding guide callbacks to the setting
 * view. For three known schemes, onFragmentPush uses the scheme string as the fragment tag: if a
 * sheet with that tag still has a showing dialog the push is dropped, otherwise any stale dialog
 * is dismissed. It then hides the topmost existing bottom sheet's dialog and adds a freshly built
 * sheet carrying the request bundle. The four click handlers each look up the
 * RoomsMeetingSettingView and call one method on it.
 */
package com.tencent.wemeet.module.screenshare.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.RoomsCastGuideFragment
import com.tencent.wemeet.module.screenshare.view.RoomsMeetingSettingView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.windowmanager.DialogableActivity

/**
 * The layout resource is a constructor parameter with a default, so getLayoutId returns whatever
 * was passed in.
 */
class RoomsMeetingSettingActivity(private val layoutId: Int = R.layout.wm_screen_share_activity_rooms_meeting_setting) : DialogableActivity(), RoomsCastGuideFragment.GuideCallbacks, BaseBottomSheetFragment.BottomSheetHost {
    override fun getLayoutId() = layoutId


    override fun shouldAutoExitPip() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These flags let the content lay out behind the status bar, which the transparent colour
        // set next leaves visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarColor(this, android.R.color.transparent)
    }


    override fun onFragmentPush(request: RouterFragmentRequest) {
        super.onFragmentPush(request)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${request.scheme}", null, "RoomsMeetingSettingActivity.kt", "pushFragment", 35)
        // Schemes are matched as exact strings; any other scheme gets only the superclass
        // handling.
        when (request.scheme) {
            "wemeet://page/bluetooth_authorized_guide_tips_window" -> {
                // Large and bigger screens don't show this guide
                val layout: Int = AppGlobals.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                // The mask keeps just the size bucket, so a large (3) or xlarge (4) screen returns
                // here while a normal (2) phone screen goes on to show the guide.
                if (layout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return
                }
                request.also {
                    val tag = request.scheme
                    val fm = baseActivity.supportFragmentManager
                    // Because the tag is the scheme, each scheme maps to at most one tagged sheet
                    // in this fragment manager.
                    val savedFragment = fm.findFragmentByTag(tag)
                    if (savedFragment is BaseBottomSheetFragment) {
                        val dialog = savedFragment.dialog
                        if (dialog != null) {
                            // A sheet already on screen makes this push a no-op; a sheet whose
                            // dialog exists but is not showing is dismissed so the new instance
                            // replaces it.
                            if (dialog.isShowing)
                                return
                            else
                                dialog.dismiss()
                        }

                    }
                    // Hide the sheet currently on top before adding the new one
                    (fm.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()
                    val transaction = fm.beginTransaction()
                    // The target class is built by reflection, so it needs a no-argument
                    // constructor and must be a BottomSheetFragment, or newInstance or the cast
                    // throws.
                    val fragment = (request.target.fragment.getDeclaredConstructor().newInstance() as BottomSheetFragment).also {
                        it.arguments = request.bundle
                    }
                    transaction.add(fragment, tag).commit()
                }
            }
            "wemeet://page/rooms_function_guide" -> {
                request.also {
                    val tag = request.scheme
                    val fm = baseActivity.supportFragmentManager
                    val savedFragment = fm.findFragmentByTag(tag)
                    if (savedFragment is BaseBottomSheetFragment) {
                        val dialog = savedFragment.dialog
                        if (dialog != null) {
                            if (dialog.isShowing)
                                return
                            else
                                dialog.dismiss()
                        }
                    }
                    (fm.fragments.lastOrNull { it is BaseBottomSheetFragment }  as? BottomSheetFragment)?.dialog?.hide()
                    val transaction = fm.beginTransaction()
                    val fragment = (request.target.fragment.getDeclaredConstructor().newInstance() as BottomSheetFragment).also {
                        it.arguments = request.bundle
                    }
                    transaction.add(fragment, tag).commit()
                }
            }
            "wemeet://page/rooms_function_introduced" -> {
                request.also {
                    val tag = request.scheme
                    val fm = baseActivity.supportFragmentManager
                    val savedFragment = fm.findFragmentByTag(tag)
                    if (savedFragment is BaseBottomSheetFragment) {
                        val dialog = savedFragment.dialog
                        if (dialog != null) {
                            if (dialog.isShowing)
                                return
                            else
                                dialog.dismiss()
                        }
                    }
                    (fm.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()
                    val transaction = fm.beginTransaction()
                    val fragment = (request.target.fragment.getDeclaredConstructor().newInstance() as BottomSheetFragment).also {
                        it.arguments = request.bundle
                    }
                    transaction.add(fragment, tag).commit()
                }
            }

        }
    }

    /**
     * Returning this makes baseActivity.supportFragmentManager in onFragmentPush this activity's
     * own manager.
     */
    override fun getBaseActivity(): RoomsMeetingSettingActivity = this


    /**
     * If the layout has no view with this id, findViewById yields null and the call is skipped.
     */
    fun onClickInstallRoomsClick() {
        logInfo("cast trial click")
        findViewById<RoomsMeetingSettingView>(R.id.roomsMeetingSettingView)?.openCastGuide()
    }

    fun onIntroductionClick() {
        logInfo("cast introduce click")
        findViewById<RoomsMeetingSettingView>(R.id.roomsMeetingSettingView)?.openShareGuide()
    }

    fun onGoOfficialWebsite() {
        logInfo("cast GoOfficialWebsite click")
        findViewById<RoomsMeetingSettingView>(R.id.roomsMeetingSettingView)?.openFreeTrial()
    }

    /**
     * Like the other handlers, this only asks the setting view to schedule focus on the cast code
     * field.
     */
    fun onRequestFocus() {
        logInfo("cast dismiss and request focus")
        findViewById<RoomsMeetingSettingView>(R.id.roomsMeetingSettingView)?.scheduleCastCodeFocus()
    }
}
