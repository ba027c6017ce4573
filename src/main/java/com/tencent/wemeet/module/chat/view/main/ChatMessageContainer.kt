/*
 * Lays out one chat message row: an optional header, a content view bound through the MVVM
 * child-view callbacks, an optional footer, an avatar beside the header, and retry or loading
 * status views beside the content. The base-info callbacks inflate parts lazily through
 * ensureLayout, then hide or detach them instead of discarding them, so one container can be
 * rebound to many messages. setMessageId drives rebinding: a new id detaches every part and then
 * either asks the view model to build content or pushes the id into the existing content.
 * onMeasure stacks the header, content and footer heights, and onLayout centres that stack
 * vertically and aligns it horizontally by the alignment gravity, leaving room for the avatar.
 * Content long-clicks and avatar clicks open menus keyed by messageId, and those menus are told
 * when the message goes away.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chat.ui.ChatViewUtils
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.main.ChatMessageListAdapter.LongClickMenuHost as AvatarClickMenu
import com.tencent.wemeet.module.chat.view.main.ChatMessageListAdapter.DelayLoadingResolver
import com.tencent.wemeet.module.chat.view.main.ChatMessageListAdapter.LongClickMenu
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.chat_message_base.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch
import kotlin.math.max

@WemeetModule(name = "chat")
internal class ChatMessageContainer @JvmOverloads constructor(
  ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ViewGroup(ctx, attrs, style), MVVMViewGroup<ChatMessageContainer>,
  MessageBaseInfo.MessageView,
  View.OnClickListener, View.OnLongClickListener, LongClickMenu.LongClickMenuCallback,
  DelayLoadingResolver.DelayLoadingCallback,
  ChatPanelRootView.CallbackProvider {

  /**
   * Key for the menus, the delay-loading resolver and the content view model. While it is null,
   * menus do not open, delayed loading is not scheduled and no id is sent to content.
   */
  internal var messageId: String? = null

  private var longClickMenu: LongClickMenu? = null
  /**
   * Menu opened by clicking another sender's avatar; its type is the host type imported under the
   * alias AvatarClickMenu.
   */
  private var longClickMenu2: AvatarClickMenu? = null
  private var listView: ChatPanelListener? = null
  private var delayLoadingResolver: DelayLoadingResolver? = null

  /**
   * The part views below are kept once created. removeChildViews only detaches them, and
   * ensureLayout or showLoading re-attaches them; only contentView is reset to null.
   */
  private var header: ChatMessageHeader? = null
  private var footer: View? = null
  private var retryView: View? = null
  private var loadingView: View? = null
  private var contentView: View? = null
  private var avatarContainer: AvatarView? = null

  override val viewModelMetadata = ViewModelMetadata(561115051)
  /**
   * Carries the same template_type as templateType's default; setTemplateType does not update this
   * map.
   */
  override val viewParams: Variant = Variant.ofMap("template_type" to 2).variant
  /**
   * CENTER_HORIZONTAL until setAlignment picks START or END, and reset to centre by
   * removeChildViews.
   */
  private var alignment = Gravity.CENTER_HORIZONTAL
  /**
   * When false, onLongClick ignores long presses on the content.
   */
  private var selectable = true

  private var templateType = 2

  init {
    // Only this container is hidden from accessibility services; this flag alone does not hide its
    // children.
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
  }

  /**
   * Own messages go to END (right in left-to-right layouts) and others to START; a new layout is
   * requested only when the value changes.
   */
  override fun setAlignment(self: Boolean) {
    val align = if (self) Gravity.END else Gravity.START
    if (alignment != align) {
      alignment = align
      requestLayout()
    }
  }

  /**
   * Does nothing when the avatar info key is missing, so any avatar already shown stays as it was.
   */
  override fun setAvatar(data: Variant.Map) {
    logDebug("data = $data")
    val avatarInfo = if (data.has("ChatMsgBaseInfoFields_kStringBaseInfoAvatarInfo")) {
      data.getMap("ChatMsgBaseInfoFields_kStringBaseInfoAvatarInfo")
    } else {
      null
    }
    if (avatarInfo != null) {
      avatarContainer = ensureLayout(avatarContainer, R.layout.wm_chat_main_message_part_avatar)
      // The info map is changed in place before setUser: ids are blanked and nick_name is copied
      // from avatar_name, or set to empty when that is absent.
      avatarInfo.set("app_id", "")
      avatarInfo.set("app_uid", "")
      avatarInfo.set("nick_name", if (avatarInfo.has("avatar_name")) avatarInfo.getString("avatar_name") else "")
      (avatarContainer as AvatarView).setUser(avatarInfo)
      // Own avatars are not clickable. Other avatars open longClickMenu2 anchored on the avatar,
      // through a throttled listener that does nothing while messageId is null.
      if (MessageBaseInfo.isSelfMessage(data)) {
        avatarContainer?.setOnClickListener(null)
      } else {
        avatarContainer?.setOnThrottleClickListener { anchor ->
          messageId?.let {
            longClickMenu2?.show(it, anchor, false, this)
          }
        }
      }
    }
  }

  fun setLongClickMenu(menu: LongClickMenu) {
    this.longClickMenu = menu
  }

  fun setAvatarClickMenu(menu: AvatarClickMenu) {
    this.longClickMenu2 = menu
  }

  fun setDelayLoadingResolver(resolver: DelayLoadingResolver) {
    this.delayLoadingResolver = resolver
  }

  fun setMessageListView(listView: ChatPanelListener) {
    this.listView = listView
  }

  /**
   * The footer shows only for other people's messages whose tips text is non-empty. Example: an
   * own message gives foot = false, and a tip of "" also gives false; both hide any existing
   * footer.
   */
  override fun setFooter(data: Variant.Map) {
    val self = MessageBaseInfo.isSelfMessage(data)
    var foot = !self
    if (!self) {
      val tip = if (data.has("ChatMsgBaseInfoFields_kStringBaseInfoTipsText")) {
        data.getString("ChatMsgBaseInfoFields_kStringBaseInfoTipsText")
      } else {
        ""
      }
      foot = tip.isNotEmpty()
      if (foot) {
        footer = ensureLayout(footer, R.layout.wm_chat_main_message_part_footer)
        (footer as TextView).text = tip
      }
    }
    if (!foot) {
      footer?.visibility = View.GONE
    }
  }

  /**
   * onShow and onDismiss are menu callbacks that set the content's isEditable while the menu is
   * open.
   */
  override fun onShow() {
    setContentSelected(true)
  }

  override fun onDismiss() {
    setContentSelected(false)
  }

  /**
   * Reports whether the long-click menu is showing, and false when no menu has been set.
   */
  override fun isVisible(): Boolean {
    return longClickMenu?.isShowing ?: false
  }

  /**
   * The header is always shown, and the init block runs on every call, so every field is
   * rewritten. When the private label is present, the send-to label uses the MyselfSendTo key
   * instead of SendTo; missing keys give null.
   */
  override fun setHeader(data: Variant.Map) {
    header = ensureLayout(header, R.layout.chat_main_container_part_header) {
      it.setSenderName(data.getString("ChatMsgBaseInfoFields_kStringBaseInfoNickName"))
      it.setSendToLabel(getStringOrNull(data, if (data.has("ChatMsgBaseInfoFields_kStringBaseInfoPrivateLabel")) {
        "ChatMsgBaseInfoFields_kStringBaseInfoMyselfSendTo"
      } else {
        "ChatMsgBaseInfoFields_kStringBaseInfoSendTo"
      }))
      it.setReceiverName(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoReceiverName"))
      it.setSay(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoSay"))
      it.setPrivateChatLabel(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoPrivateLabel"))
      it.setSayToMe(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoSayToMe"))
      it.setBotVisible(getBooleanOrFalse(data, "ChatMsgBaseInfoFields_kBooleanBaseInfoShowRobotLabel"))
      it.setBotLabelContent(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoRobotLabelContent"))
      // For an own message targeted at several people, the receiver, say text and send-to label
      // are replaced by the targeted variants, and the sender name is cleared.
      var isMySelf = data.has("ChatMsgBaseInfoFields_kBooleanBaseInfoIsFromSelf") &&
        data.getBoolean("ChatMsgBaseInfoFields_kBooleanBaseInfoIsFromSelf")
      var isTargetMsg = data.has("ChatMsgBaseInfoFields_kBooleanBaseInfoIsTargetedMsg") &&
        data.getBoolean("ChatMsgBaseInfoFields_kBooleanBaseInfoIsTargetedMsg")
      if (isMySelf && isTargetMsg) {
        it.setReceiverName(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoTargetedFirstUsername"))
        it.setSay(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoTargetedSayToMultiPerson"))
        it.setSendToLabel(getStringOrNull(data, "ChatMsgBaseInfoFields_kStringBaseInfoMyselfSendTo"))
        it.setSenderName(null)
      }
    }
  }

  override fun getMessageId(): String? {
    return messageId
  }

  /**
   * Status views apply only to own messages: status 1 selects loading and status 3 selects retry.
   * Any other status, or a message from someone else, hides both.
   */
  override fun setMessageStatus(isSelf: Boolean, data: Variant.Map) {
    var retryShow = false
    var loadShow = false
    if (isSelf) {
      val code = data.getInt("ChatMsgBaseInfoFields_kIntegerBaseInfoMsgStatus")
      if (code == 1) {
        loadShow = true
      } else if (code == 3) {
        retryShow = true
      }
    }
    if (retryShow) {
      val retry = ensureLayout(retryView, R.layout.chat_main_container_part_retry)
      // A click on the retry view is handled by onClick, which sends the resend action to the
      // content's view model.
      retry.setOnClickListener(this)
      retryView = retry
    } else {
      retryView?.let {
        ViewUtils.hide(it)
      }
    }
    val stub = contentView
    val baseInfo = stub as? MessageBaseInfo
    // When the content reports that it handles this loading state itself, the container's loading
    // view is left untouched; the retry view was already updated above.
    if (baseInfo != null && baseInfo.isSupported(loadShow)) {
      return
    }
    var defer = loadShow
    // The delay path runs only when the content reports a positive timestamp. Example: with no
    // content, the timestamp is 0, so status 1 leaves defer = true and loading shows at once.
    val timestamp = if (baseInfo != null) baseInfo.timestamp else 0L
    if (timestamp > 0) {
      if (loadShow) {
        val scheduled = messageId?.let { id -> delayLoadingResolver?.tryScheduleLoading(id, timestamp) }
        // If there is no id or no resolver, scheduling yields null and loading is shown
        // immediately. A true result means the delay has already elapsed, so loading shows now;
        // false means the timer is queued and onDelayElapsed shows it later.
        defer = scheduled ?: true
      } else {
        // Any non-loading status cancels delayed loading still pending for this id.
        messageId?.let { delayLoadingResolver?.cancelLoading(it) }
      }
    }
    if (defer) {
      showLoading()
    } else {
      loadingView?.let {
        ViewUtils.hide(it)
      }
    }
  }

  /**
   * Forwards the data to whatever callback the list view resolves for this container; nothing
   * happens when there is no list or no callback.
   */
  override fun setBaseInfo(data: Variant.Map) {
    val callback = listView?.resolveCallback(this)
    if (callback != null) {
      callback.onStateUpdate(data)
    }
  }

  /**
   * Called by the resolver when a queued delay finishes, showing loading that tryScheduleLoading
   * deferred.
   */
  override fun onDelayElapsed() {
    showLoading()
  }

  /**
   * Inflates and attaches the loading view on first use. Later it is shown again, and re-attached
   * when removeChildViews has detached it.
   */
  private fun showLoading() {
    var loading = loadingView
    if (loading == null) {
      loading = LayoutInflater.from(context).inflate(R.layout.chat_main_container_part_loading, this, false).apply {
        addView(this)
      }
    } else {
      ViewUtils.show(loading)
      if (loading.parent == null) {
        addView(loading)
      }
    }
    loadingView = loading
  }

  // Inflates a part on first use; otherwise shows it again and re-attaches it if it was removed.
  private inline fun <T : View> ensureLayout(view: T?, layoutId: Int, init: (T) -> Unit = {}): T {
    // On creation, init runs before addView so the part is filled in before it is attached; on
    // reuse the view is shown first and then re-initialised.
    if (view == null) {
      @Suppress("UNCHECKED_CAST")
      val created = LayoutInflater.from(context).inflate(layoutId, this, false) as T
      init(created)
      addView(created)
      return created
    }
    ViewUtils.show(view)
    init(view)
    if (view.parent == null) {
      addView(view)
    }
    return view
  }

  fun setLongClickEnabled(enabled: Boolean) {
    selectable = enabled
  }

  /**
   * Runs before new content is bound: parts are detached, the menus are told the old message was
   * removed, and the old content is dropped.
   */
  override fun onChildViewsChangedStart() {
    removeChildViews()
    val old = contentView
    if (old != null) {
      removeView(old)
      contentView = null
    }
  }

  /**
   * Each iterated item replaces contentView, so the last item becomes the content.
   * initChildContent then sends it the id and sets up its long-click listener.
   */
  override fun onChildViewsChangedIterate(item: ExtensionViewItem, viewGroup: ChatMessageContainer) {
    super.onChildViewsChangedIterate(item, viewGroup)
    contentView = item.view
    initChildContent(item.view)
  }

  /**
   * Only the retry view is handled; its click sends the resend action to the view model of the
   * content view.
   */
  override fun onClick(v: View) {
    if (v == retryView) {
      val stub = contentView as MVVMView<*>?
      if (stub != null) {
        val viewModel: StatefulViewModel? = stub.getViewModel()
        viewModel?.handle(WRViewModel.Action_ChatMsgBase_kReSendMessage)
      }
    }
  }

  /**
   * Only MarginLayoutParams are accepted because measuring and layout cast every child's params to
   * that type; the generateLayoutParams overrides produce it too.
   */
  override fun checkLayoutParams(p: LayoutParams?): Boolean {
    return p is MarginLayoutParams
  }

  /**
   * Closes or updates both menus for this message once the row leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    messageId?.let { longClickMenu?.onMessageRemoved(it) }
    messageId?.let { longClickMenu2?.onMessageRemoved(it) }
  }

  /**
   * Throttled clicks on the container's own area go to ChatViewUtils.handleInputOutsideClick.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    setOnThrottleClickListener {
      ChatViewUtils.handleInputOutsideClick(this@ChatMessageContainer)
    }
  }

  /**
   * First sums the margin-inclusive heights of the attached, visible header, content and footer.
   * Only views whose parent is this group count, so detached parts are skipped.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    var total = 0
    header?.also {
      if (isAttachedVisible(it)) {
        val lp = it.layoutParams as MarginLayoutParams
        total += lp.topMargin + it.measuredHeight + lp.bottomMargin
      }
    }
    contentView?.also {
      if (isAttachedVisible(it)) {
        val lp = it.layoutParams as MarginLayoutParams
        total += lp.topMargin + it.measuredHeight + lp.bottomMargin
      }
    }
    footer?.also {
      if (isAttachedVisible(it)) {
        val lp = it.layoutParams as MarginLayoutParams
        total += lp.topMargin + it.measuredHeight + lp.bottomMargin
      }
    }
    val width = r - l
    val height = b - t
    // Centres the stack in the padded height. Example: height 200, paddings 10 and 10, total 120
    // gives offset (180 - 120) / 2 = 30, so the header top is 30 plus its top margin.
    var offset = ((height - paddingTop - paddingBottom) - total) / 2
    // START and END resolve to LEFT or RIGHT for the layout direction; CENTER_HORIZONTAL passes
    // through unchanged.
    val absoluteGravity = Gravity.getAbsoluteGravity(alignment, layoutDirection)
    // Width plus start margin of the avatar, or 0 when there is no visible avatar; each column
    // shift below reserves this room.
    val avatarSpace = getAvatarSpace(avatarContainer)
    if (header != null && isAttachedVisible(header!!)) {
      val tmpHeader = header!!
      val lp = tmpHeader.layoutParams as MarginLayoutParams
      val childWidth = tmpHeader.measuredWidth
      val childTop = offset + lp.topMargin
      val childBottom = childTop + tmpHeader.measuredHeight
      // Example for LEFT: paddingLeft 8, leftMargin 4 and avatarSpace 48 give left = 60. For RIGHT
      // with width 400, paddingRight 8, rightMargin 4, childWidth 200 and avatarSpace 48, left =
      // 140. Any other gravity logs and uses paddingLeft.
      val childLeft = when (absoluteGravity) {
        Gravity.CENTER_HORIZONTAL -> {
          paddingLeft + (width - childWidth - paddingLeft - paddingRight - avatarSpace) / 2
        }

        Gravity.LEFT -> {
          paddingLeft + lp.leftMargin + avatarSpace
        }

        Gravity.RIGHT -> {
          width - paddingRight - lp.rightMargin - childWidth - avatarSpace
        }

        else -> {
          LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageContainer.kt", "onLayout", 319)
          paddingLeft
        }
      }
      tmpHeader.layout(childLeft, childTop, childLeft + childWidth, childBottom)
      // The next stacked child starts below this child's bottom margin.
      offset = childBottom + lp.bottomMargin
    }
    if (contentView != null) {
      if (isAttachedVisible(contentView!!)) {
        val tmpContent = contentView!!
        val lp = tmpContent.layoutParams as MarginLayoutParams
        val childWidth = tmpContent.measuredWidth
        val childTop = offset + lp.topMargin
        val childBottom = childTop + tmpContent.measuredHeight
        val childLeft = when (absoluteGravity) {
          Gravity.CENTER_HORIZONTAL -> {
            paddingLeft + (width - childWidth - paddingLeft - paddingRight - avatarSpace) / 2
          }

          Gravity.LEFT -> {
            paddingLeft + lp.leftMargin + avatarSpace
          }

          Gravity.RIGHT -> {
            width - paddingRight - lp.rightMargin - childWidth - avatarSpace
          }

          else -> {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageContainer.kt", "onLayout", 319)
            paddingLeft
          }
        }
        tmpContent.layout(childLeft, childTop, childLeft + childWidth, childBottom)
        offset = childBottom + lp.bottomMargin
      }
    }
    if (footer != null) {
      if (isAttachedVisible(footer!!)) {
        val tmpFooter = footer!!
        val lp = tmpFooter.layoutParams as MarginLayoutParams
        val childWidth = tmpFooter.measuredWidth
        val childTop = offset + lp.topMargin
        val childBottom = childTop + tmpFooter.measuredHeight
        val childLeft = when (absoluteGravity) {
          Gravity.CENTER_HORIZONTAL -> {
            paddingLeft + (width - childWidth - paddingLeft - paddingRight - avatarSpace) / 2
          }

          Gravity.LEFT -> {
            paddingLeft + lp.leftMargin + avatarSpace
          }

          Gravity.RIGHT -> {
            width - paddingRight - lp.rightMargin - childWidth - avatarSpace
          }

          else -> {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageContainer.kt", "onLayout", 319)
            paddingLeft
          }
        }
        tmpFooter.layout(childLeft, childTop, childLeft + childWidth, childBottom)
      }
    }
    // The absolute side that START maps to. Status views sit on that side of the content whatever
    // the message alignment: outside its left edge in left-to-right layouts, and outside its right
    // edge otherwise.
    val relative = Gravity.getAbsoluteGravity(Gravity.START, layoutDirection)
    var statusOffset = 0
    var statusAnchor = contentView
    if (retryView != null && isAttachedVisible(retryView!!)) {
      val tmpView = retryView!!
      if (statusAnchor != null) {
        val lp = tmpView.layoutParams as MarginLayoutParams
        val width = tmpView.measuredWidth
        val height = tmpView.measuredHeight
        // The status view is centred vertically on the content.
        val childTop = statusAnchor.top + (statusAnchor.height - height) / 2
        val childBottom = childTop + height
        val childLeft = if (relative == Gravity.LEFT) {
          statusAnchor.left - lp.marginEnd - width
        } else {
          statusAnchor.right + lp.marginStart
        }
        tmpView.layout(childLeft, childTop, childLeft + width, childBottom)
        // The space the retry view takes, so the loading view is placed further out, beyond it.
        statusOffset = width + lp.marginStart + lp.marginEnd
      } else {
        // With no content, the retry view goes to the top-left corner at its measured size;
        // onMeasure has made that size zero.
        tmpView.layout(0, 0, tmpView.measuredWidth, tmpView.measuredHeight)
      }
    }
    if (loadingView != null) {
      if (isAttachedVisible(loadingView!!)) {
        if (statusAnchor == null) {
          loadingView?.layout(0, 0, loadingView!!.measuredWidth, loadingView!!.measuredHeight)
        } else {
          val tmpView = loadingView!!
          val lp = tmpView.layoutParams as MarginLayoutParams
          val width = tmpView.measuredWidth
          val height = tmpView.measuredHeight
          val childTop = statusAnchor.top + (statusAnchor.height - height) / 2
          val childBottom = childTop + height
          val childLeft = if (relative == Gravity.LEFT) {
            statusAnchor.left - lp.marginEnd - width - statusOffset
          } else {
            statusAnchor.right + lp.marginStart + statusOffset
          }
          tmpView.layout(childLeft, childTop, childLeft + width, childBottom)
        }
      }
    }
    // The avatar is placed only when a header exists, with its top level with the header. For LEFT
    // gravity it sits avatarSpace before the header's left edge; for RIGHT or centre it sits after
    // the header's right edge plus its start margin.
    if (avatarContainer != null) {
      val tmpHeader = header
      if (tmpHeader != null) {
        val tmpContainer = avatarContainer!!
        val lp = tmpContainer.layoutParams as MarginLayoutParams
        val childWidth = tmpContainer.measuredWidth
        val childHeight = tmpContainer.measuredHeight
        val childTop = tmpHeader.top
        val childBottom = childTop + childHeight
        val childLeft = if (absoluteGravity == Gravity.LEFT) {
          tmpHeader.left - avatarSpace
        } else {
          tmpHeader.right + lp.marginStart
        }
        tmpContainer.layout(childLeft, childTop, childLeft + childWidth, childBottom)
      }
    }
  }

  /**
   * Opens the menu only for the content view, only when selectable is true and an id is set. The
   * menu is told whether the row is right-aligned.
   */
  override fun onLongClick(v: View): Boolean {
    if (v != contentView) {
      return false
    }
    val lid = messageId
    if (!selectable || lid == null) {
      return false
    }
    val stub = contentView ?: return false
    val absoluteGravity = Gravity.getAbsoluteGravity(alignment, layoutDirection)
    longClickMenu?.show(lid, stub, absoluteGravity == Gravity.RIGHT, this)
    return true
  }

  /**
   * With children present, the avatar is measured first so getAvatarSpace can use its measured
   * width. offsetW then reserves that space plus 28dp from every child's width.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }
    var w = 0
    var h = 0
    var state = 0
    val stub = contentView
    val hasSize = stub != null
    val heightPadding = paddingTop + paddingBottom
    avatarContainer?.also {
      measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
    }
    var offsetW = getAvatarSpace(avatarContainer)
    offsetW += DensityUtil.dp2px(28)
    val size = childCount
    var maxMw = 0
    var maxMh = 0
    for (i in 0 until size) {
      val child = getChildAt(i)
      if (child.visibility == GONE) {
        continue
      }
      // The content is cast to MessageBaseInfo here, so content views must implement it. Pinned
      // content is capped by measureChildLimited.
      if (child == contentView && (child as MessageBaseInfo).isPinned) {
        measureChildLimited(child, widthMeasureSpec, offsetW, heightMeasureSpec, h)
      } else if (isStatusView(child) && !hasSize) {
        measureZero(child)
        LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageContainer.kt", "onMeasure", 264)
      } else {
        // Passing h as the height already used lets each stacked child measure against the height
        // that remains.
        measureChildWithMargins(child, widthMeasureSpec, offsetW, heightMeasureSpec, h)
      }

      val lp = child.layoutParams as MarginLayoutParams
      val mw = child.measuredWidth + lp.leftMargin + lp.rightMargin
      val mh = child.measuredHeight + lp.topMargin + lp.bottomMargin
      // Header, content and footer heights add up; the avatar and status views only raise maxMh.
      if (hasVisibleChild(child) && child != avatarContainer && !isStatusView(child)) {
        h += mh
      } else {
        maxMh = max(maxMh, mh)
      }
      if (child != avatarContainer) {
        maxMw = max(maxMw, mw)
      }
      state = combineMeasuredStates(state, child.measuredState)
    }
    // Example: a header of 40 and content of 100 give h = 140. An avatar of 48 with padding 16
    // gives max(140, 64) = 140.
    h = max(h, maxMh + heightPadding)
    // Example: the widest non-avatar child is 200, avatar space is 48, and 28dp is 84px at density
    // 3, so w = 332.
    w += maxMw + offsetW
    setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, state),
      resolveSizeAndState(h, heightMeasureSpec, state shl MEASURED_HEIGHT_STATE_SHIFT))
  }

  /**
   * For AT_MOST or EXACTLY specs, the width is cut to two-thirds of the parent size with the same
   * mode, and parentWidthUsed is still subtracted. Example: 900 becomes 600 before offsetW and
   * margins come off. UNSPECIFIED specs pass through unchanged.
   */
  private fun measureChildLimited(child: View, parentWidthMeasureSpec: Int,
    parentWidthUsed: Int, parentHeightMeasureSpec: Int,
    parentHeightUsed: Int) {
    val mode = MeasureSpec.getMode(parentWidthMeasureSpec)
    if (mode != MeasureSpec.UNSPECIFIED) {
      val size = MeasureSpec.getSize(parentWidthMeasureSpec)
      val need = (size * (2F / 3F)).toInt()
      val limited = MeasureSpec.makeMeasureSpec(need, mode)
      measureChildWithMargins(child, limited, parentWidthUsed, parentHeightMeasureSpec, parentHeightUsed)
      return
    }
    measureChildWithMargins(
      child, parentWidthMeasureSpec, parentWidthUsed, parentHeightMeasureSpec, parentHeightUsed)
  }

  /**
   * True when the child is one of this group's non-GONE children; the bitwise OR keeps any match
   * across the loop.
   */
  private fun hasVisibleChild(child: View): Boolean {
    val size = childCount
    var count = 0
    for (i in 0 until size) {
      val item = getChildAt(i)
      if (item.visibility == GONE) {
        continue
      }
      count = count or if (item == child) 1 else 0
    }
    return count != 0
  }

  /**
   * A 0x0 EXACTLY measure, so the view takes no space in the stack.
   */
  private fun measureZero(v: View) {
    val both = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
    v.measure(both, both)
  }

  private fun setContentSelected(selected: Boolean) {
    val content = contentView ?: return
    (content as? MessageBaseInfo)?.isEditable = selected
  }

  /**
   * Detaches the parts but keeps their references for reuse, and leaves the content in place. The
   * menus are notified with the current id before it changes, and alignment goes back to centre.
   */
  private fun removeChildViews() {
    alignment = Gravity.CENTER_HORIZONTAL
    messageId?.let { longClickMenu?.onMessageRemoved(it) }
    messageId?.let { longClickMenu2?.onMessageRemoved(it) }
    header?.also { removeView(it) }
    retryView?.also { removeView(it) }
    loadingView?.also { removeView(it) }
    footer?.also { removeView(it) }
    avatarContainer?.also { removeView(it) }
  }

  /**
   * True only when v is the retry or loading view; false while neither exists.
   */
  private fun isStatusView(v: View): Boolean {
    val part1 = retryView != null && retryView == v
    val part2 = loadingView != null
    if (part2) {
      return part1 || loadingView == v
    }
    return part1
  }

  override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams {
    return MarginLayoutParams(context, attrs)
  }

  override fun generateLayoutParams(p: LayoutParams): MarginLayoutParams {
    return MarginLayoutParams(p)
  }

  /**
   * Uses 40dp until the avatar has been measured, then adds its start margin. Example: at density
   * 2 with an 8px margin, 80 + 8 = 88.
   */
  private fun getAvatarSpace(v: View?): Int {
    if (v == null || !ViewUtils.isViewVisible(v)) {
      return 0
    }
    val w = if (v.measuredWidth > 0) {
      v.measuredWidth
    } else {
      DensityUtil.dp2px(40)
    }
    val lp = v.layoutParams as MarginLayoutParams
    return w + lp.marginStart
  }

  override fun generateDefaultLayoutParams(): MarginLayoutParams {
    return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
  }

  override fun shouldDelayChildPressedState(): Boolean {
    return false
  }

  /**
   * Checking the parent excludes parts that removeChildViews detached but whose references are
   * still held.
   */
  private fun isAttachedVisible(view: View): Boolean {
    return view.parent == this && view.visibility != GONE
  }

  /**
   * Read when the id is sent to content and in setMessageId's view-model requests, so it must be
   * set before setMessageId to take effect.
   */
  fun setTemplateType(type: Int) {
    this.templateType = type
  }

  /**
   * Content that is not an MVVMView is logged and skipped entirely, including the long-click
   * setup.
   */
  private fun initChildContent(readonlyView: View?) {
    if (readonlyView !is MVVMView<*>) {
      LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageContainer.kt", "initChildContent", 148)
      return
    }
    messageId?.also {
      // Sends the message id and templateType to the content's view model in its own coroutine
      // scope.
      readonlyView.getViewModelScope().launch {
        readonlyView.getViewModel().handle(
          WRViewModel.Action_ChatMsgBase_kMapSetMsgId,
          Variant.ofMap("ChatMsgBaseSetMsgIdFields_kStringSetMsgIdMsgId" to it,
            "ChatMsgBaseSetMsgIdFields_kIntegerSetMsgIdTemplateType" to templateType)
        )
      }
    }
    // The content gets the long-click listener only while it is editable; otherwise any earlier
    // listener is cleared.
    if ((readonlyView as MessageBaseInfo).isEditable) {
      readonlyView.setOnLongClickListener(this)
    } else {
      readonlyView.setOnLongClickListener(null)
    }
  }

  /**
   * Gives null for a missing key so the header setters receive null instead of a read failure.
   */
  private fun getStringOrNull(data: Variant.Map, key: String): String? {
    if (data.has(key)) {
      return data.getString(key)
    }
    return null
  }

  /**
   * A missing flag counts as false.
   */
  private fun getBooleanOrFalse(data: Variant.Map, key: String): Boolean {
    if (data.has(key)) {
      return data.getBoolean(key)
    }
    return false
  }

  fun setMessageId(messageId: String) {
    // Rebinding the same id keeps the current parts and content untouched.
    if (messageId == this.messageId) {
      return
    }
    //如果消息ID变化，回收并移除原布局
    removeChildViews()
    //更新消息ID，生成布局
    this@ChatMessageContainer.messageId = messageId
    // With no content yet, the container's own view model is sent templateType and then the id,
    // which leads to content binding. Existing content just receives the new id through
    // initChildContent.
    val value1 = contentView
    if (value1 == null) {
      getViewModel().handle(298505, Variant.ofInt(templateType))
      getViewModel().handle(530719, Variant.ofString(messageId))
    } else {
      initChildContent(value1)
    }
  }

  companion object

}
