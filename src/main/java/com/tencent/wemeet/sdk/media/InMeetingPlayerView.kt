/*
 * Connects the view model to the hosting InMeetingActivity for video playback. Property callbacks
 * store a direct URL and a cached-file path, and each UI data map shows or hides the video and
 * chooses which source to play. Player events and user requests go back to the view model as
 * actions. The activity reference is set only in onFinishInflate, so activity-dependent callbacks
 * arriving earlier do nothing. Detaching the view model calls
 * PlayerTextureViewManager.releaseSurface.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.trail_room.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

/** 会中视频播放器
 *  职责：1.解析视频URL地址 2. 播放视频 3。 销毁时销毁播放源surface
 **/
@WemeetModule("app")
class InMeetingPlayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    /**
     * 获取ViewModelType
     */
    override val viewModelType get(): Int = 219

    /**
     * Null until onFinishInflate; every use goes through a safe call, so show, play and position
     * requests are skipped while it is null.
     */
    private var activity: InMeetingActivity? = null

    /**
     * 直接播放的url
     */
    private var playUrl =""


    /**
     * 先通过缓存播放
     */
    private var cachedVideoUrl = ""

    /**
     * Sends the close-video action to the view model.
     */
    fun requestCloseVideo() {
        viewModel.handle(WRViewModel.Action_TrailRoom_kCloseVideo)
    }

    /**
     * Sends the play-complete action to the view model.
     */
    fun notifyPlayComplete() {
        viewModel.handle(WRViewModel.Action_TrailRoom_kPlayComplete)
    }

    /**
     * Sends the ready-for-display action to the view model.
     * */
    fun notifyReadyForDisplay() {
        viewModel.handle(WRViewModel.Action_TrailRoom_kReadyForDisplay)
    }

    /**
     * Sends the replay-video action to the view model.
     * */
    fun requestReplayVideo() {
        viewModel.handle(WRViewModel.Action_TrailRoom_kReplayVideo)
    }

    /**
     * Sends the resize-video action to the view model.
     * */
    fun requestResizeVideo() {
        viewModel.handle(WRViewModel.Action_TrailRoom_kResizeVideo)
    }

    /**
     * 获取视频缓存
     * */
    @VMProperty(name = WRViewModel.Prop_TrailRoom_kStringCacheVideoUrl)
    fun onCacheVideoUrlUpdate(url: Variant) {
        val cachedUrl = url.asString()
        LoggerHolder.i("InMeetingPlayerView onCacheVideoUrlUpdate = $cachedUrl")
        // Only stored here; onMapUiData reads it on the next UI update, and an empty value means
        // no cache is used.
        this.cachedVideoUrl = cachedUrl
    }

    @VMProperty(name = WRViewModel.Prop_TrailRoom_kBooleanGetCurrentPlayTime)
    fun onGetCurrentPlayTime() {
        // With no activity yet, no position is read and nothing is reported to the view model.
        activity?.let { it ->
            val pos = it.getCurrentPlayPosition()
            LoggerHolder.i("onGetCurrentPlayTime pos = $pos")
            // Sends the position back as Action_TrailRoom_kIntegerVideoPlayTime through
            // setCurrentPlayTime.
            setCurrentPlayTime(pos)
        }
    }

    /**
     * 获取页面状态机更新
     * */
    @VMProperty(name = WRViewModel.Prop_TrailRoom_kMapUiData)
    @Throws(IOException::class)
    fun onMapUiData(data: Variant.Map) {
        // The playing flag is checked only inside this branch, so a map without the show key never
        // starts playback.
        if (data.has("TrailRoomUiDataFields_kBooleanVideoShow")) {
            val isShow = data["TrailRoomUiDataFields_kBooleanVideoShow"].asBoolean()
            // 显示视频
            activity?.showVideo(isShow)
            LoggerHolder.i("InMeetingPlayerView isShow = $isShow")
            if (data.has("TrailRoomUiDataFields_kBooleanVideoPlaying")) {
                // This shadows the outer isShow: the outer value controls showVideo, while this
                // playing flag gates playVideo below.
                val isShow = data["TrailRoomUiDataFields_kBooleanVideoPlaying"].asBoolean()
                LoggerHolder.i("InMeetingPlayerView isShow = ${isShow}")

                // 播放视频 url
                val playVideoUrl = if(!TextUtils.isEmpty(cachedVideoUrl) && File(cachedVideoUrl)!!.exists()){
                    cachedVideoUrl
                }
                else{
                    if (!TextUtils.isEmpty(playUrl)){
                        // Caching is requested only when there is a direct URL; each fallback with
                        // a non-empty playUrl sends the action again.
                        viewModel.handle(WRViewModel.Action_TrailRoom_kCacheVideo)
                    }
                    playUrl
                }
                // Nothing plays if both sources are empty or the playing flag is false.
                if (!TextUtils.isEmpty(playVideoUrl) && isShow) {
                    LoggerHolder.i("InMeetingPlayerView playVideo url = $playVideoUrl")
                    activity?.playVideo(playVideoUrl)
                }
            }
        }
    }

    /**
     * 播放url获取
     * */
    @VMProperty(name = WRViewModel.Prop_TrailRoom_kStringVideoUrl)
    fun onPlayerURL(url: Variant) {
        val playerUrl = url.asString()
        LoggerHolder.i("InMeetingPlayerView onPlayerURL = $playerUrl")
        // Storing the URL does not start playback; it is used on the next UI data map.
        this.playUrl = playerUrl
    }

    /**
     * 视图模型解绑
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // 释放surface
        PlayerTextureViewManager.releaseSurface()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A hard cast, so a host that is not an InMeetingActivity throws here.
        activity = this.getActivity() as InMeetingActivity
    }

    /**
     * 设置当前时间
     * */
    fun setCurrentPlayTime(pos: Int) {
        // Sent synchronously, unlike setPlayedTime, which dispatches from a coroutine.
        viewModel.handle(WRViewModel.Action_TrailRoom_kIntegerVideoPlayTime, Variant.ofInt(pos))
    }

    /**
     * 设置已播放时间
     * */
    fun setPlayedTime(time: Int) {
        // Launched in viewModelScope, so the action is handled asynchronously instead of inside
        // this call.
        viewModelScope.launch {
            viewModel.handle(WRViewModel.Action_TrailRoom_kIntegerSetPlayedTime, Variant.ofInt(time))
        }
    }

}
