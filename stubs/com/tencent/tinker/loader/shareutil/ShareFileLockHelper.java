// Stand-in for the hot-patch framework's inter-process file lock (a java.nio file lock).
package com.tencent.tinker.loader.shareutil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

/**
 * Blocks until it holds an exclusive lock on the whole file; close releases the lock, then closes
 * the stream even if the release throws.
 */
public class ShareFileLockHelper implements Closeable {
    private final FileOutputStream outputStream;
    private final FileLock fileLock;

    private ShareFileLockHelper(File lockFile) throws IOException {
        outputStream = new FileOutputStream(lockFile);
        fileLock = outputStream.getChannel().lock();
    }

    public static ShareFileLockHelper getFileLock(File lockFile) throws IOException {
        return new ShareFileLockHelper(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            if (fileLock != null) fileLock.release();
        } finally {
            outputStream.close();
        }
    }
}
