/*
 * Supplies a directory named pick_image_cache inside the application's cache directory, creating
 * it on demand.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagepicker;

import com.tencent.wemeet.sdk.app.AppGlobals;

import java.io.File;

public final class ImagePickerCache {
    public static final ImagePickerCache INSTANCE = new ImagePickerCache();

    private ImagePickerCache() {}

    public final File getPickImageCacheDir() {
        File dir = new File(AppGlobals.INSTANCE.getApplication().getCacheDir(), "pick_image_cache");
        // A plain file holding that name is deleted, which lets mkdirs create a directory in its
        // place.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return dir;
            } else {
                dir.delete();
            }
        }
        // Returns null when mkdirs fails, for example when the delete above did not succeed;
        // callers must check for null.
        return dir.mkdirs() ? dir : null;
    }
}
