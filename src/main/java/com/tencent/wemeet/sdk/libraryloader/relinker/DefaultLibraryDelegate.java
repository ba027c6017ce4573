/*
 * Maps library names to shared-object file names and back, reads supported ABIs from ABIUtils, and
 * loads native code through System.load and System.loadLibrary.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker;

/* package */
final class DefaultLibraryDelegate implements ReLinker.LibraryDelegate {
    @Override
    public String mapLibraryName(String libraryName) {
        // A name that already looks like "libfoo.so" is returned unchanged, so it is not wrapped
        // again as "liblibfoo.so.so".
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            return libraryName;
        }
        return System.mapLibraryName(libraryName);
    }

    @Override
    public String unmapLibraryName(String mappedName) {
        // Drops three characters at each end, so "libfoo.so" gives "foo"; a name shorter than six
        // characters makes substring throw.
        return mappedName.substring(3, mappedName.length() - 3);
    }

    @Override
    public String[] getSupportedAbis() {
        return ABIUtils.INSTANCE.getSupportedABIs();
    }

    @Override
    public void loadAbsolute(String absPath) {
        System.load(absPath);
    }

    @Override
    public void loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
    }
}
