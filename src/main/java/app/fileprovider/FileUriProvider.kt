package app.fileprovider

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Delegates to whatever provider is set; getUri returns null while none is set.
 */
object FileUriProvider : UriProvider {
    private var provider: UriProvider? = null

    fun setProvider(provider: UriProvider?) {
        this.provider = provider
    }

    override fun getUri(context: Context, file: File): Uri? {
        return provider?.getUri(context, file)
    }
}
