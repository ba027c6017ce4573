/*
 * Serves two page requests: picking images from the album or camera, and adding media cache
 * entries. Each image request creates a ChooseImageHelper and keeps it in a field, so
 * onActivityResult can pass the album or camera result back to it. Every helper outcome goes to
 * the page as the same external action, told apart by its key. Cache entries are filed under one
 * random bucket key per plugin, and onDestroy clears that whole bucket.
 */
package com.tencent.wemeet.components.webcore.plugin

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.components.webcore.utils.ChooseImageHelper
import com.tencent.wemeet.components.webcore.utils.PlayerFactory
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.UUID

/**
 * [BaseBrowserView] 的媒体业务功能
 */
internal class MediaWebPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {

    /**
     * Created on first use and then fixed for the plugin's lifetime, so adding and removing media
     * use the same bucket; if nothing was cached, onDestroy creates the key just to clear an empty
     * bucket.
     */
    private val bucketKey by lazy { UUID.randomUUID().toString() }
    /**
     * Replaced on every handleChooseImage call, so only the latest helper receives activity
     * results.
     */
    private var chooseImageHelper: ChooseImageHelper? = null

    companion object {
        /**
         * These two codes mark album and camera results in onActivityResult; any other request
         * code is left to BasePlugin.
         */
        private const val CHOOSE_IMAGE_ALBUM_REQUEST_CODE = 1000
        private const val CHOOSE_IMAGE_CAMERA_REQUEST_CODE = 1001
    }

    /** 添加多媒体缓存 */
    private fun handleAddMediaCache(map: Variant.Map) {
        // Only call_id is taken from "param"; once the cache call completes, it is sent back so
        // the page can match the reply.
        var callId:String? = null
        map.get("param").asMap().let {
            callId = it.getString("call_id")
        }

        // Passes the whole request variant, not just its "param" map.
        PlayerFactory.getInstance().addMediaCache(
            bucketKey,
            map.variant,
            callback = {
                val data = Variant.ofMap(
                    "call_id" to callId.orEmpty()
                )
                handleExternalAction("MediaPlugin", 45, data)
            }
        )
    }

    /** 选取图片/拍照 */
    private fun handleChooseImage(map: Variant.Map) {
        val paramMap = map.get("param").asMap()
        val maxCount = paramMap.getInteger("max_count")
        // Only the exact value 1 counts as true.
        val isSaveToAlbum = (paramMap.getInt("is_save_to_album")) == 1
        val actionData = paramMap.get("actions_data").asMap()
        val cropInfo = paramMap.get("crop_param").asMap()
        val filePath = paramMap.getString("choose_image_path")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ChooseImage maxCount =  $maxCount isSaveToAlbum = $isSaveToAlbum actionData = $actionData", null, "MediaWebPlugin.kt", "handleChooseImage", 67)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ChooseImage cropInfo = $cropInfo", null, "MediaWebPlugin.kt", "handleChooseImage", 68)

        chooseImageHelper = ChooseImageHelper(activity, filePath)
        chooseImageHelper?.apply {
            applyCropOptions(cropInfo)
            setCameraRequestCode(CHOOSE_IMAGE_CAMERA_REQUEST_CODE)
            setAlbumRequestCode(CHOOSE_IMAGE_ALBUM_REQUEST_CODE)
            // The result, status and extra-button callbacks all send event 24; the page tells them
            // apart by the keys localId, error_code and custom_button_name.
            setResultCallback { localIds ->
                handleExternalAction("MediaPlugin", 24, Variant.ofMap(
                    "localId" to localIds
                ))
            }
            setStatusCallback {
                val data = Variant.ofMap(
                    "error_code" to it
                )
                handleExternalAction("MediaPlugin", 24, data)
            }
            setExtraActionCallback {
                val data = Variant.ofMap(
                    "custom_button_name" to it
                )
                handleExternalAction("MediaPlugin", 24, data)
            }

            showActionSheet(activity, actionData, maxCount)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 释放当前桶内的多媒体缓存
        PlayerFactory.getInstance().removeAllMediaInBucket(bucketKey)
    }

    /**
     * A matching request code with RESULT_OK is parsed and sent to the helper. An empty parse
     * result is logged and nothing is passed on, and parse exceptions are logged and swallowed.
     * Any other result code for these two requests, such as RESULT_CANCELED from the camera, calls
     * onPickCanceled instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == CHOOSE_IMAGE_ALBUM_REQUEST_CODE
                    || requestCode == CHOOSE_IMAGE_CAMERA_REQUEST_CODE)
            && resultCode == Activity.RESULT_OK
        ) {
            try {
                val result = ChooseImageHelper.parseResults(data)
                if (result.isEmpty()) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "pmi choose img fail, result is null", null, "MediaWebPlugin.kt", "onActivityResult", 41)
                    return
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "on select result: $result", null, "MediaWebPlugin.kt", "onActivityResult", 44)
                // Album results go through onSelectPhotoList and camera results through
                // onCameraPhotoResult; both are skipped when no helper has been created.
                when (requestCode) {
                    CHOOSE_IMAGE_ALBUM_REQUEST_CODE -> {
                        chooseImageHelper?.onSelectPhotoList(result)
                    }
                    CHOOSE_IMAGE_CAMERA_REQUEST_CODE -> {
                        chooseImageHelper?.onCameraPhotoResult(result)
                    }
                }
            }catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "choose image error: $e", null, "MediaWebPlugin.kt", "onActivityResult", 56)
            }
        } else if (requestCode == CHOOSE_IMAGE_ALBUM_REQUEST_CODE
            || requestCode == CHOOSE_IMAGE_CAMERA_REQUEST_CODE
        ) {
            chooseImageHelper?.onPickCanceled()
        }
    }

    /**
     * Returns true for 594 and 595; for any other id it returns what BasePlugin returns.
     */
    override fun onExternalAction(eventId: Int, value: Variant.Map): Boolean {
        when (eventId) {
            594 -> {
                handleChooseImage(value)
            }
            595 -> {
                handleAddMediaCache(value)
            }
            else -> {
                return super.onExternalAction(eventId, value)
            }
        }
        return true
    }
}
