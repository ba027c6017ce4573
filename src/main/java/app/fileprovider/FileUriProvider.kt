package app.fileprovider

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Delegates to whatever provider is set; getUri returns null while none is set.
 */
object FileUriProvider : FileUriMapper {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: FileUriProvider
        get() = this

    private var provider: FileUriMapper? = null

    fun setProvider(provider: FileUriMapper?) {
        this.provider = provider
    }

    override fun getUri(context: Context, file: File): Uri? {
        return provider?.getUri(context, file)
    }
}
