/*
 * Maps a remote path to the absolute path of its Glide-cached file, giving an empty string when no
 * file is obtained.
 */
package app.imageloader;

import android.content.Context;

import java.io.File;

public class GlideCacheEngine implements PathResolver {

    @Override
    public String resolvePath(Context context, String path) {
        File file = GlideFileCache.getCachedFile(context, path);
        // Callers get an empty string, never null, on failure.
        return file == null ? "" : file.getAbsolutePath();
    }
}
