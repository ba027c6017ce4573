/*
 * Shows red-packet items in a horizontally paged gallery inside an activity. A stateful view model
 * feeds it through the @VMProperty setters, and the view reports user actions back with handle
 * calls that carry numeric event ids. onFinishInflate runs initView, which sets up the discrete
 * scroll view, dims the window and shows a loading indicator; onRedPacketChanged dismisses that
 * indicator, rebuilds `items`, diffs them into the adapter and restores or shifts the current
 * position. Scroll callbacks move touch handling to the settled item's holder, and several tap,
 * click and view-model paths finish the activity with the close transition. currentPos and
 * newComingSize survive configuration changes through saveState and restoreState.
 */
package com.tencent.wemeet.module.redpacket.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.module.redpacket.activity.RedPacketActivityDismissListener
import com.tencent.wemeet.module.redpacket.activity.RedPacketActivityStateCallback
import redpacket.binding.RedPacketGalleryBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.discretescrollview.DSVOrientation
import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView
import kotlin.math.absoluteValue
import app.torvirio.getBaseActivity

@WemeetModule(name = "red_packet")
class RedPacketGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, View.OnClickListener,
    RedPacketActivityStateCallback, RedPacketActivityDismissListener {

    companion object {}

    /**
     * equals and hashCode come from ticket alone, because sendTime is declared in the body, so two
     * items with the same ticket but different send times compare equal.
     */
    data class RedPacketItem(val ticket: String) {
        var sendTime: Int = 0
    }

    /**
     * The adapter factory casts each item view to RedPacketItemReceiver before wrapping it; being
     * inner, the holder reaches the gallery's binding and adapter directly.
     */
    private inner class RedPacketReceiverViewHolder(
        private val receiver: RedPacketItemReceiver
    ) : BindableViewHolder<RedPacketItem>(receiver) {
        /**
         * Passes the item to the receiver and installs a callback the receiver can call to lock
         * the gallery: enable=false freezes the list layout, and enable=true unfreezes it.
         */
        override fun onBind(position: Int, item: RedPacketItem) {
            receiver.onGalleryItemClick(item)
            receiver.enableGalleryScroll = { enable ->
                setGalleryLayoutFrozen(!enable)
            }
        }

        /**
         * Routes through onSelected, which first runs the base onItemChanged and then scrolls the
         * gallery to this position.
         */
        override fun onItemChanged(position: Int, item: RedPacketItem) {
            onSelected(position, item)
        }

        private fun onSelected(position: Int, item: RedPacketItem) {
            super.onItemChanged(position, item)
            // Posting defers the scroll until the list has finished handling the current change.
            binding.rvRedPacket.post {
                scrollToPosition(position)
            }
        }

        private fun scrollToPosition(p: Int) {
            // Skips -1 and any position at or past the adapter's current count; with 3 items, for
            // example, p=3 is dropped.
            if (p != -1 && p < adapter.getItemCount()) {
                // An IllegalArgumentException from smooth scrolling is logged at level 1 and
                // swallowed.
                try {
                    binding.rvRedPacket.smoothScrollToPosition(p)
                } catch (e: IllegalArgumentException) {
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, e.toString(), null,
                        "RedPacketGalleryView.kt", "onSingleTap\$lambda\$2", 160
                    )
                }
            }
        }

        /**
         * The settle listener in initView calls this with false for the holder being left and true
         * for the one becoming current.
         */
        fun setTouchEnabled(b: Boolean) {
            receiver.touchEnable = b
        }

        /**
         * Called on the previous holder when a scroll settles, so its cover animation does not
         * keep running off screen.
         */
        fun resetCover() {
            receiver.findViewById<RedPacketItemCoverView>(R.id.rpItemCover).stopAnimation()
        }

        /**
         * A frozen RecyclerView ignores layout requests and scrolling until it is unfrozen.
         */
        private fun setGalleryLayoutFrozen(b: Boolean) {
            binding.rvRedPacket.setLayoutFrozen(b)
        }
    }

    /**
     * The position of the last ACTION_DOWN on the list, compared with ACTION_UP to tell a tap from
     * a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * The index the gallery last settled on. It is saved across configuration changes, used by
     * onRedPacketChanged to keep the user's item in view, and reset to 0 on some close paths.
     */
    private var currentPos = 0
    /**
     * The arrival count from onOpenTipsChanged; when currentPos is 0, the next list update scrolls
     * to this index and clears it.
     */
    private var newComingSize = 0
    /**
     * The X of the last ACTION_DOWN delivered to this layout itself, read in onTouchEvent for
     * left-swipe detection.
     */
    private var swipeStartX = 0f
    /**
     * Keeps repeated view-model attaches from stacking item-changed listeners, which are never
     * removed, unlike the scroll-state listener.
     */
    private var itemChangedListenerAdded = false

    /**
     * Assumes item_red_packet_receiver has a RedPacketItemReceiver root; any other root type fails
     * the cast with ClassCastException.
     */
    private val adapter: ViewHolderAdapter<RedPacketItem> =
        ViewHolderAdapter<RedPacketItem>({
            RedPacketReceiverViewHolder(it as RedPacketItemReceiver)
        }, R.layout.item_red_packet_receiver)
    /**
     * The same list instance is cleared and refilled by onRedPacketChanged and handed to the
     * adapter.
     */
    private val items = mutableListOf<RedPacketItem>()

    val binding: RedPacketGalleryBinding = RedPacketGalleryBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val diffCallback = RedPacketItemDiffCallback()

    /**
     * Used only by the root-click close path, to clear the guide line, guide hint, left-slide
     * guide and arrival tip before finishing.
     */
    private fun hideViews() {
        binding.ivRedPacketGuideLine.visibility = View.GONE
        binding.tvRedPacketGuideHint.visibility = View.GONE
        binding.tvRedPacketGuideLeftStroke.visibility = View.GONE
        binding.tvNewRedPacketComing.visibility = View.GONE
    }

    /**
     * Adds FLAG_DIM_BEHIND to the window flags and sets a 0.6 dim amount, so content behind the
     * activity is darkened.
     */
    private fun setupWindowDim() {
        val activity = getActivity()
        activity.window.attributes.flags = activity.window.attributes.flags
            .or(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.setDimAmount(0.6f)
    }

    private fun initView() {
        setupWindowDim()
        binding.rvRedPacket.setAdapter(adapter)
        binding.rvRedPacket.setOrientation(DSVOrientation.HORIZONTAL)
        // Items snap with a 150 ms transition, and the transformer shrinks off-center items toward
        // a 0.8 base scale.
        binding.rvRedPacket.setItemTransitionTimeMillis(150)
        binding.rvRedPacket.setItemTransformer(
            RedPacketPageTransformer.Builder().setBaseScale(0.8f).build()
        )
        // The listener fires throughout a scroll, but it only acts when isSettled holds, that is
        // when the absolute scroll position is exactly 1f: -1f or 1f qualifies, while 0.7f does
        // not.
        binding.rvRedPacket.addScrollListener { scrollPos: Float, prevPos: Int, currentPos: Int, prevHolder: RecyclerView.ViewHolder?, currentHolder: RecyclerView.ViewHolder? ->
            if (scrollPos.absoluteValue.isSettled) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "scrollPos = [$scrollPos], prevPos = [$prevPos], currentPos = [$currentPos], prevHolder = [$prevHolder], currentHolder = [$currentHolder]",
                    null, "RedPacketGalleryView.kt", "initView\$lambda\$6", 332
                )
                // `this.` is needed because the lambda parameter currentPos shadows the field.
                this.currentPos = currentPos
                (prevHolder as? RedPacketReceiverViewHolder)?.let {
                    it.resetCover()
                    it.setTouchEnabled(false)
                }
                (currentHolder as? RedPacketReceiverViewHolder)?.setTouchEnabled(true)
            }
        }
        // Returning false leaves the events to the list, so swipes still page the gallery while a
        // tap also closes it.
        binding.rvRedPacket.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownX = event.x
                touchDownY = event.y
            }
            // a tap (no real movement) on the gallery closes it
            if (event.action == MotionEvent.ACTION_UP
                && touchDownX.minus(event.x).absoluteValue <= 5f
                && touchDownY.minus(event.y).absoluteValue <= 5f
            ) {
                getViewModel().handle(226352628)
                getActivity().finish()
                getActivity().transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
            }
            false
        }
        // Seeds the adapter with whatever `items` holds at inflate time; later content arrives
        // through onRedPacketChanged.
        adapter.replaceAll(items)
        binding.tvNewRedPacketComing.setOnClickListener(this)
        binding.tvRedPacketGuideHint.setOnClickListener(this)
        binding.ivRedPacketGuideLine.setOnClickListener(this)
        binding.tvRedPacketHint.setOnClickListener(this)
        binding.tvRedPacketCloseImg.setOnClickListener(this)
        // The close hint starts hidden; onRedPacketChanged shows it once the list is non-empty.
        binding.tvRedPacketHint.visibility = View.GONE
        binding.tvRedPacketGuideLeftStroke.setOnClickListener(this)
        // Handles clicks on the root itself, outside children that consume them: it clears the
        // overlays, sends the close event, finishes the activity and resets currentPos.
        setOnClickListener { root ->
            hideViews()
            getViewModel().handle(226352628)
            getActivity().finish()
            getActivity().transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
            currentPos = 0
        }

        // The loading indicator stays up until onRedPacketChanged calls dismissLoading.
        getBaseActivity().showLoadingDefault()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without these entries restores
        // both fields to 0.
        currentPos = savedInstanceState.getInt("pos_on_config_changed")
        newComingSize = savedInstanceState.getInt("red_packet_new_coming_size")
    }

    override fun saveState(outState: Bundle) {
        outState.putInt("pos_on_config_changed", currentPos)
        outState.putInt("red_packet_new_coming_size", newComingSize)
    }

    /**
     * Binds this view to the view model registered under this id; each read builds a new metadata
     * instance.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(81049232)

    override fun onClick(v: View?) {
        when (v?.id) {
            // The close hint and close icon send 427966443 rather than the 226352628 that the
            // other close paths send.
            R.id.tvRedPacketHint, R.id.tvRedPacketCloseImg -> {
                getViewModel().handle(427966443)
                currentPos = 0
                getActivity().finish()
                getActivity().transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
            }
            // Clears the three guidance overlays, scrolls to the first item and notifies the view
            // model; the left-slide guide is left as it is.
            R.id.tvNewRedPacketComing, R.id.ivRedPacketGuideLine, R.id.tvRedPacketGuideHint -> {
                binding.ivRedPacketGuideLine.visibility = View.GONE
                binding.tvRedPacketGuideHint.visibility = View.GONE
                binding.tvNewRedPacketComing.visibility = View.GONE
                binding.rvRedPacket.smoothScrollToPosition(0)
                getViewModel().handle(463211176)
            }
            R.id.tvRedPacketGuideLeftStroke -> {
                binding.tvRedPacketGuideLeftStroke.visibility = View.GONE
            }
        }
    }

    /**
     * Only onItemSettled does work: it sends the settled position to the view model as "pos" and
     * hides a visible left-slide guide. Registration follows view-model attach and detach.
     */
    private val scrollListener = object : DiscreteScrollView.ScrollStateChangeListener<RedPacketReceiverViewHolder> {
        override fun onScrollChanged(
            scrollPos: Float, prevPos: Int, currentPos: Int,
            prevHolder: RedPacketReceiverViewHolder?, currentHolder: RedPacketReceiverViewHolder?
        ) {
        }

        override fun onItemPressed(holder: RedPacketReceiverViewHolder, position: Int) {
        }

        override fun onItemSettled(holder: RedPacketReceiverViewHolder, position: Int) {
            getViewModel().handle(1148495700, Variant.ofMap("pos" to position))
            if (binding.tvRedPacketGuideLeftStroke.visibility == View.VISIBLE) {
                binding.tvRedPacketGuideLeftStroke.visibility = View.GONE
            }
        }
    }

    @VMProperty(name = 310521349)
    @SuppressLint("NotifyDataSetChanged")
    fun onRedPacketChanged(data: Variant.Map) {
        getBaseActivity().dismissLoading()
        // Captured before clearing, so that the growth of the list can be measured afterwards.
        val prevSize = items.size
        items.clear()
        // Each entry of red_packet_list is read as a map with a "ticket" string and a "send_time"
        // int.
        data.get("red_packet_list").asList().forEach { rp ->
            rp.asMap().run {
                items.add(RedPacketItem(getString("ticket")).apply {
                    sendTime = getInt("send_time")
                })
            }
        }
        adapter.updateItems(items, diffCallback)

        val isNewArrived = data.get("new_message_receive").asBoolean()
        // When the user sits on a non-zero item and new messages arrived, the position shifts by
        // the growth; for example, currentPos 2 with the list going from 5 to 7 scrolls to 4. The
        // posted action reads currentPos and items when it runs.
        if (currentPos != 0) AppGlobals.postAction {
            if (isNewArrived) {
                currentPos += items.size - prevSize
            }
            binding.rvRedPacket.scrollToPosition(currentPos)
        }
        else if (newComingSize != 0) {
            AppGlobals.postAction {
                binding.rvRedPacket.scrollToPosition(newComingSize)
                binding.tvNewRedPacketComing.visibility = View.VISIBLE
                binding.tvNewRedPacketComing.text = getActivity().getString(R.string.red_packet_new_coming_hint, newComingSize)
                newComingSize = 0
            }
        }
        binding.tvRedPacketGuideLeftStroke.visibility = if (data.getBoolean("red_packet_left_slide_visible")) View.VISIBLE else View.GONE
        // The close hint is visible only while the list has at least one item.
        binding.tvRedPacketHint.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 8057516)
    fun onOpenTipsChanged(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "RedPacketGalleryView.kt", "onOpenTipsChanged", 240
        )
        // The tip text is set whatever the visibility; newComingSize changes only when the tip is
        // visible, so a hidden tip keeps the previous count.
        binding.tvNewRedPacketComing.text = data.getString("red_packet_tips")
        if (data.getBoolean("red_packet_tips_visible")) {
            binding.tvNewRedPacketComing.visibility = View.VISIBLE
            newComingSize = data.getInt("red_packet_increase_num")
        } else {
            binding.tvNewRedPacketComing.visibility = View.GONE
        }

        if (data.getBoolean("red_packet_new_coming_guide_visible")) {
            binding.ivRedPacketGuideLine.visibility = View.VISIBLE
            binding.tvRedPacketGuideHint.visibility = View.VISIBLE
        } else {
            binding.ivRedPacketGuideLine.visibility = View.GONE
            binding.tvRedPacketGuideHint.visibility = View.GONE
        }
    }

    /**
     * true runs the same close sequence as a tap on the list; false is ignored.
     */
    @VMProperty(name = 224258872)
    fun onRedPacketCloseGallery(close: Boolean) {
        if (close) {
            getViewModel().handle(226352628)
            getActivity().finish()
            getActivity().transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        }
    }

    /**
     * Runs the superclass click handling, which invokes the root listener from initView, and
     * reports true whatever super returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    @VMProperty(name = 909191776)
    fun onUIDataChanged(data: Variant.Map) {
        binding.tvRedPacketGuideHint.text = data.getString("red_packet_new_coming_guide_hint")
        binding.tvRedPacketGuideLeftStroke.text = data.getString("red_packet_left_slide_hint")
        // The content description always starts with the shared close string, and a visible hint
        // is appended after a space: "<close> <hint>".
        if (data.getBoolean("red_packet_close_gallery_hint_visible")) {
            val hint = data.getString("red_packet_close_gallery_hint")
            binding.tvRedPacketHint.text = hint
            binding.tvRedPacketHint.contentDescription =
                context.getString(com.tencent.wemeet.sdk.util.R.string.abt_common_close) + " " + hint
        } else {
            binding.tvRedPacketHint.text = ""
            binding.tvRedPacketHint.contentDescription = context.getString(com.tencent.wemeet.sdk.util.R.string.abt_common_close)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Android calls onFinishInflate only for views inflated from a layout, so initView runs only
     * in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    /**
     * The same close sequence as onRedPacketCloseGallery, without resetting currentPos.
     */
    override fun dismiss() {
        getViewModel().handle(226352628)
        getActivity().finish()
        getActivity().transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Added on every attach and removed in onViewModelDetached, so settle reports flow only
        // while a view model is attached.
        binding.rvRedPacket.addScrollStateChangeListener(scrollListener)
        if (!itemChangedListenerAdded) {
            itemChangedListenerAdded = true
            binding.rvRedPacket.addOnItemChangedListener { item, position ->
                resetItemViews(item, position)
            }
        }
    }

    /**
     * Re-enables the cover's content and open button and the detail view's touch for receiver
     * holders. maskView is hidden for any non-null holder that has one, and a null holder or a
     * missing mask returns early.
     */
    private fun resetItemViews(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? RedPacketReceiverViewHolder)?.let {
            it.itemView.findViewById<RedPacketItemCoverView>(R.id.rpItemCover).run {
                getBinding().coverContent.setEnabled(true)
                getBinding().coverOpenButton.setEnabled(true)
            }
            it.itemView.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).touchEnable = true
        }
        val masker = holder?.itemView?.findViewById<View>(R.id.maskView) ?: return
        masker.visibility = View.GONE
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.rvRedPacket.removeScrollStateChangeListener(scrollListener)
    }

    /**
     * Logs every event at level 6 and lets super run first. It claims ACTION_DOWN so the layout
     * receives the rest of the gesture; actions other than DOWN and UP return false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${event?.action}, [${event?.x}, ${event?.y}]", null,
            "RedPacketGalleryView.kt", "onTouchEvent", 203
        )
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                swipeStartX = event.x
                return true
            }
            MotionEvent.ACTION_UP -> {
                // a left swipe hides the left-slide guide
                if (swipeStartX > event.x && swipeStartX.minus(event.x).absoluteValue > 10f) {
                    binding.tvRedPacketGuideLeftStroke.visibility = View.GONE
                }
                // An up always counts as a click here, after any swipe handling has run. A clickable
                // view already gets the click from the superclass.
                if (!isClickable) performClick()
                return true
            }
        }
        return false
    }

    /**
     * compareTo(1f) == 0 means an exact match with 1f, with no tolerance.
     */
    private val Float.isSettled: Boolean
        get() = compareTo(1f) == 0
}
