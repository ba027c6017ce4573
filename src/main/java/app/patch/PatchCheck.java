/*
 * Decides whether a patch may be applied. checkPatchEnvironment returns 0 when all checks pass, or
 * the negative code of the first check that fails. The free-space check reads the data partition
 * through StatFs.
 */
package app.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;

public abstract class PatchCheck {

	public static boolean hasEnoughSpace(long newPatchSize) {
		long sdcardSize = 0;
		long totalSdcardSize;
		try {
			StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
			long blocks = statFs.getAvailableBlocks();
			long blocksSize = statFs.getBlockSize();
			sdcardSize = blocks * blocksSize;
			totalSdcardSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
		} catch (Exception e) {
			totalSdcardSize = 0;
		}
		// Free space must be strictly greater than the patch size. For example, 1,000 free blocks
		// of 4,096 bytes give 4,096,000 bytes, so a patch of exactly that size fails. A failed
		// StatFs read leaves the total at 0, which also fails.
		return totalSdcardSize != 0 && sdcardSize > newPatchSize;
	}

	public static SharedPreferences getPrefs(String name, Context context) {
		if (context != null)  {
			return context.getSharedPreferences(name, Context.MODE_PRIVATE);
		}
		return null;
	}


	public static boolean isTestMode() {
		return false;
	}

	/**
	 * The checks run in a fixed order: test mode (-20), then SDK (-22), then space (-21). Only the
	 * first failure is reported.
	 */
	public static int checkPatchEnvironment(long patchFileSize, int sdk) {


		// 检查是否测试态
		if (isTestMode()) {
			return -20;
		}

		// 检查sdk版本
		if (sdk < 45) {
			return -22;
		}

		// 检查剩余空间
		if (!hasEnoughSpace(patchFileSize)) {
			return -21;
		}
		return 0;
	}


}
