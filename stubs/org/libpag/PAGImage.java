// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once): an image to put into a file (its size is kept).
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class PAGImage {
    private final int width;
    private final int height;

    private PAGImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) { return bitmap == null ? null : new PAGImage(bitmap.getWidth(), bitmap.getHeight()); }

    public static PAGImage FromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth <= 0 ? null : new PAGImage(options.outWidth, options.outHeight);
    }

    public static PAGImage FromAssets(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return options.outWidth <= 0 ? null : new PAGImage(options.outWidth, options.outHeight);
        } catch (Exception e) {
            return null;
        }
    }

    public int width() { return width; }
    public int height() { return height; }
}
