/*
 * Copies files, reads bytes out of jar entries, spots XposedBridge frames in a stack trace and
 * asks Tinker to roll back the patch. Most failures are printed and turned into null or false. The
 * jar readers form a chain: readEntryFromJar opens and closes the JarFile, readJarEntry looks up
 * the named entry, readEntryBytes opens that entry's stream, and readStream drains it into memory.
 */
package app.patch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.lib.tinker.Tinker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public abstract class TinkerFileUtil {

	/**
	 * 拷贝文件
	 * @param srcFile 源文件
	 * @param dstFile 目标文件
	 * @return 是否拷贝成功
	 */
	public static boolean copyFile(File srcFile, File dstFile) throws IOException {
		// Returns false for a null argument or a missing source. An IOException from opening or
		// copying reaches the caller, but the finally block still closes both streams.
		if (srcFile == null || dstFile == null){
			return false;
		}

		BufferedInputStream srcBuf = null;
		BufferedOutputStream dstBuf = null;
		if (srcFile.exists()) {
			try {
				String dstPath = dstFile.getAbsolutePath();
				// The parent directory is found by cutting the absolute path at its last
				// separator, e.g. "/a/b/c.apk" gives "/a/b". It is created so that
				// FileOutputStream does not fail on a missing directory.
				String dstDir = dstPath.substring(0, dstPath.lastIndexOf(File.separator));
				File dstDirFile = new File(dstDir);
				if (!dstDirFile.exists()) {
					dstDirFile.mkdirs();
				}
				srcBuf = new BufferedInputStream(new FileInputStream(srcFile));
				dstBuf = new BufferedOutputStream(new FileOutputStream(dstFile));
				int read;
				byte[] cbuf = new byte[5 * 1024];
				while ((read = srcBuf.read(cbuf)) != -1) {
					dstBuf.write(cbuf, 0, read);
				}
				dstBuf.flush();
				return true;
			} finally {
				if (srcBuf != null) {
					try {
						srcBuf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (dstBuf != null) {
					try {
						dstBuf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return false;
	}


	public static boolean isXposedException(Throwable e) {
		for (StackTraceElement element : e.getStackTrace()) {
			String className = element.getClassName();
			// This is a substring match on each frame's class name, so nested classes of the
			// bridge also count.
			if (className != null && className.contains("de.robv.android.xposed.XposedBridge")) {
				return true;
			}
		}
		return false;
	}

	public static byte[] readStream(InputStream is) {
		try {
			byte[] buffer = new byte[512];
			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			int ch;
			// Reads in 512-byte chunks until end of stream and does not close the stream; the
			// caller still owns it. Any exception yields null rather than the bytes read so far.
			while ((ch = is.read(buffer)) != -1) {
				bytestream.write(buffer, 0, ch);
			}
			return bytestream.toByteArray();
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}


	public static byte[] readEntryFromJar(File file, String entryName) {
		JarFile jarfile = null;
		try {
			if (file == null) {
				return null;
			}
			if (!file.exists() || TextUtils.isEmpty(entryName)) {
				return null;
			}
			jarfile = new JarFile(file);
			// The entry is read fully into memory before the finally block closes the JarFile, so
			// the returned bytes stay usable.
			return readJarEntry(jarfile, entryName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (jarfile != null) {
				try {
					jarfile.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}
	public static byte[] readJarEntry(JarFile jarfile, String entryName) {
		try {
			if (jarfile == null || TextUtils.isEmpty(entryName)) {
				return null;
			}
			// getJarEntry gives null for an absent name, and readEntryBytes turns that into a null
			// result.
			JarEntry entry = jarfile.getJarEntry(entryName);
			return readEntryBytes(jarfile, entry);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	public static byte[] readEntryBytes(JarFile jarfile, JarEntry entry) {
		if (jarfile == null || entry == null) {
			return null;
		}
		InputStream is = null;
		try {
			is = jarfile.getInputStream(entry);
			return readStream(is);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void rollbackPatch2(Context context) {
		Tinker.with(context).rollbackPatch();
	}
}
