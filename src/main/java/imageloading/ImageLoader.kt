package imageloading

import android.widget.ImageView
import com.tencent.wemeet.sdk.glide.GlideHelper

/**
 * Loads an image uri (a url or a local path) into an image view, bound to the view's lifecycle.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView, uri: String) {
        GlideHelper.getRequestManager(view).load(uri).into(view)
    }
}
