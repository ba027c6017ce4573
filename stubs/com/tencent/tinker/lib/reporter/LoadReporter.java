// Stand-in for the hot-patch framework's load reporter interface.
package com.tencent.tinker.lib.reporter;

import java.io.File;

public interface LoadReporter {
    void onLoadPatchListenerReceiveFail(File patchFile, int errorCode);
    void onLoadResult(File patchDirectory, int loadCode, long cost);
    void onLoadException(Throwable e, int errorCode);
    void onLoadPackageCheckFail(File patchFile, int errorCode);
    void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName);
    void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile);
    void onLoadFileNotFound(File file, int fileType, boolean isDirectory);
    void onLoadFileMd5Mismatch(File file, int fileType);
    void onLoadInterpret(int type, Throwable e);
}
