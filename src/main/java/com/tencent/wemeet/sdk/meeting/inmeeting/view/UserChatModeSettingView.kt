/*
 * Hosts an in-meeting settings panel that holds a header, a host setting list and several detail
 * pages, and slides between the list and a detail page inside a switcher. During construction the
 * binding is inflated and three module views are loaded into stubs by class name. The host list
 * passes a selected row's number to showPage, which shows one detail page for numbers 0 to 3 and
 * slides forward. Each detail page's back action calls handleBack, which slides the other way, and
 * an event bus message can trigger the same reverse slide. The slide animations are loaded in
 * onFinishInflate, and the owner wires back, close and orientation layout through the public
 * setters.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.ModuleViewInflater
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MembershipMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MuteOnJoinSelectView
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import app.binding.UserChatSettingBinding
import event.HostControlVisibilityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The only constructor needs a non-null AttributeSet, so the view is meant to be built from layout
 * XML.
 */
class UserChatModeSettingView constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Receives taps on the header back button only; back buttons on the detail pages are handled
     * inside this view.
     */
    interface BackCallback {
        fun onBack()
    }

    /**
     * Stays null until setCallBack is called, so a header back tap before then does nothing.
     */
    private var callback: BackCallback? = null

    /**
     * Declared above the init block so that it already exists when init reads its stubs, because
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val binding = UserChatSettingBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each stub is filled with a view made from the named class. The recording and chat
        // results are not kept, so later code finds those pages by id.
        ModuleViewInflater.inflateView(
            context,
            binding.userRecordModeSettingViewStub,
            "com.tencent.wemeet.module.record.view.RecordSettingView"
        )
        // A host setting row with a detail page opens that page here.
        (ModuleViewInflater.inflateView(
            context,
            binding.rvHostSettingStub,
            "com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListHostSettingRecyclerView"
        ) as UserListHostSettingRecyclerView).setCallBack(object : UserListHostSettingRecyclerView.Callback {
            // A number outside 0 to 3 matches no branch in showPage and changes nothing.
            override fun onSelected(chatMode: Int) = showPage(chatMode)
        })
        ModuleViewInflater.inflateView(
            context,
            binding.userChatModeSettingViewStub,
            "com.tencent.wemeet.module.chat.view.ChatSettingView"
        )
    }

    /**
     * These are set in onFinishInflate. Their null initializers run after init, so init must not
     * assign them or the values would be reset.
     */
    private var slideInLeftAnim: Animation? = null
    private var slideInRightAnim: Animation? = null
    private var slideOutLeftAnim: Animation? = null
    private var slideOutRightAnim: Animation? = null

    /**
     * Backward slide: the current child leaves to the right and the next one enters from the left.
     * This is the reverse of the pair that showPage sets.
     */
    private fun showNextView() {
        binding.userChatModeSettingSwitcher.setOutAnimation(slideOutRightAnim)
        binding.userChatModeSettingSwitcher.setInAnimation(slideInLeftAnim)
        binding.userChatModeSettingSwitcher.showNext()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means the view receives events only
        // while it is in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called on the main thread; a GONE visibility while the host group shows switches to the other
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostControlPanelHiddenEvent(event: HostControlVisibilityEvent) {
        // An event with any other visibility, or one that arrives while a detail page is showing,
        // is ignored.
        if (event.visibility == View.GONE) {
            if (binding.userChatModeSettingSwitcher.currentView == binding.hostSettingGroup) {
                showNextView()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        slideInLeftAnim = AnimationUtils.loadAnimation(context, R.anim.meeting_fragment_slide_in_from_left)
        slideInRightAnim = AnimationUtils.loadAnimation(context, R.anim.meeting_fragment_slide_in_from_right)
        slideOutLeftAnim = AnimationUtils.loadAnimation(context, R.anim.meeting_fragment_slide_out_to_left)
        slideOutRightAnim = AnimationUtils.loadAnimation(context, R.anim.meeting_fragment_slide_out_to_right)

        // All four detail pages send their back action to handleBack(0), so every return uses the
        // same backward slide.
        findViewById<BaseSettingView<*>>(R.id.userChatModeSettingView).getLeftBackButton().setOnClickListener {
            handleBack(0)
        }

        findViewById<BaseSettingView<*>>(R.id.userRecordModeSettingView).getLeftBackButton().setOnClickListener {
            handleBack(0)
        }

        binding.membershipSettingView.setCallBack(object : MembershipMenuView.MembershipMenuBackListener {
            override fun onBack() {
                handleBack(0)
            }
        })
        binding.muteonjoinSettingView.setCallBack(object : MuteOnJoinSelectView.MuteOnJoinBackListener {
            override fun onBack() {
                handleBack(0)
            }

        })

        // Only this header button reaches the outer BackCallback.
        binding.userHeadViewBack.setOnClickListener {
            callback?.onBack()
        }
        binding.userHeadViewTitle.text = context.getString(R.string.meeting_settings_title)
    }

    fun setCallBack(callback: BackCallback) {
        this.callback = callback
    }

    /**
     * The visibility argument applies only to the header close button. The listener is set on that
     * button and on the close control of every detail page, and each detail header gets the same
     * background color.
     */
    fun setCloseListener(visibility: Int, listener: OnClickListener?) {
        binding.userHeadViewClose.apply {
            this.visibility = visibility
            setOnClickListener(listener)
        }
        binding.membershipSettingView.setCloseListener(listener)
        binding.membershipSettingView.setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
        findViewById<BaseSettingView<*>>(R.id.userChatModeSettingView).getRightCloseButton().setOnClickListener(listener)
        findViewById<BaseSettingView<*>>(R.id.userChatModeSettingView).setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)

        findViewById<BaseSettingView<*>>(R.id.userRecordModeSettingView).getRightCloseButton().setOnClickListener(listener)
        findViewById<BaseSettingView<*>>(R.id.userRecordModeSettingView).setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)

        binding.muteonjoinSettingView.setCloseListener(listener)
        binding.muteonjoinSettingView.setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)

    }

    /**
     * Numbers pick the page: 0 chat, 1 membership, 2 record and 3 mute on join. Each branch hides
     * the other three pages before calling showNext, so the switcher's other child shows only the
     * chosen page. The slide runs forward, out to the left and in from the right.
     */
    fun showPage(type: Int) {
        when (type) {
            1 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.VISIBLE
                binding.muteonjoinSettingView.visibility = View.GONE
                binding.userChatModeSettingSwitcher.setOutAnimation(slideOutLeftAnim)
                binding.userChatModeSettingSwitcher.setInAnimation(slideInRightAnim)
                binding.userChatModeSettingSwitcher.showNext()
            }
            3 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteonjoinSettingView.visibility = View.VISIBLE
                binding.userChatModeSettingSwitcher.setOutAnimation(slideOutLeftAnim)
                binding.userChatModeSettingSwitcher.setInAnimation(slideInRightAnim)
                binding.userChatModeSettingSwitcher.showNext()
            }
            2 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.VISIBLE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteonjoinSettingView.visibility = View.GONE
                binding.userChatModeSettingSwitcher.setOutAnimation(slideOutLeftAnim)
                binding.userChatModeSettingSwitcher.setInAnimation(slideInRightAnim)
                binding.userChatModeSettingSwitcher.showNext()
            }
            0 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.VISIBLE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteonjoinSettingView.visibility = View.GONE
                binding.userChatModeSettingSwitcher.setOutAnimation(slideOutLeftAnim)
                binding.userChatModeSettingSwitcher.setInAnimation(slideInRightAnim)
                binding.userChatModeSettingSwitcher.showNext()
            }
        }
    }

    /**
     * Only 0 does anything. Every call in this view passes 0, and any other number is ignored.
     */
    fun handleBack(type: Int) {
        when (type) {
            0 -> {
                showNextView()
            }
        }
    }

    /**
     * In portrait the drag bar shows, and both the content's top margin and the header height
     * become 20dp converted to pixels. In landscape the drag bar hides and both take statusBarTop
     * as given, so passing 0 removes the offset.
     */
    fun updateLayoutForOrientation(isPortrait: Boolean, statusBarTop: Int) {
        ViewUtils.setVisible(binding.dragBar, isPortrait)
        if (isPortrait) {
            ViewUtils.setTopMargin(binding.userChatModeSettingContent, DensityUtil.dpToPx(20))
            binding.hostSettingGroupHeader.layoutParams.height = DensityUtil.dpToPx(20)
        } else {
            ViewUtils.setTopMargin(binding.userChatModeSettingContent, statusBarTop)
            binding.hostSettingGroupHeader.layoutParams.height = statusBarTop
        }
    }
}
