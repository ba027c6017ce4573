package player

import android.content.Context
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.thumbplayer.tpplayerv2.player.TPPlayer

/**
 * Builds the media player the web media cache prepares ahead of time.
 */
object PlayerBuilder {

    @JvmStatic
    fun build(context: Context): ITPPlayer = TPPlayer(context)
}
