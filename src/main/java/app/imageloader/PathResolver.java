/*
 * Converts a given path into another path string, using a context.
 */
package app.imageloader;

import android.content.Context;

public interface PathResolver {
    String resolvePath(Context context, String path);
}
