/*
 * Shows the QR code page for one meeting and shares or saves an image of it. When the view model
 * attaches, queryQRCodeData asks it for the meeting's data by the host activity's intent extras.
 * The view model replies through onStateChange: the loading state, an error page, or a data map
 * that setupQrData writes into the layout before drawing the QR bitmap. The private qrCodeState
 * records how far that went, and the header's share button works only once it reaches
 * QR_CODE_LOAD_SUCCESS. Taps on the share sheet capture the visible container as a bitmap and pass
 * a channel code, the image path set by onQrCodeImagePath and the text fields to the view model;
 * save, permission and share results go back to it as result codes.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.qbar.QBar
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as MeetBaseR
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.base.R.string
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_qrcode_share.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.coroutines.AppScopes
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.MeetingQrCodeBinding
import app.style.MenuItemStyle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.StorageUtils
import app.storage.AppDirs
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.ImageSharing
import com.tencent.wemeet.sdk.sharing.impl.QQLocalImageSharing
import com.tencent.wemeet.sdk.sharing.impl.MailMasterSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeiboSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkImageSharing

/**
 * Extends ConstraintLayout so it can be the root of the activity layout, and also listens for
 * share sheet item clicks.
 */
@WemeetModule(name = "app")
class MeetingQRCodeView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, AdapterView.OnItemClickListener {
    override val viewModelType: Int get() = 173
    //0表示初始状态
    private var qrCodeState: Int = QR_CODE_INITIAL_STATE
    /**
     * Inflates the layout with this view as the parent, so the binding's views become children of
     * this ConstraintLayout.
     */
    val binding = MeetingQrCodeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * True while onlyQrCodeContainer is showing instead of qrCodeContainer. It picks the container
     * that onItemClick and saveQRBitmap capture and the background colour captureView paints.
     */
    internal var isCardMode = false
    /**
     * The formatted share text from the last data update. Until data arrives it is empty, and it
     * is sent as "content" for channel codes 1, 11 and 12.
     */
    private var shareContent: String = ""
    /**
     * Holds the sheet that was shown last, so onItemClick can dismiss it once the share has been
     * handed on.
     */
    private var shareSheet: ShareActionSheet? = null
    /**
     * This flag and the next two are pushed in by the view model and read only when showShareSheet
     * builds its items, so a change affects the next sheet and not one already open.
     */
    private var weiboVisible: Boolean = false
    private var mailMasterVisible: Boolean = false
    private var moreVisible: Boolean = false
    /**
     * Local image path from the view model, sent as "icon" or "image_path". It stays null until
     * the property arrives, and onItemClick then uses an empty string.
     */
    private var qrCodeImagePath: String? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.apply {
            setMiddleTextSize(DimenUtil.getDimensionPixelSize(MeetBaseR.dimen.schedule_common_text_size).toFloat())
            setMiddleText(R.string.title_meeting_qr_code)
            setMiddleTextColor(ContextCompat.getColor(this.context, UtilR.color.wm_color_text_primary))
            setLeftImage(
                UtilR.drawable.back_normal,
                UtilR.string.abt_common_back
            )
            // Back closes the whole host activity, not just this view.
            setLeftClickListener {
                getActivity(this@MeetingQRCodeView).finish()
            }
            setRightTextImage(
                R.drawable.wm_qrcode_share,
                UtilR.string.abt_common_share
            )
            // Sharing needs both the data and a drawn QR code. In any other state, such as
            // loading, error or a null bitmap, a reload hint toast is shown instead.
            setRightTextClickLister {
                if (qrCodeState == QR_CODE_LOAD_SUCCESS) {
                    showShareSheet()
                } else {
                    WmToast.makeText(
                        context,
                        R.string.qr_code_failed_reload,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        //动态改变分割线长度
        val left = binding.leftDecorator.background as ClipDrawable
        // ClipDrawable levels run from 0 to 10000, so 5000 shows half of each divider drawable.
        left.level = 5000
        val right = binding.rightDecorator.background as ClipDrawable
        right.level = 5000
    }

    /**
     * Fills every text field of both layouts from the map, then renders the meeting URL as a
     * square QR bitmap. The return value is inverted from what the name suggests: false means the
     * QR code was drawn, true means generation failed and the failure page is showing. On failure
     * it also reports result 1 through Action_MeetingQrcodeShare_kMapSaveQrcodeImage and wires the
     * reload button to query the data again.
     */
    private fun setupQrData(data: Variant.Map): Boolean {
        binding.qrCodeSubject.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringSubject")
        binding.qrCodeMeetCode.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedMeetingCode")
        binding.qrCodeTimeStart.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartTime")
        binding.qrCodeTimeEnd.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndTime")
        binding.qrCodeMinutes.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringDuration")
        binding.qrCodeStartDate.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartDate")
        binding.qrCodeEndDate.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndDate")
        binding.qrTimeZone.text =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringTimezone")
        shareContent =
            data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedShareContent")

        // The meeting URL is what gets encoded below. Subject, dates and scan hint are only shown
        // as text.
        val qrCodeContent = data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringMeetingUrl")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "qr code url = $qrCodeContent", null,
            "MeetingQRCodeView.kt", "setupQrData", 313
        )
        // Width and height both use the same dimension, so the bitmap is square.
        val qrSize = DimenUtil.getDimensionPixelSize(R.dimen.meet_qr_code_image_width)
        val bitmap = QBar.d(
            qrCodeContent,
            qrSize,
            qrSize,
            12,
            1,
            "UTF-8",
            10
        )
        // A null result from QBar.d is the only case that sends the view to the failure page.
        if (bitmap != null) {
            binding.qrCodePicContent.setImageBitmap(bitmap)
            binding.onlyQrCodePic.setImageBitmap(bitmap)
            val logo = BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_logo
            )
            val roundBitmap = ImageUtil.getRoundedCornerBitmap(
                logo,
                DimenUtil.getDimensionPixelSize(MeetBaseR.dimen.custom_dialog_corner).toFloat()
            )
            binding.qrCodeLogo.setImageBitmap(roundBitmap)
            binding.onlyQrCodeLogo.setImageBitmap(roundBitmap)
            binding.qrCodeScanHint.text =
                data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringScanAlert")
            binding.onlyQrCodeScanHint.text =
                data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringScanAlert")
            // Rapid taps within 1000 ms are dropped, so one tap starts at most one permission
            // request and save.
            binding.saveQrCode.setOnThrottleClickListener({
                requestSavePermission()
            }, 1000)
            binding.qrCodeSwitchText.setOnThrottleClickListener {
                toggleQrMode()
            }
            // The visibility reset must come first: for a personal-meeting map it shows the time
            // container, and the next line hides it again.
            updateViewState(true)
            if (data.getBoolean("MeetingQrcodeShareStateDataUpdateFields_kBooleanIsPmi")) {
                binding.qrCodeTimeContainer.visibility = GONE
            }
            return false
        } else {
            // The state is set here and not in onStateChange, because onStateChange returns early
            // on a true result and would otherwise leave QR_CODE_DATA_RECEIVED.
            qrCodeState = QR_CODE_GENERATE_FAILED
            updateViewState(false)
            // Reload here queries the data again, the same as reloadQrCodeClick on the error page.
            binding.reloadQrCode.setOnClickListener {
                queryQRCodeData()
            }
            getViewModel(this@MeetingQRCodeView).handle(
                WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                    set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 1)
                }
            )
            return true
        }
    }

    /**
     * Success and failure are exact opposites. The time container uses GONE so its space
     * collapses, while the other views use INVISIBLE and keep their layout space.
     */
    private fun updateViewState(success: Boolean) {
        binding.qrCodeBottom.visibility = if (success) VISIBLE else INVISIBLE
        binding.qrCodeTimeContainer.visibility = if (success) VISIBLE else GONE
        binding.bottomDivider.visibility = if (success) VISIBLE else INVISIBLE
        binding.qrCodePicContent.visibility = if (success) VISIBLE else INVISIBLE
        binding.qrCodeLogo.visibility = if (success) VISIBLE else INVISIBLE
        binding.qrCodeLogoHorizon.visibility = if (success) VISIBLE else INVISIBLE
        binding.qrCodeFailedPage.visibility = if (success) INVISIBLE else VISIBLE
    }


    /**
     * The boolean in the Variant goes straight to setRightTvClickVisible: true shows the header's
     * share action and false hides it.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingQrcodeShare_kMapHideShare)
    fun onHideShareIcon(value: Variant) {
        binding.headerView.setRightTvClickVisible(value.asBoolean())
    }

    @VMProperty(name = WRViewModel.Prop_MeetingQrcodeShare_kStringImageLocalPath)
    fun onQrCodeImagePath(path: String) {
        this.qrCodeImagePath = path
    }
    @VMProperty(name = WRViewModel.Prop_MeetingQrcodeShare_kBooleanShareSinaWeiboVisible)
    fun onShareWeiboVisible(visible: Boolean) {
        weiboVisible = visible
    }

    @VMProperty(name = WRViewModel.Prop_MeetingQrcodeShare_kBooleanShareNeteaseMailMasterVisible)
    fun onShareMailMasterVisible(visible: Boolean) {
        mailMasterVisible = visible
    }

    @VMProperty(name = WRViewModel.Prop_MeetingQrcodeShare_kBooleanShareMoreVisible)
    fun onShareMoreVisible(visible: Boolean) {
        moreVisible = visible
    }
    /**
     * Builds a new sheet on each tap. Each item's last argument is the channel code that
     * onShareAction, reportShareMeetingResult and shareItem branch on.
     */
    private fun showShareSheet() {
        val shareActionSheet = ShareActionSheet(getActivity(this))
        shareSheet = shareActionSheet
        shareActionSheet.setTitle(context.getString(string.message_center_share_title))
        val shareActionSheetItems = arrayListOf<MenuItemStyle>()
        // Codes 3 and 7 are added only when WechatSdk reports an install, code 4 only when
        // WeworkSdk does, and code 1 only when QQSdk does. Codes 11 and 12 follow the view model
        // flags.
        if (WechatSdk.isWxInstalled()) {
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_wechat),
                    drawable.action_icon_wechat_default, true, 3
                )
            )
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_moment),
                    drawable.action_icon_wechat_moment, true, 7
                )
            )
        }
        if (WeworkSdk.isWeworkInstalled()) {
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_wework),
                    drawable.action_icon_wechatwork_default, true, 4
                )
            )
        }
        if (QQSdk.isInstall) {
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_qq),
                    drawable.action_icon_qq_default, true, 1
                )
            )
        }
        if(weiboVisible){
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_weibo),
                    drawable.action_icon_weibo_default, true, 11
                )
            )
        }
        if(mailMasterVisible){
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_mail_master),
                    drawable.action_icon_mailmaster_default, true, 12
                )
            )
        }
        // Email (25) and message (26) are offered only when "more" is enabled and no other item
        // was added. Each uses the first matching app the resolver returns and is skipped when
        // there is none.
        if (moreVisible && shareActionSheetItems.isEmpty()) {
            val emailApps = EmailAppResolver.queryEmailActivities(context)
            if (emailApps.isNotEmpty()) {
                val emailItem =
                    CommonUtil.resolveToItem(
                        context,
                        emailApps[0],
                        drawable.action_icon_sendemail_defualt_new, true, 25
                    )
                emailItem.title = context.getString(string.invite_member_to_meeting_by_email)
                shareActionSheetItems.add(emailItem)
            }
            val messageApps = MessageAppResolver.queryMessageApps(context)
            if (messageApps.isNotEmpty()) {
                val messageItem =
                    CommonUtil.resolveToItem(
                        context,
                        messageApps[0],
                        drawable.action_icon_sendmessages_default_new, true, 26
                    )
                messageItem.title = context.getString(string.invite_member_to_meeting_by_msg)
                shareActionSheetItems.add(messageItem)
            }
        }
        // The "more" item (6) always goes last. If every flag is false and no app is installed,
        // the sheet opens with no items.
        if (moreVisible) {
            shareActionSheetItems.add(
                CommonUtil.createLabelItem(
                    context.getString(string.invite_member_first_row_more), drawable.share_icon_more, true, 6
                )
            )
        }
        // All items go into a single row, because the outer array has one element.
        shareActionSheet.setItems(arrayOf(shareActionSheetItems))
        shareActionSheet.setOnItemClickListener(this@MeetingQRCodeView)
        shareActionSheet.show()
        // Reported when the sheet is shown, before the user picks anything.
        getViewModel(this@MeetingQRCodeView).handle(
            WRViewModel.Action_MeetingQrcodeShare_kThirdAppShare, Variant.newMap()
        )
    }

    /**
     * Querying can only start once the view model exists, because queryQRCodeData sends its
     * request through getViewModel.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        queryQRCodeData()
    }

    /**
     * The state int picks the branch. States other than the three below leave the view and
     * qrCodeState unchanged.
     */
    override fun onStateChange(value: Variant.Map) {
        when (value.getInt("state")) {
            // Loading shows the spinner only; qrCodeState keeps its earlier value.
            WRViewModel.Prop_MeetingQrcodeShare_kStateLoading -> {
                (getActivity(this) as BaseActivity).showLoadingDefault()
            }

            WRViewModel.Prop_MeetingQrcodeShare_kMapStateError -> {
                (getActivity(this) as BaseActivity).dismissLoading()
                qrCodeState = QR_CODE_LOAD_FAILED
                updateViewState(false)
                // Re-registered on each error, so the failure page's reload button always queries
                // again.
                binding.reloadQrCode.setOnClickListener { reloadQrCodeClick() }
            }

            // The state first becomes DATA_RECEIVED. It moves to LOAD_SUCCESS only when
            // setupQrData returns false, which means the bitmap was drawn; a true result keeps
            // GENERATE_FAILED.
            WRViewModel.Prop_MeetingQrcodeShare_kMapStateDataUpdate -> {
                qrCodeState = QR_CODE_DATA_RECEIVED
                val data = value["data"].asMap()
                (getActivity(this) as BaseActivity).dismissLoading()
                if (setupQrData(data)) return
                qrCodeState = QR_CODE_LOAD_SUCCESS
            }

            else -> {
            }
        }
    }

    private fun reloadQrCodeClick() {
        queryQRCodeData()
    }

    /**
     * Nothing is sent when the activity has no intent or carries neither extra; the error is only
     * logged and the page stays as it was.
     */
    private fun queryQRCodeData() {
        if (getActivity(this).intent != null) {
            // meeting_id takes precedence, so an intent with both extras queries by id. If the
            // extra is not a long, getLongExtra gives its default of -1 and that is what is sent.
            if (getActivity(this).intent.hasExtra("meeting_id")) {
                val meetingId =
                    getActivity(this).intent.getLongExtra("meeting_id", -1)
                getViewModel(this).handle(WRViewModel.Action_MeetingQrcodeShare_kMapQueryById, Variant.newMap().apply {
                    set("MeetingQrcodeShareQueryByIdFields_kIntegerMeetingId", meetingId)
                })
                return
            } else if (getActivity(this).intent.hasExtra("meeting_code")) {
                val meetingId = getActivity(this).intent.getStringExtra("meeting_code")
                // A meeting_code extra that holds null sends no query, but the method still
                // returns without logging.
                meetingId?.let { string ->
                    getViewModel(this).handle(WRViewModel.Action_MeetingQrcodeShare_kMapQueryByCode, Variant.newMap().apply {
                        set("MeetingQrcodeShareQueryByCodeFields_kStringMeetingCode", string)
                    })
                }
                return
            } else {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "query qr code has no meeting id or meeting code", null,
                    "MeetingQRCodeView.kt", "queryQRCodeData", 267
                )
            }
        }
    }

    /**
     * Starting from the default (false), the first tap shows onlyQrCodeContainer, sets the label
     * to the switch-to-card text and turns isCardMode to true. The second tap reverses this.
     */
    private fun toggleQrMode() {
        if (isCardMode) {
            binding.onlyQrCodeContainer.visibility = GONE
            binding.qrCodeContainer.visibility = VISIBLE
            binding.qrCodeSwitchText.text = resources.getText(R.string.qrcode_switch_to_code)
        } else {
            binding.onlyQrCodeContainer.visibility = VISIBLE
            binding.qrCodeContainer.visibility = GONE
            binding.qrCodeSwitchText.text = resources.getText(R.string.qrcode_switch_to_card)
        }
        isCardMode = !isCardMode
    }

    /**
     * The tapped row's item is reached through the view's tag. Its count field carries the channel
     * code chosen in showShareSheet.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A row without a tag is ignored, so no share and no dismiss happen.
        val holder = view?.tag ?: return
        val item = (holder as ShareActionSheet.ActionSheetItemViewHolder).item!!
        val captureView = if (isCardMode) binding.onlyQrCodeContainer else binding.qrCodeContainer
        // The capture happens here, on the calling thread, before the coroutine starts, so it
        // matches what is on screen at the moment of the tap.
        val bitmap = captureView(captureView)
        // The params carry an empty url and message. Only the bitmap, the app's package and name,
        // and the view model's image path hold data.
        viewModelScope.launch {
            val sharingParams = SharingParams(
                url = "", thumb = Thumb("thumb", R.mipmap.ic_logo), packageName = context.packageName,
                appName = context.getString(R.string.wemeet_app_name), message = "", bitmap = bitmap,
                path = qrCodeImagePath ?: ""
            )
            onShareAction(item.count, sharingParams)
            shareSheet?.dismiss()
        }
    }

    /**
     * Copies the view's current pixels into a new ARGB_8888 bitmap of the same size. The view must
     * already be laid out: Bitmap.createBitmap throws IllegalArgumentException for a width or
     * height of 0.
     */
    internal fun captureView(captureView: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            captureView.width, captureView.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The canvas is filled first because the container's own background may be transparent.
        // Card mode gets white and the other mode the senary background colour.
        val paint = Paint().apply {
            color = if (isCardMode) ContextCompat.getColor(
                context, MeetBaseR.color.white
            ) else ContextCompat.getColor(context, UtilR.color.wm_color_background_senary)
        }
        canvas.drawPaint(paint)
        captureView.draw(canvas)
        return bitmap
    }

    /**
     * 按分享渠道组装参数，交给 viewModel 执行分享
     * @param shareAction 分享项的渠道类型
     * @param shareParam 分享的参数
     */
    private fun onShareAction(shareAction: Int, shareParam: SharingParams) {
        // Maps each sheet code to the "share_channel_type" the view model expects: 1 to 5, 3 to 2,
        // 7 to 3, 4 to 4, 6 to 107, 11 to 9 and 12 to 17. Codes 25, 26 and any other code send
        // nothing.
        when (shareAction) {
            1 -> {
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", 5)
                    set("icon", shareParam.path)
                    set("icon_type", 3)
                    set("title", binding.qrCodeSubject.text.toString())
                    set("content", shareContent)
                })
            }
            // Two codes share one branch. For example, code 7 sends channel type 3 with the url,
            // path and scene from the params.
            3, 7 -> {
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", if (shareAction == 3) 2 else 3)
                    set("url", shareParam.url)
                    set("icon", shareParam.path)
                    set("icon_type", 3)
                    set("scene", shareParam.scene)
                })
            }
            4 -> {
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", 4)
                    set("icon", shareParam.path)
                    set("icon_type", 3)
                })
            }
            6 -> {
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", 107)
                    set("icon", shareParam.path)
                    set("icon_type", 3)
                })
            }
            // This channel takes a list of image paths, holding the single local path, plus the
            // subject and share text.
            11 -> {
                val imageList = Variant.newList()
                imageList.add(shareParam.path)
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", 9)
                    set("share_content_type", 7)
                    set("image_path_list", imageList)
                    set("title", binding.qrCodeSubject.text.toString())
                    set("content", shareContent)
                })
            }
            12 -> {
                getViewModel(this@MeetingQRCodeView).handle(WRViewModel.Action_MeetingQrcodeShare_kShareToThirdApp, Variant.newMap().apply {
                    set("share_channel_type", 17)
                    set("image_path", shareParam.path)
                    set("content", shareContent)
                    set("title", binding.qrCodeSubject.text.toString())
                })
            }

            else -> {
            }
        }
    }

    /**
     * Sends one result to the view model as 1 for success and 0 for failure, plus an app index and
     * the message. A null message becomes an empty string.
     */
    internal fun reportShareMeetingResult(
        success: Boolean, shareAction: Int, errorMessage: String? = ""
    ) {
        // Without an attached view model the result is dropped and only logged.
        if (!(getViewModel(this@MeetingQRCodeView).attached)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "viewModel is not attach", null,
                "MeetingQRCodeView.kt", "reportShareMeetingResult", 639
            )
            return
        }
        // Turns a sheet code into the app index the view model expects, for example 7 gives 3.
        // Email (25) and message (26) both give 6, and any code not listed gives -1.
        val app = when (shareAction) {
            3 -> 0
            4 -> 1
            7 -> 3
            1 -> 2
            26 -> 6
            25 -> 6
            6 -> 7
            11 -> 4
            12 -> 5
            else -> -1
        }
        getViewModel(this@MeetingQRCodeView).handle(
            WRViewModel.Action_MeetingQrcodeShare_kMapThirdAppShareResult,
            Variant.newMap().apply {
                set("MeetingQrcodeShareThirdAppShareResultFields_kIntegerResult", if (success) 1 else 0)
                set("MeetingQrcodeShareThirdAppShareResultFields_kIntegerAppName", app)
                set("MeetingQrcodeShareThirdAppShareResultFields_kStringMessage", errorMessage ?: "")
            }
        )
    }

    /**
     * Picks the permission from both the device SDK and the app's target SDK, which must both
     * reach the level. For example, a device on 34 with a target of 33 asks for READ_MEDIA_IMAGES,
     * and a device on 33 with a target of 31 asks for WRITE_EXTERNAL_STORAGE.
     */
    private fun requestSavePermission() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getActivity(this).applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getActivity(this).applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        val appName =
            PackageUtil.getAppName(context)
        val rationale: String
        // The texts follow only the TIRAMISU check, so both media permissions share the
        // read-images texts and only the storage permission gets the storage texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            rationale = resources.getString(
                string.permission_read_images_rationale_toast, appName
            )
        } else {
            rationale = resources.getString(
                string.permission_storage_rationale, appName
            )
        }
        val goSettingsPrompt: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            goSettingsPrompt = resources.getString(
                string.permission_read_images_settings_toast
            )
        } else {
            goSettingsPrompt = resources.getString(
                string.permission_storage_settings
            )
        }
        val activity = getActivity(this) as BaseActivity
        activity.requestPermissionWithRationale(permission,
            rationale,
            goSettingsPrompt,
            object : BaseActivity.PermissionCallbacks {
                // Only a grant leads to saving. Denial reports result 2 instead, whether or not
                // the user chose not to be asked again.
                override fun onGranted(permission: String) {
                    saveQRBitmap()
                }

                override fun onDenied(permission: String, doNotAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                        "MeetingQRCodeView.kt", "onDenied", 388
                    )
                    getViewModel(this@MeetingQRCodeView).handle(
                        WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                            set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 2)
                        }
                    )
                }
            })
    }

    /**
     * Result codes sent on SaveQrcodeImage in this file are 0 when the capture returns, 1 from the
     * exception handler and 2 on permission denial (1 is also sent by setupQrData, and 3 by
     * SaveFailedToastRunnable).
     */
    private fun saveQRBitmap() {
        var qrCodeBitmap: Bitmap? = null
        // Runs only if the launched block throws. It reports result 1 in place of the 0 that the
        // block's last step would send.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            getViewModel(this@MeetingQRCodeView).handle(
                WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                    set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 1)
                })
        }
        // The capture reads isCardMode when the coroutine runs, so a mode change between tap and
        // run picks the other container.
        AppScopes.appScope.launch(exceptionHandler) {
            val captureView =
                if (isCardMode)
                    binding.onlyQrCodeContainer
                else
                    binding.qrCodeContainer
            qrCodeBitmap =
                captureView(captureView)
            getViewModel(this@MeetingQRCodeView).handle(
                WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                    set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 0)
                })
        }.invokeOnCompletion {
            // Runs after success and after failure alike. The bitmap is recycled only if the
            // capture got as far as assigning it.
            qrCodeBitmap?.recycle()
        }
    }

    /**
     * Writes the bitmap to a file suited to the item's channel off the main thread, then shares on
     * the main thread. Files are named <millis>.jpg. An empty path in the result means no usable
     * file was written.
     */
    private suspend fun shareItem(item: MenuItemStyle, qrBitmap: Bitmap) {
        val shareParam = withContext(Dispatchers.IO) {
            var path = ""
            var saveForwardable = 0
            var fileUrl = ""
            // Code 1 writes to the app's external DCIM folder and clears the path when the write
            // fails.
            if (item.count == 1) {
                path = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (!isSave) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 428)
                    path = ""
                }
            } else if ((item.count == 3 || item.count == 7) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Codes 3 and 7 get a temp file only on Android N and later; on older releases
                // nothing is written and the path stays empty. A content URI for the file is
                // created and granted read access, and its string becomes fileUrl.
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (isSave && StorageUtils.fileExists(path)) {
                    try {
                        val uri = FileProviderSwitch.getUri(context, File(path))
                        // WeChat needs read access to the shared file
                        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        fileUrl = uri.toString()
                        // Only code 7 marks the saved file as forwardable (1); code 3 keeps 0.
                        if (item.count == 7) {
                            saveForwardable = 1
                        }
                    } catch (e: IllegalArgumentException) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "getUriForFile failed $path, e: ${e.message}", null,
                            "MeetingQRCodeView.kt", "invokeSuspend", 447)
                        // A file the provider can't map is treated like a failed write, so the
                        // path is cleared.
                        path = ""
                    }
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 451)
                    path = ""
                }
            }
            else if (item.count == 4) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                // Code 4 needs both a true write result and an existing file; otherwise the path
                // is cleared.
                if (!isSave || !StorageUtils.fileExists(path)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 461)
                    path = ""
                }
            }
            else if (item.count == 11 || item.count == 12) {
                // Codes 11 and 12 write to the pictures folder. If that folder is not available,
                // nothing is written and the path stays empty.
                val dir = getSaveDir()
                if (dir != null) {
                    // Avoids a doubled separator: "/x/Pictures" and "/x/Pictures/" both become
                    // "/x/Pictures/<millis>.jpg".
                    path = if (dir.endsWith(File.separator)) {
                        "$dir${System.currentTimeMillis()}.jpg"
                    } else {
                        "$dir${File.separator}${System.currentTimeMillis()}.jpg"
                    }
                    saveForwardable = 0
                    StorageUtils.saveBitmapToLocal(path, qrBitmap)
                }
            }
            else if (item.count == 25) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (isSave && StorageUtils.fileExists(path)) {
                    // Email is sent right here with the meeting subject and the file's content
                    // URI. getRecipient leaves the address open, and shareToTarget has no branch
                    // for this code.
                    val uri = FileProviderSwitch.getUri(context, File(path))
                    EmailAppResolver.sendEmail(
                        context,
                        binding.qrCodeSubject.text.toString(),
                        getRecipient(),
                        uri
                    )
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 484)
                    path = ""
                }
            }
            else if (item.count == 26) {
                // Messages follow the same pattern as email: temp file, content URI, then
                // MessageAppResolver.sendMessage with no fixed recipient.
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (isSave && StorageUtils.fileExists(path)) {
                    val uri = FileProviderSwitch.getUri(context, File(path))
                    MessageAppResolver.sendMessage(
                        context,
                        getRecipient(),
                        uri
                    )
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 496)
                    path = ""
                }
            }
            else if (item.count == 6) {
                // "More" (6) uses the pictures folder like 11 and 12. shareToTarget later copies
                // this path into filePath for ImageSharing.
                val dir = getSaveDir()
                if (dir != null) {
                    path = if (dir.endsWith(File.separator)) {
                        "$dir${System.currentTimeMillis()}.jpg"
                    } else {
                        "$dir${File.separator}${System.currentTimeMillis()}.jpg"
                    }
                    StorageUtils.saveBitmapToLocal(path, qrBitmap)
                }
            }
            // Built for every code, even when no file was written. The same bitmap goes along with
            // whatever path and forwardable flag the branch set.
            SharingParams(
                "",
                "",
                fileUrl,
                Thumb("thumb", R.mipmap.ic_logo),
                getActivity(this@MeetingQRCodeView).packageName,
                getActivity(this@MeetingQRCodeView).getString(R.string.wemeet_app_name),
                path,
                "",
                qrBitmap,
                saveForwardable
            )
        }
        withContext(Dispatchers.Main) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "qq share image path ${shareParam.path}", null,
                "MeetingQRCodeView.kt", "invokeSuspend", 528)
            // Only codes 1 and 3 are held back by an empty path. For example, code 7 with a failed
            // write still reaches shareToTarget with an empty path, and the sheet is dismissed
            // only when sharing goes ahead.
            if ((item.count != 1 && item.count != 3) || !TextUtils.isEmpty(shareParam.path)) {
                shareToTarget(item.count, shareParam)
                shareSheet?.dismiss()
            }
        }
    }

    /**
     * The folder the Weibo, mail master and "more" shares write their image to; null when the
     * app's external pictures folder is not available.
     */
    private fun getSaveDir(): String? =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath

    /**
     * A meeting's QR code is sent to no fixed address: the user picks one in the mail or message
     * app.
     */
    private fun getRecipient(): Array<String>? = null

    /**
     * Hands the prepared params to the sharing of the item's app type (see showShareSheet) and
     * reports the result through reportShareMeetingResult. Email (25) and message (26) were sent
     * in shareItem already, so they have no sharing here.
     */
    private fun shareToTarget(shareAction: Int, shareParam: SharingParams) {
        // Each sharing object gets the same params. Unlisted codes return before any callback is
        // attached.
        val sharing: Sharing = when (shareAction) {
            1 -> QQLocalImageSharing(shareParam)
            3, 7 -> WeChatImageSharing(shareParam)
            4 -> WeworkImageSharing(shareParam)
            11 -> WeiboSharing(shareParam)
            12 -> MailMasterSharing(shareParam)
            // Only this channel gets a copy of the params with filePath set to the local path; the
            // original params are left as they are.
            6 -> ImageSharing(shareParam.copy(filePath = shareParam.path))
            else -> return
        }
        // Callbacks are attached before shareWithActivity starts the share. Both receive the view
        // and the code, so a result can be linked back to its channel.
        sharing.setOnSuccess(ShareQrCodeSuccess(shareParam, this, shareAction))
            .setOnException(ShareQrCodeError(sharing, shareParam, this, shareAction))
            .shareWithActivity(getActivity(this))
    }

    /**
     * A coroutine exception handler that must be built with CoroutineExceptionHandler.Key so a
     * coroutine context can find it.
     */
    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val view: MeetingQRCodeView
    ) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Exceptions reach this handler on whatever thread the coroutine failed on. Posting to the
         * view moves the toast and the report onto the main thread.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            view.post(SaveFailedToastRunnable(view))
        }
    }

    private class SaveFailedToastRunnable(private val view: MeetingQRCodeView) :
        Runnable {
        /**
         * Uses the application context for the toast, so the toast is not tied to the activity's
         * lifetime.
         */
        override fun run() {
            WmToast.makeText(
                AppGlobals.getApplication(),
                view.context.getString(R.string.qr_save_img_fail),
                Toast.LENGTH_SHORT
            ).show()
            // Reports result 3, which is separate from the 0, 1 and 2 sent by saveQRBitmap,
            // setupQrData and the permission callbacks.
            view.getViewModel()
                .handle(
                    WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage,
                    Variant.newMap().apply {
                        set(
                            "MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult",
                            3
                        )
                    }
                )
        }
    }

    /**
     * Values for qrCodeState, moved between by onStateChange and setupQrData. Only
     * QR_CODE_LOAD_SUCCESS (3) makes the share button open the sheet.
     */
    companion object {
        private const val QR_CODE_INITIAL_STATE = 0
        private const val QR_CODE_DATA_RECEIVED = 1
        private const val QR_CODE_LOAD_FAILED = 2
        private const val QR_CODE_LOAD_SUCCESS = 3
        private const val QR_CODE_GENERATE_FAILED = 4
    }
}

