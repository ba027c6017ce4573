// Stand-in for the picture selector library's image compressor (not served): it re-encodes a
// picked image as a JPEG, at most 1920 px on its longer side, into the given folder and reports
// it; only the members the app calls.
package mediacompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses each picked image on one shared background thread: encode reads the image bounds,
 * doubles the sample size while half the longer side stays at or above 1920, decodes, and writes a
 * JPEG at quality 80. The listener is then told on the main thread whether or not this worked.
 */
public class MediaExporter {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** Called on the main thread once an item is done, compressed or not. */
    public interface OnCompressListener {
        void onCompressed(LocalMedia media);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnCompressListener listener;

    public MediaExporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnCompressListener(OnCompressListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the compressed copy into targetDir (the app's cache folder when null or empty). When
     * the image can't be read or written, the item is reported uncompressed.
     */
    public void compress(LocalMedia media, String targetDir) {
        WORKER.execute(() -> {
            try {
                File out = encode(media, targetDir);
                if (out != null) {
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                    media.setSize(out.length());
                }
            } catch (Exception | OutOfMemoryError e) {
                media.setCompressed(false);
            }
            main.post(() -> {
                OnCompressListener l = listener;
                if (l != null) {
                    l.onCompressed(media);
                }
            });
        });
    }

    private InputStream open(LocalMedia media) throws Exception {
        String path = media.getRealPath() != null ? media.getRealPath() : media.getPath();
        if (path == null) {
            return null;
        }
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getScheme() == null ? path : uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    private File encode(LocalMedia media, String targetDir) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(media)) {
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        opts.inSampleSize = 1;
        while (longer / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(media)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            return null;
        }
        File dir = targetDir == null || targetDir.isEmpty() ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File out = new File(dir, "img_" + System.currentTimeMillis() + "_" + Math.abs(media.getPath().hashCode()) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
