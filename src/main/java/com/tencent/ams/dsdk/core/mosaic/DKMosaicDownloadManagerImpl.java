/*
 * Adapts Mosaic download requests to the SDK's DownloadManager. It checks the request, resolves a
 * target folder inside the app's private files directory and rejects folder or name values that
 * resolve outside it. It then builds a DownloadRequest and forwards each Download callback to the
 * Mosaic callback, translating error codes on the way. The returned handle wraps the Download, so
 * cancel, isRunning and start delegate to it and return false when there is no Download.
 */
package com.tencent.ams.dsdk.core.mosaic;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ams.dsdk.core.DKEngine;
import com.tencent.ams.dsdk.download.Download;
import com.tencent.ams.dsdk.download.DownloadException;
import com.tencent.ams.dsdk.download.DownloadManager;
import com.tencent.ams.dsdk.download.DownloadRequest;
import com.tencent.ams.mosaic.jsengine.common.download.IMosaicDownload;
import com.tencent.ams.mosaic.jsengine.common.download.IMosaicDownloadManager;

import java.io.File;
import java.io.IOException;

/**
 * MosaicDownloadManager的默认实现类，使用{@link DownloadManager}实现
 */
public class DKMosaicDownloadManagerImpl implements IMosaicDownloadManager {


    @Override
    public IMosaicDownload download(final RequestInfo requestInfo, final DownloadCallback callback) {
        // A null request reports error code 1 and returns no handle, so the caller gets no object
        // to start or cancel.
        if (requestInfo == null) {
            if (callback != null) {
                callback.onError(1);
            }
            return null;
        }

        Context context = DKEngine.getApplicationContext();
        File rootFolder = context.getFilesDir();

        // An empty folder means the files directory itself; otherwise the folder is taken relative
        // to it, e.g. "res" becomes <filesDir>/res.
        String folder = TextUtils.isEmpty(requestInfo.getFolder()) ? rootFolder.getAbsolutePath() :
                new File(rootFolder, requestInfo.getFolder()).getAbsolutePath();
        final String name = requestInfo.getName();

        // Canonical containment checks: a folder like "../x" or a name like "../../a" resolves
        // outside its base and is rejected with error 1 before any download is created. The name
        // is checked only when it is non-empty.
        if (!isWithin(rootFolder, new File(folder))
                || (!TextUtils.isEmpty(name) && !isWithin(new File(folder), new File(folder, name)))) {
            if (callback != null) {
                callback.onError(1);
            }
            return null;
        }

        DownloadRequest downloadRequest = new DownloadRequest.Builder()
                .setUrl(requestInfo.getUrl())
                .setFileMd5(requestInfo.getFileMd5())
                .setFolder(folder)
                .setName(name)
                .setMaxRetryCount(requestInfo.getMaxRetryCount())
                .build();
        // Captured by the completion callback so the reported path uses the same folder that was
        // passed to the builder.
        final String downloadFolder = folder;

        Download download = DownloadManager.getInstance().download(downloadRequest, new Download.Callback() {
            @Override
            public void onDownloadStart() {
                if (callback != null) {
                    callback.onDownloadStart();
                }
            }

            @Override
            public void onDownloadComplete() {
                if (callback != null) {
                    // The reported path joins the download folder with the request name, matching
                    // the folder and name given to the DownloadRequest.
                    callback.onComplete(new File(downloadFolder, name).getAbsolutePath());
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                if (callback != null) {
                    if (e instanceof DownloadException) {
                        // DownloadException codes go through convertErrorCode; any other exception
                        // type is reported as 7, the unknown error.
                        callback.onError(convertErrorCode(((DownloadException) e).getErrorCode()));
                    } else {
                        //其他异常直接使用未知错误返回
                        callback.onError(7);
                    }
                }
            }

            @Override
            public void onCancelled() {
                if (callback != null) {
                    callback.onCanceled();
                }
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                if (callback != null) {
                    callback.onProgress((int) current, (int) total);
                }
            }
        });
        // The wrapper's null checks cover a null Download from the manager, so its methods then
        // just return false.
        return new MosaicDownload(download);
    }

    /**
     * Canonical paths resolve "." and "..", so the plain string comparison is meaningful. Adding
     * the separator keeps a sibling such as /files2 from matching the base /files. An IOException
     * counts as outside.
     */
    private static boolean isWithin(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Codes 1 through 6 pass through unchanged; any other value becomes 7, the unknown error.
     */
    @ErrorCode
    private int convertErrorCode(int code) {
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return 7;
        }
    }

    /**
     * Thin delegate exposing only cancel, isRunning and start of the underlying Download.
     */
    private static class MosaicDownload implements IMosaicDownload {

        private Download mDownload;

        public MosaicDownload(Download download) {
            this.mDownload = download;
        }

        @Override
        public boolean cancel() {
            return mDownload != null && mDownload.cancel();
        }

        @Override
        public boolean isRunning() {
            return mDownload != null && mDownload.isRunning();
        }

        @Override
        public boolean start() {
            return mDownload != null && mDownload.start();
        }
    }
}
