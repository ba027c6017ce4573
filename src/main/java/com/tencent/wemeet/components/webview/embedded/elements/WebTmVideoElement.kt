/*
 * Plays video for the page's embedded element through the base class's player and routes the
 * page's surface to it. The surface may arrive before or after the source has loaded, so it is
 * cached. It is then applied by whichever of surface creation, load completion or player reset
 * happens once both exist.
 */
package com.tencent.wemeet.components.webview.embedded.elements

import android.view.Surface
import androidx.annotation.Keep
import com.tencent.thumbplayer.api.ITPPlayer
import com.tencent.wemeet.components.webview.embedded.ElementAttributes
import kotlin.jvm.JvmOverloads

/**
 * 提供给 WebView 使用的 tm-video 组件。
 */
@Keep
class WebTmVideoElement @JvmOverloads constructor(attrs: ElementAttributes? = null) :
    PlayerEmbeddedElement(attrs) {
    companion object {
        const val NAME = "tm-video-internal"
    }

    /**
     * 当前用于播放的 Surface
     */
    @Volatile
    private var surface: Surface? = null

    /**
     * After a reset the player is given the cached surface again, but only once the source is
     * loaded.
     */
    override fun initPlayerOnReset(player: ITPPlayer) {
        super.initPlayerOnReset(player)
        if (loaded) {
            surface?.also {
                player.setSurface(it)
            }
        }
    }

    override fun onLoaded() {
        super.onLoaded()
        surface?.also {
            player.setSurface(it)
        }
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        // The cache is cleared before the player's surface is detached, so a later load or reset
        // finds no surface to reattach.
        surface = null
        player.setSurface(null)
    }

    override suspend fun onMainThreadSurfaceCreated(surface: Surface) {
        super.onMainThreadSurfaceCreated(surface)
        this.surface = surface
        if (loaded) {
            player.setSurface(surface)
        }
    }

    override fun toString(): String {
        return "TMVideo@" + Integer.toHexString(hashCode()) + "(" + "id=" + id + ", src=" + src + ")"
    }
}
