/*
 * Plays video into the embedded element's surface through the ITPPlayer held by
 * WebTmPlayerElementBase. The surface is cached when created and passed to the player only once
 * loaded is true. initPlayerOnReset gives the cached surface to a reset player.
 */
package com.tencent.wemeet.components.webcore.embedded.elements

import android.view.Surface

import androidx.annotation.Keep

import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.wemeet.components.webcore.embedded.Attributes

@Keep
class WebTmVideoElement @JvmOverloads constructor(attrs: Attributes? = null) :
    WebTmPlayerElementBase(attrs) {
    @Volatile
    private var surface: Surface? = null

    companion object {
        const val NAME: String = "tm-video-internal"
    }

    override fun toString(): String {
        return "TMVideo@${Integer.toHexString(hashCode())}(id=${id}, src=${src})"
    }

    override fun initPlayerOnReset(player: ITPPlayer) {
        super.initPlayerOnReset(player)
        if (loaded) {
            surface?.let { player.setSurface(it) }
        }
    }

    override suspend fun onMainThreadDestroy() {
        // The surface is cleared and detached from the player before the base teardown runs.
        surface = null
        getPlayer()?.setSurface(null)
        super.onMainThreadDestroy()
    }

    override suspend fun onMainThreadSurfaceCreated(surface: Surface) {
        super.onMainThreadSurfaceCreated(surface)
        this.surface = surface
        if (loaded) {
            getPlayer()?.setSurface(surface)
        }
    }
}
