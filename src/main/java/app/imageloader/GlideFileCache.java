/*
 * Downloads an image through Glide's download-only request and returns its local file, blocking
 * the calling thread until it arrives.
 */
package app.imageloader;

import android.content.Context;
import android.os.Build;

import util.SdkVersionChecker;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class GlideFileCache {

    public static File getCachedFile(Context context, String remotePath) {
        File imageFile = null;
        try {
            com.bumptech.glide.RequestBuilder<File> requestBuilder = com.bumptech.glide.Glide
                    .with(context)
                    .downloadOnly()
                    .load(remotePath);
            Future futureTarget = requestBuilder.submit();
            if (SdkVersionChecker.isVersionSupported() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // On Android Q, when the checker passes, waiting stops after one second; a timeout
                // throws and is caught below.
                imageFile = (File) futureTarget.get(1000L, TimeUnit.MILLISECONDS);
            } else {
                imageFile = (File) futureTarget.get();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null whenever loading, waiting or interruption failed.
        return imageFile;
    }
}
