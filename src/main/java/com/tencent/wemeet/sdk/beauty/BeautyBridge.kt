/*
 * Drives a lazily created YTParvati beauty engine and an optional YT3DAvatar engine from one
 * shared object. init must run before the beauty calls: it does the global setup, loads YTCommon
 * and authenticates, after which setParam, updateFilter and process all work on the one beauty
 * instance. The avatar path starts with createAvatarIfNeeded, which loads the native library
 * through tryLoadAvatar and builds the engine. updateAvatar, processAvatar and renderAvatarSample
 * then return -1 unless both the library is loaded and an avatar exists, and destroyAvatar
 * releases the engine.
 */
package com.tencent.wemeet.sdk.beauty

import android.annotation.SuppressLint
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.youtu.YT3DAvatar
import com.tencent.youtu.YTCommonInterface
import com.tencent.youtu.YTParvati
import java.nio.ByteBuffer

object BeautyBridge {
    /**
     * Built on first access by whichever beauty method runs first, then reused for the life of the
     * process.
     */
    val beauty: YTParvati by lazy { YTParvati() }
    /**
     * Set only by createAvatarIfNeeded and cleared only by destroyAvatar; the avatar methods check
     * it before use.
     */
    var avatar: YT3DAvatar? = null

    /**
     * Forwards the id and string to addLut, then logs the pair.
     */
    fun updateFilter(param: Int, value: String) {
        beauty.addLut(param, value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$param,val:$value", null, "BeautyBridge.kt", "updateFilter", 47)
    }

    /**
     * Forwards the id and value to addEffect, then logs the pair.
     */
    fun setParam(param: Int, value: Int) {
        beauty.addEffect(param, value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$param,val:$value", null, "BeautyBridge.kt", "setParam", 42)
    }

    /**
     * Set to true before any setup step and never cleared, so the body of init runs at most once,
     * even if a step throws.
     */
    var beauty_loaded = false

    fun init() {
        if (!beauty_loaded) {
                beauty_loaded = true
                // Global setup with the application comes first, then YTCommon is loaded before
                // its auth call is made.
                YTParvati.GlobalInitYTParvati(AppGlobals.application)
                LibraryLoader.loader.loadLibrary("YTCommon")
                val authStr =
                    "oWxLt1xJmA3f1sRtPJwbY8maTvoCp3nihehpESH2oNSuDF40cJoVL+9UUfHwStdYs6QEDV1cYTR4i/S2HAQurX+asnVcb4AWf8ST0Z96BdNTpbuEELlINzxYvUs2iVQEJLLPsk8FxCVIol30eNU75sF4DEzaJyo18NrHM9nbi3UvTVlFSkcqRMZttrPPbf304Y3hZRD/B99dl9poeE4L6UTGSRZj+ewU2ih18A+k4qOYzz8iwtXi2Blus7JtzHqkJDJ6GCawUs8ToLE8Lz7s4iuY5VPPFiFlvj6EgErcvOG9D5Cn1p7obWPHEeWTc550Ig6pv612fffSBNuoZYNo+8O1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIjXLEhjHDi65LzMQJiZU/R4vMxAmJlT9Hi8zECYmVP0eG6FmNAzYy0XDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIhD55TO327w+H3ESxFpoVKM0okMOXrstslseVFT69i6BoPAAgEcdJpgg36O0FG3ihPZEaZtBbS2vWkKv9RrZpKQJlKuhwK+yMA=="
                val authStr2 = ""
                // The auth result is only logged; init does not branch on it.
                val ret = YTCommonInterface.initAuthByString(authStr, authStr2)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Youtu auth: $ret", null, "BeautyBridge.kt", "init", 35)
        }
    }

    /** Time of the last render-failure log; that log is written at most once every 5 seconds. */
    private var sLastLog: Long = 0
    /**
     * The rotation is inverted before rendering: an angle of 90 becomes 270, and 0 becomes 360.
     */
    fun process(buff: ByteBuffer?, width: Int, height: Int, processAngle: Int) {
        beauty.setRotate(360 - processAngle)
        val ret = beauty.doRender(width, height, buff)
        if (ret != 0) {
            val now = System.currentTimeMillis()
            // sLastLog starts at 0, so the first failure is logged at once; later failures within
            // 5000 ms of the last log are dropped.
            if (now - sLastLog > 5000) {
                sLastLog = now
                LoggerHolder.log(3, LogTag.DEFAULT.name, "beauty do render return non zero , may be gl environment init fail", null, "BeautyBridge.kt", "process", 57)
            }
        }
    }

    /**
     * True only after System.load succeeded; a failed load resets it, so a later call tries again.
     */
    var avatar_loaded = false
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun tryLoadAvatar(avatar_model_path: String, abi_path: String) {
        if (!avatar_loaded) {
            avatar_loaded = true
            try {
                // For example, "/m" and "arm64-v8a" give "/m/jni/arm64-v8a/libYT3DAvatar.so".
                System.load(avatar_model_path + "/jni/" + abi_path + "/" + "libYT3DAvatar.so")
                LoggerHolder.log(3, LogTag.DEFAULT.name, "avatar load ok: $avatar_model_path, $abi_path, version:${YT3DAvatar.getVersion()}", null, "BeautyBridge.kt", "tryLoadAvatar", 118)
            } catch (ex: Throwable) {
                avatar_loaded = false
                LoggerHolder.log(3, LogTag.DEFAULT.name, "avatar load error, $avatar_model_path, $abi_path, error:${ex}", null, "BeautyBridge.kt", "tryLoadAvatar", 121)
            }
        }
    }

    fun updateAvatar(avatar_bundle_path: String): Int {
        if (!avatar_loaded) {
            return -1
        }
        if (avatar == null) {
            return -1
        }
        // Loads the bundle with the fixed file name "params.json" and returns the engine's result
        // as is.
        val ret = avatar!!.loadAsset(avatar_bundle_path, "params.json")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateAvatar:${avatar_bundle_path}, ret:${ret}", null, "BeautyBridge.kt", "updateAvatar", 74)
        return ret
    }

    /**
     * Returns 0 only when it builds a new avatar; an existing avatar also gives -1, so -1 does not
     * always mean a failure.
     */
    fun createAvatarIfNeeded(avatar_model_path: String, abi_path: String): Int {
        tryLoadAvatar(avatar_model_path, abi_path)
        if (!avatar_loaded) {
            return -1
        }
        if (avatar != null) {
            return -1
        }
        // Uses the app's files directory, which the safe call may pass as null, and the face
        // tracker bundle under the model path.
        avatar = YT3DAvatar(AppGlobals.application.filesDir?.absolutePath, avatar_model_path + "/face-tracker-v410.bundle", "", false)
        return 0
    }

    /**
     * Returns 0 whenever the library is loaded, even if no avatar existed; avatar_loaded stays
     * true so an avatar can be rebuilt without reloading.
     */
    fun destroyAvatar(): Int {
        if (!avatar_loaded) {
            return -1
        }
        avatar?.destroy()
        avatar = null
        return 0
    }

    fun processAvatar(buff: ByteBuffer?, width: Int, height: Int, processAngle: Int): Int {
        if (!avatar_loaded) {
            return -1
        }
        val engine = avatar
        if (engine != null) {
            // Only exact values of 90, 180 and 270 map to a rotation; any other value, such as 360
            // or -90, falls to ROTATION_0, and unlike process the angle is not inverted.
            val imageRotation = if (processAngle == 90) {
                YT3DAvatar.IMAGE_ROTATION.ROTATION_90
            } else if (processAngle == 180) {
                YT3DAvatar.IMAGE_ROTATION.ROTATION_180
            } else if (processAngle == 270) {
                YT3DAvatar.IMAGE_ROTATION.ROTATION_270
            } else {
                YT3DAvatar.IMAGE_ROTATION.ROTATION_0
            }
            // Frames are always passed as NV12 and the engine's result is returned.
            return engine.processFrame(buff, YT3DAvatar.PIXEL_FORMAT.NV12, width, height, imageRotation)
        } else {
            return -1
        }
    }

    fun renderAvatarSample(output: String): Int {
        if (!avatar_loaded) {
            return -1
        }
        val needDraw = 0x343434
        val faceScale = 7.0F
        // Fixed draw and scale values; a null avatar gives -1.
        val ret = avatar?.renderSample(output, needDraw, faceScale)
        return ret ?: -1
    }

    private val licStringMainland =
        "oWxLt1xJmA3f1sRtPJwbY8maTvoCp3nihehpESH2oNSuDF40cJoVL+9UUfHwStdYs6QEDV1cYTR4i/S2HAQurX+asnVcb4AWf8ST0Z96BdNTpbuEELlINzxYvUs2iVQEJLLPsk8FxCVIol30eNU75sF4DEzaJyo18NrHM9nbi3UvTVlFSkcqRMZttrPPbf304Y3hZRD/B99dl9poeE4L6UTGSRZj+ewU2ih18A+k4qOYzz8iwtXi2Blus7JtzHqkJDJ6GCawUs8ToLE8Lz7s4iuY5VPPFiFlvj6EgErcvOG9D5Cn1p7obWPHEeWTc550Ig6pv612fffSBNuoZYNo+8O1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIjXLEhjHDi65LzMQJiZU/R4vMxAmJlT9Hi8zECYmVP0eG6FmNAzYy0XDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIhD55TO327w+H3ESxFpoVKM0okMOXrstslseVFT69i6BoPAAgEcdJpgg36O0FG3ihPZEaZtBbS2vWkKv9RrZpKQJlKuhwK+yMA=="
    private val licStringOverseas =
            "oWxLt1xJmA3f1sRtPJwbYzFDHLw20rrwhehpESH2oNSuDF40cJoVL+9UUfHwStdYs6QEDV1cYTR4i/S2HAQurX+asnVcb4AWf8ST0Z96BdNTpbuEELlINzxYvUs2iVQEYO4jRyXyLfT1QrSd3OCJORhw3g1ERM9Df41E37vEFkVcTXn9TKFqVQ8XjmePBEmVf5qydVxvgBbxGqba8O5DbyJYIQOvJRparjfquGjIiRcUzvKBp0d1jvbFPj8qUNjO6fh1GalVQ93o0Cud2gzY6kew29VS3v6X+LgOg204nzcrmOVTzxYhZb4+hIBK3LzhvQ+Qp9ae6G1jxxHlk3OedCIOqb+tdn330gTbqGWDaPvDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSI1yxIYxw4uuS8zECYmVP0eLzMQJiZU/R4vMxAmJlT9HhuhZjQM2MtFw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSLDtWK6tG7FIsO1Yrq0bsUiw7ViurRuxSIQ+eUzt9u8Ph9xEsRaaFSjNKJDDl67LbJbHlRU+vYugTg0eqvbZ+kZ"
}