/**
 * Sends the image to the first installed mail app with the given subject; false when there is no
 * mail app or it can't be started.
 */
private fun EmailAppResolver.sendEmail(
    context: Context, subject: String, recipients: Array<String>?, attachment: Uri
): Boolean {
    // Uses the activity info of the first match. An empty result list returns false before any
    // intent is built.
    val app = queryEmailActivities(context).firstOrNull()?.activityInfo ?: return false
    // The body is always empty; the subject and attachment carry the content.
    return sendEmailIntent(context, recipients, subject, "", app.packageName, app.name, attachment)
}

/**
 * Opens the first installed messaging app with the image attached; false when there is none or it
 * can't be started.
 */
private fun MessageAppResolver.sendMessage(
    context: Context, recipients: Array<String>?, attachment: Uri
): Boolean {
    // Same first-match rule as sendEmail: with no messaging app the result is false.
    val app = queryMessageActivities(context).firstOrNull()?.activityInfo ?: return false
    // setPackage limits the send to the chosen app, and the read-URI flag lets that app open the
    // attached content URI.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        setPackage(app.packageName)
        putExtra(Intent.EXTRA_STREAM, attachment)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Recipients are joined with ";", so ["x", "y"] gives "x;y". A null or empty array adds no
        // address extra.
        if (!recipients.isNullOrEmpty()) putExtra("address", recipients.joinToString(";"))
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
        // that is not an Activity.
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Only ActivityNotFoundException becomes false. Any other exception from startActivity reaches
    // the caller.
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
