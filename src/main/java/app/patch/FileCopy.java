/*
 * Copies one file onto another through a 1 MiB buffer and reports success as a boolean, logging
 * failures through Tinker's log instead of throwing.
 */
package app.patch;

import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileCopy {

	public static boolean copyFile(File srcFile, File destFile) {
		boolean result = false;
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			// A missing or directory source is rejected before any stream is opened, so the
			// destination is left untouched.
			if (srcFile == null || !srcFile.exists() || srcFile.isDirectory()) {
				ShareTinkerLog.d("tinker patch", "srcFile is not valid");
				return false;
			}
			in = new FileInputStream(srcFile);
			// The false flag opens the destination in overwrite mode, truncating any existing
			// contents.
			out = new FileOutputStream(destFile, false);
			byte[] buffer = new byte[1048576];
			int len;
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			result = true;
		} catch (Exception e) {
			ShareTinkerLog.d("tinker patch", "copy failed e.message = " + (e.getMessage() == null ? "" : e.getMessage()));
			e.printStackTrace();
		} finally {
			// Close failures are only logged; result keeps the value the try block set.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				ShareTinkerLog.d("tinker patch", "copy failed e.message = " + (e.getMessage() == null ? "" : e.getMessage()));
			}
		}
		return result;
	}


}
