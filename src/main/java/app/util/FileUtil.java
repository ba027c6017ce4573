/*
 * Resolves the app's data and cache directories and reads and writes files. Some methods use the
 * app-private files area through DeviceHelper.appContext; others use any path given. Most failures
 * are logged or swallowed and reported as false or null. writeBytesToFile stores a masked,
 * length-prefixed record and lets some IOExceptions through.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class FileUtil {
    public static String getAppDataDir() {
        try {
            String fileDir = DeviceHelper.appContext.getFilesDir().getPath();
            if (fileDir != null) {
                // Strips the "/files" tail, e.g. "/data/user/0/pkg/files" becomes
                // "/data/user/0/pkg". If the tail is absent, lastIndexOf returns -1, substring
                // throws, and the catch falls through to the fixed path below.
                String dataDir = fileDir.substring(0, fileDir.lastIndexOf("/files"));
                if (dataDir != null && dataDir.length() > 0) {
                    return dataDir;
                }
            }
        } catch (Throwable ignored) {
        }
        // Fall back to a path built from the package name
        StringBuffer appName = new StringBuffer();
        appName.append("/data/data/");
        try {
            appName.append("org.example.client");
        } catch (Throwable t2) {
            appName.append(DeviceHelper.packageName);
        }
        return appName.toString();
    }

    private static String buildDirPath(int size, String subDir) {
        StringBuffer dirBuf = null;
        try {
            String prefix = AppLogger.getPrefix();
            // An empty prefix yields "". A null prefix throws here, and the catch also yields "".
            if (!prefix.isEmpty()) {
                dirBuf = new StringBuffer();
                dirBuf.append(prefix);
                if (!prefix.endsWith("/")) {
                    dirBuf.append("/");
                }
                // For example, prefix "/sdcard/app" with subDir "cache" gives
                // "/sdcard/app/cache/". With a null subDir the result ends at the prefix's slash.
                if (dirBuf != null && subDir != null) {
                    dirBuf.append(subDir);
                    dirBuf.append("/");
                }
            }
        } catch (Exception ignored) {
        }

        return dirBuf == null ? "" : dirBuf.toString();
    }

    public static String getWwlinkDir(Context context) {
        if (context == null) {
            String appName = DeviceHelper.appName;
        }
        // The context argument does not affect the result; the path always comes from
        // getAppDataDir.
        return getAppDataDir() + "/files/Global/WWLink";
    }

    public static boolean writePhoneFile(String fileName, byte[] data) {
        if (fileName == null || data == null) {
            return false;
        }
        AppLogger.logVerbose("FileUtil", "writePhoneFile file name =" + fileName);

        boolean bRet = false;
        OutputStream o = null;
        try {
            // MODE_PRIVATE replaces any existing contents. bRet turns true only after write
            // returns.
            o = DeviceHelper.appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            o.write(data);
            bRet = true;
        } catch (FileNotFoundException e) {
            AppLogger.logInfo("FileUtil", "FileNotFoundException + " + e.getMessage());
        } catch (Exception e) {
            AppLogger.logInfo("FileUtil", "IOException + " + e.getMessage());
        } finally {
            if (o != null) {
                try {
                    o.close();
                } catch (IOException ignored) {
                }
            }

        }

        return bRet;
    }

    /**
     * @param isAppend true: append, false: override
     */
    public static boolean writeFile(String fileName, byte[] data, boolean isAppend) {
        File file = new File(fileName);
        if (data == null) {
            return false;
        } else {
            FileOutputStream outStream = null;

            boolean written;
            try {
                if (!file.exists()) {
                    // A path with no parent makes getParentFile return null; the resulting
                    // exception is caught and gives false.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                if (!file.canWrite()) {
                    return false;
                }

                // With isAppend false, the existing file is truncated before the write.
                outStream = new FileOutputStream(file, isAppend);
                outStream.write(data);
                outStream.flush();
                written = true;
            } catch (Exception e) {
                // Any exception during creation or writing returns false.
                return false;
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception ignored) {
                    }
                }

            }

            return written;
        }
    }

    public static boolean writeBytesToFile(File file, byte[] bytes, boolean append) throws IOException {
        if (file != null && bytes != null) {
            // Arrays shorter than 2 bytes are rejected and left unmasked.
            if (bytes.length < 2) {
                return false;
            } else {
                int j = 0;

                // Mask the payload, then write its little-endian length, a marker byte and the payload
                for (int len = bytes.length; j < len; ++j) {
                    // Masking happens in place, so the caller's array holds the masked bytes
                    // afterwards, even if the write then fails.
                    bytes[j] ^= -95;
                }

                FileOutputStream os = new FileOutputStream(file, append);

                try {
                    // The record is a 4-byte length (e.g. 300 becomes 44,1,0,0), then the marker
                    // byte -95 reusing ext[0], then the masked payload.
                    byte[] ext = toLittleEndianBytes(bytes.length);
                    os.write(ext, 0, 4);
                    ext[0] = -95;
                    os.write(ext, 0, 1);
                    os.write(bytes);
                    os.flush();
                } catch (Throwable ignored) {
                    // A write error gives false. The finally block still closes the stream, and an
                    // IOException from close, or from opening the file above, reaches the caller.
                    return false;
                } finally {
                    os.close();
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private static byte[] toLittleEndianBytes(int value) {
        byte[] bytes = new byte[4];

        for (int i = 0; i < 4; ++i) {
            // Byte i holds bits 8i to 8i+7, so the least significant byte comes first.
            bytes[i] = (byte) (value >> 8 * i & 255);
        }

        return bytes;
    }

    public static byte[] readFile(String fileName) {
        AppLogger.logVerbose("FileUtil", "read data from file " + fileName);
        if (fileName == null) {
            return null;
        } else {
            byte[] bytesRet = null;
            FileInputStream inputStream = null;

            byte[] partial;
            try {
                inputStream = DeviceHelper.appContext.openFileInput(fileName);
                // The buffer is sized by available() at open time. A failure after this allocation
                // returns the buffer, possibly unfilled; a failure before it returns null.
                byte[] buffer = new byte[inputStream.available()];
                bytesRet = buffer;
                inputStream.read(buffer);
                return buffer;
            } catch (Exception e) {
                AppLogger.logInfo("FileUtil", e.getMessage());
                partial = bytesRet;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

            }

            return partial;
        }
    }

    public static String getDefaultCacheDir() {
        // No subdirectory is passed, so the result is the prefix directory alone, or "".
        return buildDirPath(50 * 1024 * 1024, null);
    }
}
