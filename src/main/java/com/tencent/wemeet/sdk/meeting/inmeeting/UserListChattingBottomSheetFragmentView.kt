/*
 * Implements an in-meeting chat panel that shows messages, a text input and a "+" extension panel,
 * all bound to a view model of type 45. The view model pushes state into the @VMProperty methods
 * (message list, input text, chat mode, unread tips, button config, extension items). User actions
 * go back through getViewModel().handle with an integer action and an optional Variant map.
 * initView runs from onFinishInflate to wire listeners, animations and the second-page views that
 * view_switcher flips to. EventBus registration happens in onViewModelAttached and is undone in
 * onDetachedFromWindow. Album picks pass through a compression queue one image at a time before
 * they are sent.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.hasPermission
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.ext.baseActivity
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.event.MemberUpdateEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.ImagePickerBuilder
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.ImagePickerMediaType
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.listener.ImagePickerCallback
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.model.ImageMediaItem
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.ImageCompressSwitch
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.ImageCompressUtils
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChatSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChattingListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.PrivateChatSelectMemberView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.chat.ChatExtensionItemView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.chat.PickerEngineFactory
import com.tencent.wemeet.sdk.uikit.toast.ToastPresets
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.DensityUtil2
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.view.ViewHelper
import kotlinx.android.synthetic.main.fragment_user_list_chatting_bottom_sheet.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class UserListChattingBottomSheetFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    View.OnFocusChangeListener, MVVMView<StatefulViewModel>, SnapToBottomListener,
    ChattingListener {

    /**
     * Assigned at the end of initView, so startPhotoPicker must not run before initView has
     * finished.
     */
    private lateinit var compressUtils: ImageCompressUtils
    /**
     * Taken from the "compression_path" entry in onUpdatePlusBtnConfig. It stays null until that
     * update arrives and is passed unchanged to both pickers and to the compressor.
     */
    private var compressionPath: String? = null
    /**
     * All four are loaded in initView. showNextPage pairs out-to-left with in-from-right, and
     * showPreviousPage uses the mirror pair.
     */
    private var slideInFromLeftAnim: Animation? = null
    private var slideInFromRightAnim: Animation? = null
    private var slideOutToLeftAnim: Animation? = null
    private var slideOutToRightAnim: Animation? = null
    /**
     * Queue of album picks waiting to be compressed. startPhotoPicker compresses the head, and
     * each onCompressed pulls the next item, so this queue keeps at most one compression running
     * at a time.
     */
    private val selectedImages = mutableListOf<ImageMediaItem>()
    /**
     * When true, ChatTextWatcher swaps the send button and "+" button depending on whether the
     * input is blank. When false, the watcher leaves their visibility alone.
     */
    private var showPlusButton: Boolean = true // 是否展示“+”按钮
    private var showShotButton: Boolean = true // 是否显示”拍摄“按钮
    private var showAlbumButton: Boolean = true // 是否显示”相册“按钮
    private var showRedPacketButton: Boolean = true // 是否显示”红包“按钮
    /**
     * Recipient of the private chat as set by onPrivateInfoUpdate. Both are reset to empty when
     * the update is empty or has status 2.
     */
    private var appId = ""
    private var appUid = ""
    /**
     * Time the input last lost focus. onFocusChange shows the landscape toast only when focus
     * returns more than 200 ms later. For example, focus lost at t=1000 and regained at t=1150
     * gives 150, so no toast. Because the field starts at construction time, a focus gain within
     * 200 ms of construction also shows no toast.
     */
    private var lastFocusTime = System.currentTimeMillis()
    /**
     * Each extension item is created once and reused, so plusLayout.indexOfChild can recognise the
     * same instance on later extension updates.
     */
    private val albumItem: ChatExtensionItemView
    private val shotItem: ChatExtensionItemView
    private val redPacketItem: ChatExtensionItemView

    init {
        albumItem = ChatExtensionItemView(context)
        shotItem = ChatExtensionItemView(context)
        redPacketItem = ChatExtensionItemView(context)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after inflation because initView reaches child views through synthetic references,
        // which need the children to exist.
        initView()
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the register call in onViewModelAttached.
        EventBus.getDefault().unregister(this) //解注册
    }

     fun initView() {
        WeMeetLog.i("Log", "initView ")
        // Stays hidden until onPrivateInfoUpdate supplies a recipient.
        ViewHelper.hide(sendToUserDetail)
        ivSendMore.setOnClickListener(this)
        btSendMessage.setOnClickListener(this)
        sendToUserName.setOnClickListener(this)
        chat_setting.setOnClickListener(this)
        fl_unread_msg_tips_layout.setOnClickListener(this)
        ViewHelper.hide(fl_unread_msg_tips_layout)
        // ChatTextWatcher keeps the send button's enabled state and visibility in step with the
        // input text.
        etMeetingMessage.addTextChangedListener(ChatTextWatcher())
        etMeetingMessage.setOnClickListener(this)
        // Routes focus changes to onFocusChange, which collapses the "+" panel and may show the
        // landscape toast.
        etMeetingMessage.onFocusChangeListener = this
        slideInFromLeftAnim =
            AnimationUtils.loadAnimation(getActivity(), R.anim.chat_setting_slide_in_from_left)
        slideInFromRightAnim =
            AnimationUtils.loadAnimation(getActivity(), R.anim.chat_setting_slide_in_from_right)
        slideOutToLeftAnim =
            AnimationUtils.loadAnimation(getActivity(), R.anim.chat_setting_slide_out_to_left)
        slideOutToRightAnim =
            AnimationUtils.loadAnimation(getActivity(), R.anim.chat_setting_slide_out_to_right)
        // These setup calls need the synthetic child views, which are available because
        // onFinishInflate calls initView.
        initPrivateChatSelect()
        initChatSetting()
        initSwipeRefresh()
        initRetryViews()
        // Applies the paddings and bottom height for the orientation the view starts in.
        updateOrientationPadding(context.resources.configuration.orientation)
        compressUtils = ImageCompressUtils(context)
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT gets the landscape dimensions, and that includes
     * null. Only view_switcher is null-checked; the other three views are used directly.
     */
    fun updateOrientationPadding(integer: Int?) {
        if (view_switcher != null) {
            if (integer != null && integer == Configuration.ORIENTATION_PORTRAIT) {
                view_switcher.setPadding(0, DensityUtil2.dpToPx(8f), 0, 0)
            } else {
                view_switcher.setPadding(0, 0, 0, 0)
            }
        }

        // Only the left padding changes. The top, right and bottom padding keep their current
        // values.
        plusLayout.run {
            setPadding(
                context.resources.getDimension(
                    if (integer != null && integer == Configuration.ORIENTATION_PORTRAIT) R.dimen.chat_bottom_left_padding_portrait
                    else R.dimen.chat_bottom_left_padding_landscape
                ).toInt(),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }

        layout_msg_to.run {
            var padding = context.resources.getDimension(
                if (integer != null && integer == Configuration.ORIENTATION_PORTRAIT) R.dimen.chat_bottom_left_edt_padding_portrait
                else R.dimen.chat_bottom_left_edt_padding_landscape
            ).toInt()
            WeMeetLog.i("Log", padding.toString())
            setPadding(padding, paddingTop, paddingRight, paddingBottom)
        }

        view_bottom.run {
            // The height comes from the outer view's resources, and ViewHelper.setHeight applies
            // it to view_bottom.
            ViewHelper.setHeight(this, this@UserListChattingBottomSheetFragmentView.context.resources.getDimension(
                if (integer != null && integer == Configuration.ORIENTATION_PORTRAIT) R.dimen.chat_bottom_view_height_portrait
                else R.dimen.chat_bottom_view_height_landscape
            ).toInt())
        }
    }

    private fun initRetryViews() {
        // Both handlers hide the retry bar before they notify the view model. A tap sends action
        // 15 and the close icon sends action 16.
        layoutRetry.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                ViewHelper.hide(layoutRetry)
                getViewModel().handle(15)
            }
        })
        ivNetworkTipClose.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                ViewHelper.hide(layoutRetry)
                getViewModel().handle(16)
            }
        })
    }

    private fun initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner stays on until onUpdateMsgList turns it off when the next message
                // list arrives.
                swipeRefreshLayout.isRefreshing = true
                getViewModel().handle(11)
            }

        })
        // Nested scrolling is turned off on the refresh layout itself.
        swipeRefreshLayout.isNestedScrollingEnabled = false
    }


    /**
     * 显示私聊对象选择页面
     *
     */
    private fun showPrivateChatPanel() {
        // The member list is refreshed and the search is cleared each time the selector is opened.
        private_chat_select_view.refreshMemberList()
        private_chat_select_view.clearSearch()
        private_chat_select_view.run {
            ViewHelper.show(this)
        }
        // The second page holds both the selector and the settings view, so one of them is hidden
        // before the flip.
        chat_setting_view.run { ViewHelper.hide(this) }
        private_chat_select_view.setHideMenuListener {
            // Goes back only while the selector's page is showing, so a hide-menu call made from
            // the chat page does not flip pages.
            if (view_switcher.currentView == clPrivateChatSelect) {
                showPreviousPage()
            }
        }
        showNextPage()
    }

    /**
     * 显示聊天设置页面
     */
    private fun showChatSettingPanel() {
        chat_setting_view.run {
            ViewHelper.show(this)
        }
        private_chat_select_view.run {
            ViewHelper.hide(private_chat_select_view)
        }
        showNextPage()
    }

    /**
     * 进入下一个页面，一般有两个页面
     */
    private fun showNextPage() {
        // The animations are set just before the flip so that this direction uses the left-moving
        // pair.
        view_switcher.setOutAnimation(slideOutToLeftAnim)
        view_switcher.setInAnimation(slideInFromRightAnim)
        view_switcher.showNext()
    }

    /**
     * 进入上一个页面，一般有两个页面
     */
    private fun showPreviousPage() {
        view_switcher.setOutAnimation(slideOutToRightAnim)
        view_switcher.setInAnimation(slideInFromLeftAnim)
        view_switcher.showPrevious()
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        // Message list callbacks arrive through this view's ChattingListener and
        // SnapToBottomListener methods.
        message_list.setOnChattingListener(this)
        message_list.setSnapToBottomListener(this)

    }

    @VMProperty(name = 130035)
    fun onShowCameraPreview(isPushVideo: Boolean) {
        WeMeetLog.i("Log", "isPushVideo:$isPushVideo")
        // Only true opens the camera. The "shot" extension item asks for permission but never
        // opens the camera itself, so this push is the only path into startCameraPicker.
        if (isPushVideo) {
            startCameraPicker()
        }
    }

    @VMProperty(name = 130036)
    fun onUploadProgressCallbackInfo(data: Variant.Map) {
        // The progress map is passed to the message list as it arrives.
        message_list.updateProgress(data)
    }

    /**
     * 获取 Key 失败布局展示（展示重试）
     * 处理文字
     **/
    @VMProperty(name = 130028)
    fun onBindUiData(data: Variant.Map) {
        // Only the two texts are set here. Whether the retry bar is visible is decided by
        // onUpdateKeyChatReady.
        tv_retry.text = data.getString("retry_getkey_title")
        tv_network_error_tip.text = data.getString("message_save_fail")
    }

    /**
     * 隐藏输入框
     * false: 显示
     * true 隐藏
     **/
    @VMProperty(name = 130030)
    fun onHideInputView(hide: Boolean) {
        // Hides or shows the whole input wrapper, "+" panel area included, in one step.
        if (hide) {
            ViewHelper.hide(layout_edit_warper)
        } else {
            ViewHelper.show(layout_edit_warper)
        }
    }

    /**
     * 聊天弹窗标题
     **/
    @VMProperty(name = 130031)
    fun onChattingRoomTitle(title: String) {
        WeMeetLog.i("Log", "onChattingRoomTitle $title")
        chat_title.text = title
    }


    /**
     *   未读消息
     **/
    @VMProperty(name = 130032)
    fun onUnreadMsgShow(data: Variant.Map) {
        val num = data.getInt("unread_msg_count")
        val tips = data.getString("unread_msg_tips")
        WeMeetLog.i("Log", "onUnreadMsgShow num = $num  tips = $tips")
        // Any count of zero or less hides the tip, and the tips text is still written into the
        // hidden view.
        if (num > 0) {
            setUnreadTips(true, tips)
        } else {
            setUnreadTips(false, tips)
        }
    }

    fun setUnreadTips(visible: Boolean, tips: String) {
        // GONE removes the tip from layout. The text is replaced whether or not the tip is
        // visible.
        fl_unread_msg_tips_layout.visibility = if (visible) View.VISIBLE else View.GONE
        tv_unread_msg_tips.text = tips
    }

    override fun onSnapToBottom() {
        // Reaching the bottom clears the tip without telling the view model.
        setUnreadTips(false, "")
    }

    @VMProperty(name = 130025)
    fun onUpdateKeyChatReady(data: Variant.Map) {
        // The retry bar shows whenever the chat key is not ready and hides once it is ready.
        if (data.getBoolean("is_chat_key_ready")) {
            ViewHelper.hide(layoutRetry)
        } else {
            ViewHelper.show(layoutRetry)
        }
    }

    /**
     * 刷新消息列表
     **/
    @VMProperty(name = 130022)
    fun onUpdateMsgList(newValue: Variant.Map) {
        // Stops the spinner started in initSwipeRefresh before the new messages are applied.
        swipeRefreshLayout.isRefreshing = false
        updateMessageList(newValue)
    }

    @VMProperty(name = 130027)
    fun onSingleRedPacketStatusUpdated(data: Variant.Map) {
        updateTicket(data)
    }

    /**
     * 更新输入框文本
     **/
    @VMProperty(name = 130021)
    fun onUpdateInputText(newValue: String) {
        // setText also fires ChatTextWatcher, so the send and "+" buttons follow the new text.
        etMeetingMessage.setText(newValue)
    }

    /**
     * 聊天禁用，开启
     * false 未禁用
     * true 禁用
     **/
    @VMProperty(name = 130024)
    fun onChatModeUpdate(data: Variant.Map) {
        // While chat is disabled, the target and input rows become invisible rather than gone,
        // which keeps their space. plusLayout is hidden in this branch, but the enabled branch
        // does not show it again.
        if (data.getBoolean("disable_chat")) {
            ViewHelper.setInvisible(layout_msg_to)
            ViewHelper.setInvisible(layout_edit)
            ViewHelper.show(disable_chat_tips_tv)
            disable_chat_tips_tv.text = data.getString("disable_chat_desc")
            ViewHelper.hide(plusLayout)
        } else {
            ViewHelper.show(layout_msg_to)
            ViewHelper.show(layout_edit)
            ViewHelper.setInvisible(disable_chat_tips_tv)
        }
        if (!data.getBoolean("allow_chat_wording_show")) {
            ViewHelper.setInvisible(chatModeTips)
        } else {
            ViewHelper.show(chatModeTips)
            chatModeTips.text = data.getString("allow_chat_wording_desc")
            WeMeetLog.i("Log", "onChatModeUpdate ${data.getString("allow_chat_wording_desc")}")
        }
        // The setting entry shows only when the key exists and is true. A missing key makes the
        // entry invisible.
        if (data.has("allow_chat_select_enable") && data.getBoolean("allow_chat_select_enable")) {
            ViewHelper.show(chat_setting)
        } else {
            ViewHelper.setInvisible(chat_setting)
        }
    }

    /**
     * 更新“+”按钮的配置
     */
    @VMProperty(name = 130033)
    fun onUpdatePlusBtnConfig(data: Variant.Map) {
        WeMeetLog.i("Log", "onUpdatePlusBtnConfig $data")
        showPlusButton = data.getBoolean("is_show_plus_btn")
        showShotButton = data.getBoolean("is_show_shot_btn")
        showAlbumButton = data.getBoolean("is_show_album_btn")
        showRedPacketButton = data.getBoolean("is_show_red_packets_btn")
        compressionPath = data.get("compression_path").asString()

        WeMeetLog.i(
            "Log",
            "onUpdatePlusBtnConfig is_show_plus_btn:$showPlusButton is_show_shot_btn:$showShotButton" +
                " is_show_album_btn:$showAlbumButton compression_path:$compressionPath"
        )

        // 展示“+”按钮则无发送按钮，反之亦然
        if (showPlusButton) {
            ViewHelper.hide(btSendMessage)
            ViewHelper.show(ivSendMore)
        } else {
            ViewHelper.show(btSendMessage)
            ViewHelper.hide(ivSendMore)
        }
    }

    @VMProperty(name = 130034)
    fun onUpdateChatExtension(data: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", data.toString())
        }
        // Types 1, 2 and 3 map to album, shot and red packet, and any other type is ignored. Each
        // click listener sends that entry's "action" int together with its map.
        for (item in data) {
            val map = item.copy().asMap()
            val type = map.get("type").asInt()
            when (type) {
                1 -> {
                    // The album item is set up only while it is absent from plusLayout. Once
                    // added, later updates do not change its title or listener. If showAlbumButton
                    // is false the item is never added, so the block runs again on every update.
                    addViewIfAbsent(albumItem) {
                        WeMeetLog.i("Log", "onUpdateSendImageButtonInfo add album view")

                        albumItem.setTitle(map.getString("title"))
                        albumItem.setIcon(R.drawable.icon_more_album)
                        albumItem.setOnClickListener(object : OnClickListener {
                            override fun onClick(view: View?) {
                                getViewModel().handle(
                                    map.getInt("action"),
                                    map
                                )
                                // The action is reported before the picker opens.
                                startPhotoPicker()
                            }
                        })

                        if (showAlbumButton) {
                            plusLayout.addView(albumItem)
                        }
                    }
                }
                2 -> {
                    addViewIfAbsent(shotItem) {
                        WeMeetLog.i("Log", "onUpdateSendImageButtonInfo add shot view")

                        shotItem.setTitle(map.getString("title"))
                        shotItem.setIcon(R.drawable.icon_more_camera)
                        shotItem.setOnClickListener(object : OnClickListener {
                            override fun onClick(view: View?) {
                                getViewModel().handle(
                                    map.getInt("action"),
                                    map
                                )

                                // 检查相机权限
                                if (!getActivity().hasPermission(Manifest.permission.CAMERA)) {
                                    requestCameraPermission()
                                }
                            }
                        })

                        if (showShotButton) {
                            plusLayout.addView(shotItem)
                        }
                    }
                }
                3 -> {
                    // The red packet item is removed and rebuilt on every update so its enable
                    // state can change. For example, an update with enable true and then one with
                    // enable false removes the old child and re-adds it with the disabled icon and
                    // color at the end of plusLayout.
                    replaceViewAndRun(redPacketItem) {
                        WeMeetLog.i("Log", "onUpdateSendImageButtonInfo add shot view")

                        val isEnable = map.getBoolean("enable")
                        if (isEnable) {
                            redPacketItem.setIcon(R.drawable.icon_more_red_packets)
                            redPacketItem.setTitleColor(
                                context.getColorCompat(R.color.chat_extension_item_enable_color)
                            )
                        } else {
                            redPacketItem.setIcon(R.drawable.icon_more_red_packets_disable)
                            redPacketItem.setTitleColor(
                                context.getColorCompat(R.color.chat_extension_item_disable_color)
                            )
                        }

                        redPacketItem.setTitle(map.getString("title"))

                        redPacketItem.setOnClickListener(object : OnClickListener {
                            override fun onClick(view: View?) {
                                getViewModel().handle(
                                    map.getInt("action"),
                                    map
                                )
                            }
                        })

                        if (showRedPacketButton) {
                            plusLayout.addView(redPacketItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the block only when the view is not yet a child of plusLayout. Otherwise it logs and
     * skips the block.
     */
    private fun addViewIfAbsent(view: View, function: () -> Unit) {
        val indexOfChild = plusLayout.indexOfChild(view)
        if (indexOfChild != -1) {
            WeMeetLog.w("Log", "add already")
            return
        }
        function()
    }

    /**
     * Removes the existing instance, if present, before running the block, so re-adding it cannot
     * raise an already-has-parent error.
     */
    private fun replaceViewAndRun(view: View, function: () -> Unit) {
        val indexOfChild = plusLayout.indexOfChild(view)
        if (indexOfChild != -1) {
            // remove old view
            WeMeetLog.w("Log", "remove view $view")
            plusLayout.removeViewAt(indexOfChild)
        }
        function()
    }

    private fun requestCameraPermission() {
        var appName: String = AppInfoUtil.getAppName(baseActivity)
        val format = baseActivity.getString(R.string.permission_camera_rationale, appName)
        val settings = baseActivity.getString(R.string.permission_camera_settings)

        // Both callbacks only log. A grant does not open the camera here.
        baseActivity.requestPermission(
            Manifest.permission.CAMERA, format, settings,
            object : BaseActivity.PermissionCallback {
                override fun onPermissionGranted(permission: String) {
                    WeMeetLog.i("Log", "permission granted")
                }

                override fun onPermissionDenied(permission: String, neverAskAgain: Boolean) {
                    WeMeetLog.i("Log", "permission denied")
                }
            })
    }

    private fun startCameraPicker() {
        ImagePickerBuilder
            .of(getActivity())
            .openCamera(ImagePickerMediaType.all())
            .setImageEngine(PickerEngineFactory.engine())
            .setCameraEnabled(true)
            .setCompressPath(compressionPath)
            .setCallback(object : ImagePickerCallback {
                override fun onResult(result: List<ImageMediaItem>) {
                    // One statistics event is logged per captured item, carrying its file format.
                    // The items then go to sendImageList directly, without the album compression
                    // queue.
                    for (media in result) {
                        Statistics.stat(
                            "meetingpage_impanel_null_add_camera_send_click",
                            mapOf("file_format" to media.fileFormat)
                        ) // 打点统计埋点
                    }
                    sendImageList(result)
                }

                override fun onCancel() {
                    WeMeetLog.i("Log", "startCamera onCancel")
                }
            })
    }

    private fun startPhotoPicker() {
        // 设置压缩回调
        selectedImages.clear()
        compressUtils.setCompressCallback(object : ImageCompressUtils.CompressCallback<ImageMediaItem> {
            override fun onCompressed(data: ImageMediaItem) {
                WeMeetLog.i("Log", "media compressPath: ${data.compressPath}")
                WeMeetLog.i("Log", "media path: ${data.path}")
                WeMeetLog.i("Log", "media androidQPath: ${data.androidQPath}")

                // A detached view model stops the chain here, and the remaining queued items stay
                // until the next startPhotoPicker clears them.
                if (!isViewModelAttached()) {
                    WeMeetLog.i("Log", "sendImage after compress view model not attach")
                    return
                }
                sendImageItem(data)

                // Starts the next compression. For example, picking a, b and c compresses a, and
                // queue [b, c] remains; onCompressed(a) sends a and starts b; after c the queue is
                // empty and the chain ends.
                if (selectedImages.isNotEmpty()) {
                    val element = selectedImages.removeAt(0)
                    compressUtils.compress(element, compressionPath)
                }
            }
        })
        ImagePickerBuilder
            .of(getActivity())
            .setMediaType(ImagePickerMediaType.all())
            .setImageEngine(PickerEngineFactory.engine())
            .setThemeStyle(R.style.picture_WeChat_style)
            .setCompressPath(compressionPath)
            .setMaxCount(10f)
            .setCallback(object : ImagePickerCallback {
                override fun onResult(result: List<ImageMediaItem>) {
                    val size = result.size

                    Statistics.stat(
                        "meetingpage_impanel_null_add_photo_send_click",
                        mapOf("send_num" to size.toString())
                    ) // 打点统计埋点

                    // New picks are appended, and only the head is started here. The rest are
                    // drained one by one in onCompressed.
                    selectedImages.addAll(result)

                    if (selectedImages.isNotEmpty()) {
                        val element = selectedImages.removeAt(0)
                        compressUtils.compress(element, compressionPath)
                    }
                }

                override fun onCancel() {
                    WeMeetLog.i("Log", "startSendPhoto onCancel")

                }
            })

    }

    private fun sendImageList(result: List<ImageMediaItem>) {
        // One attachment check covers the whole batch, so either all items are sent or none are.
        if (!isViewModelAttached()) {
            WeMeetLog.i("Log", "sendImage after compress view model not attach")
            return
        }
        for (media in result) {
            sendImageItem(media)
        }
    }

    /**
     * Picks the image path in order: compressPath if the item is compressed and that path is
     * non-empty, then androidQPath if ImageCompressSwitch is on and that path is non-empty, then
     * path. If all three are empty nothing is sent, although the list has already scrolled.
     */
    private fun sendImageItem(media: ImageMediaItem) {
        message_list.scrollToBottom()
        if (media.isCompressed) {
            if (!media.compressPath.isNullOrEmpty()) {
                getViewModel().handle(
                    2,
                    Variant.ofMap("msg_image_path" to media.compressPath)
                )
                return
            }

        }
        if (ImageCompressSwitch.isEnabled()) {
            if (!media.androidQPath.isNullOrEmpty()) {
                getViewModel().handle(
                    2,
                    Variant.ofMap("msg_image_path" to media.androidQPath)
                )
                return
            }
        }

        if (!media.path.isNullOrEmpty()) {
           getViewModel().handle(
               2,
               Variant.ofMap("msg_image_path" to media.path)
           )
        }
    }

    /**
     * Each ChattingListener callback forwards its map under a fixed action id, but only while a
     * view model is attached.
     */
    override fun onAddPhoto(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            4,
            param
        )
    }

    override fun onAddVideo(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            25,
            param
        )
    }

    override fun onCancelUpload(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            30,
            param
        )
    }

    override fun onShowBigImage(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            22,
            param
        )
    }

    override fun onResendImage(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            19,
            param
        )
    }

    override fun onChatItemLongClick(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            18,
            param
        )
    }

    /**
     * Logs a fault and drops the call when no view model is attached, so that getViewModel is
     * never reached in that state.
     */
    private fun runIfViewModelAttached(function: () -> Unit) {
        if (!isViewModelAttached()) {
            WeMeetLog.fault("Log", "viewmodel detached")
            return
        }
        function()
    }

    override fun onScrollToBottom() = runIfViewModelAttached {
        getViewModel().handle(28)
    }

    override fun onUpdateUnreadMsg(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            20,
            param
        )
    }

    override fun onRefreshUserList(param: Variant.Map) = runIfViewModelAttached {
        getViewModel().handle(
            27,
            param
        )
    }

    @WemeetModule(name = "app")
     inner class ChatTextWatcher : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            btSendMessage.isEnabled = s.toString().isNotEmpty()
        }

        override fun afterTextChanged(editable: Editable) {

            if (!showPlusButton) {
                return
            }
            var s = editable.toString()
            if (TextUtils.isEmpty(s.trim())) {
                ViewHelper.hide(btSendMessage)
                ViewHelper.show(ivSendMore)
            } else {
                ViewHelper.show(btSendMessage)
                ViewHelper.hide(ivSendMore)
            }
        }

    }

    override val viewModelType get(): Int {
        // The view model type number this view asks to be bound to.
        return 45
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }


    /**
     * 选择人员输入框
     */
    @VMProperty(name = 130023)
    fun onPrivateInfoUpdate(mapSelectUserInfo: Variant.Map) {
        WeMeetLog.i("Log", "onPrivateInfoUpdate $mapSelectUserInfo")
        if (mapSelectUserInfo.isEmpty()) {
            WeMeetLog.i("Log", "onPrivateInfoUpdate empty ")
            appId = ""
            appUid = ""
            ViewHelper.setInvisible(sendToUserDetail)
        } else if (mapSelectUserInfo.get("status").asInt() == 2) {
            appId = ""
            appUid = ""
            ViewHelper.setInvisible(sendToUserDetail)
        } else {
            appId = mapSelectUserInfo.getString("app_id")
            appUid = mapSelectUserInfo.getString("app_uid")
            val nickName = mapSelectUserInfo.getString("nickname")
            WeMeetLog.i("Log", "onPrivateInfoUpdate AppID : $appId  AppUID : $appUid NickName :  $nickName")
            ViewHelper.show(sendToUserDetail)
        }
        private_chat_select_view?.setCurrentChecked(mapSelectUserInfo)
    }

    override fun onClick(v: View) {
        // Dispatches clicks by view id for every listener set in initView.
        val id = v.id
        if (id == R.id.btSendMessage) {
            message_list.scrollToBottom()
            sendTextMessage()
        } else if (id == R.id.etMeetingMessage) {
            // Tapping the input in landscape may show a toast, and the "+" panel always collapses.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showToastIfNeeded()
            }
            ViewHelper.hide(plusLayout)
        } else if (id == R.id.sendToUserName) {
            showPrivateChatPanel()
            // The toast check runs after the selector page has begun to flip in.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showToastIfNeeded()
            }
        } else if (id == R.id.chat_setting) {
            showChatSettingPanel()
        } else if (id == R.id.fl_unread_msg_tips_layout) {
            message_list.scrollToBottom()
            getViewModel().run {
                handle(21)
            }
        } else if (id == R.id.ivSendMore) {
            // The keyboard is hidden first so that it and the "+" panel are not both open.
            InputUtils.hideKeyboard(etMeetingMessage)
            ViewHelper.show(plusLayout)
            getViewModel().run {
                handle(23)
            }
        }

    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
        if (visible) {
            // Runs each time the view model becomes visible, with action 6 and a fixed string
            // argument.
            getViewModel().handle(6, Variant.ofString("use_im_suc_phone"))
        }
    }

    /**
     * Registration is sticky, so an event posted before onViewModelAttached is still delivered
     * once registration happens. Removing the sticky event afterwards stops the same event from
     * reaching a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserListMemberUpdateEvent(event: MemberUpdateEvent) {
        postMemberUpdate(event.map)
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registered before super.onViewModelAttached, so a sticky event can arrive during
        // attachment and reach postMemberUpdate, which calls getViewModel.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    private fun postMemberUpdate(map: Variant.Map) {
        WeMeetLog.i("Log", map.toString())
        // Every member update, from EventBus or from the selector, reaches the view model as
        // action 10.
        getViewModel().run { handle(10, map) }
    }


    /**
     * 选择人初始化
     */
    private fun initPrivateChatSelect() {
        private_chat_select_view.setOnSendToUserNameChanged { name: String ->
            sendToUserName.text = name
        }
        private_chat_select_view.setBackVisible(true)
        private_chat_select_view.setBulletSelect(false)
        private_chat_select_view?.setItemSelectedCallback(object :
                PrivateChatSelectMemberView.ItemSelectListener {
            override fun onMemberSelected(itemSelected: PrivateChatSelectMemberView.PrivateSelectItem) {
                // A missing item map becomes an empty map, so action 10 is always sent with a
                // non-null map.
                val map = if (itemSelected.itemMap == null) Variant.newMap() else itemSelected.itemMap
                postMemberUpdate(map!!)
                // The extra action 14 is sent only when the selection has an empty appUid and a
                // nickname equal to the localized private-name string.
                if (itemSelected.appUid.isEmpty() && itemSelected.nickname == getActivity().getString(R.string.meeting_chat_private_name)) {
                    getViewModel().run { handle(14) }
                }
                showPreviousPage()
            }

            override fun onBackClick() {
                showPreviousPage()
            }
        })
    }

    private fun initChatSetting() {
        // The settings page's back button returns to the chat page through the same reverse
        // animation.
        chat_setting_view?.setCallBack(object : ChatSettingView.ChatSettingCallback {
            override fun onBackClicked() {
                showPreviousPage()
            }
        })
    }


    /**
     * 发送消息
     */
    private fun sendTextMessage() {
        // Sends the raw input text, which may be empty or only whitespace. This method does not
        // clear the field.
        val map = Variant.newMap()
        map.set("msg_text", etMeetingMessage.text.toString())
        getViewModel().run { handle(1, map) }
    }


    /**
     * 更新消息列表
     */
    private fun updateMessageList(map: Variant.Map) {
        message_list.updateMessages(map)
    }

    /**
     * 更新红包
     */
    private fun updateTicket(map: Variant.Map) {
        WeMeetLog.i("Log", map.toString())
        message_list.updateTicket(map)
    }


    private fun showToastIfNeeded() {
        // The map starts empty and is read back after handle(12), so the "show" and "toast_text"
        // entries must have been written into it before handle returns.
        val map = Variant.ofMap()
        getViewModel().run { handle(12, map) }
        if (map.getBoolean("show")) {
            ToastPresets.create(
                getActivity(),
                map.getString("toast_text")
            ).show()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // 当点击事件发生在输入框外时，隐藏输入法
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val r = Rect()
            viewBottomParent.getGlobalVisibleRect(r)
            if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                ViewHelper.hide(plusLayout)
            }
        } else if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            // On ACTION_UP outside layout_edit, the keyboard is hidden if it is showing. The event
            // is always passed on to super afterwards.
            if (isTouchOutside(layout_edit, ev)) {
                if (InputUtils.isKeyboardVisible(getActivity())) {
                    InputUtils.hideKeyboard(etMeetingMessage)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * The bounds test is strict, so edge pixels count as outside. For a view at x=100 with width
     * 200, rawX 100 is outside, 150 is inside and 300 is outside. Returning true also makes the
     * view non-focusable but focusable in touch mode. A null view returns false.
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            val loc = intArrayOf(0, 0)
            view.getLocationOnScreen(loc)
            val viewX = loc[0]
            val viewY = loc[1]
            if (event.rawX > viewX && event.rawX < viewX + view.width && event.rawY > viewY && event.rawY < viewY + view.height) {
                return false
            } else {
                view.isFocusable = false
                view.isFocusableInTouchMode = true
                return true
            }
        }
        return false
    }

    /**
     * 输入框获得焦点时收起“+”面板，横屏时按需提示
     */
    override fun onFocusChange(view: View?, focused: Boolean) {
        // On gaining focus, the "+" panel collapses, and in landscape the toast check runs only
        // after a gap of more than 200 ms. Losing focus just records the time.
        if (focused) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && System.currentTimeMillis() - lastFocusTime > 200) {
                showToastIfNeeded()
            }
        }
        if (!focused) {
            lastFocusTime = System.currentTimeMillis()
        } else {
            ViewHelper.hide(plusLayout)
        }
    }
}
