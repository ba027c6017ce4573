// Stand-in for the hot-patch framework's native-library loader: there are no patched libraries.
package com.tencent.tinker.lib.library;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerLoadLibrary {
    public static boolean loadLibraryFromTinker(Context context, String relativePath, String libName) {
        return false;
    }

    public static boolean installNativeLibraryABIWithoutTinkerInstalled(ApplicationLike appLike, String currentABI) {
        return false;
    }
}
