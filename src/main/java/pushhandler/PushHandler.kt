package pushhandler

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * Handles the URI of a clicked push notification; PushHandlerFactory picks the implementation by
 * notification type. Returns whether the click was handled.
 */
interface PushHandler {
    fun handle(context: Context, uri: Uri, bundle: Bundle? = null): Boolean
}
