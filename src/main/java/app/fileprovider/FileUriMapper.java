/*
 * Turns a File into a Uri, using a Context, for callers.
 */
package app.fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface FileUriMapper {
    Uri getUri(Context context, File file);
}
