package router

import android.content.Context

/**
 * Opens a wemeet:// scheme url (for example "wemeet://page/caption/caption_setting") through the
 * router service, with the default extras and flag.
 */
fun Context.openSchemeUrl(url: String) {
    navigateViaElvoRia(url)
}
