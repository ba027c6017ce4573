/*
 * Bridges Java to a native framework library through a lazily created singleton. The singleton
 * loads the library, registers the application context and data-directory suffix, and then
 * initializes the native side. Profile and setting manager wrappers are built once from native
 * handles and cached under the same class lock as the singleton. Decryption, log collection and
 * shutdown forward to native methods; decryption and shutdown catch and log exceptions. The static
 * methods return fixed values or values read from DeviceHelper, logging some of their inputs.
 */
package com.tencent.wework.foundation.logic;

import android.text.format.DateFormat;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppLogger;
import app.util.DeviceHelper;
import app.util.FileUtil;

import org.wwchromium.base.ContextUtils;
import org.wwchromium.base.PathUtils;

class Application extends NativeHandleHolder {
	private static final String TAG = "Application";
	/**
	 * System.loadLibrary maps this base name to a platform file name, such as libNAME.so on
	 * Android.
	 */
	private static String SO_WEWORK_FRAMEWORK = "wework_framework";

	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private volatile static Application sharedInstance = null;

	/**
	 * The outer check skips locking once the instance exists. The inner check stops two racing
	 * threads from both constructing it, which would load the library and call nativeInitialize
	 * twice.
	 */
	protected static Application getInstance() {
		if (sharedInstance == null) {
			synchronized (Application.class) {
				if (sharedInstance == null)
					sharedInstance = new Application();
			}
		}
		return sharedInstance;
	}

	/**
	 * Order matters here: the library is loaded first so the native methods below are bound. The
	 * context and data-directory suffix are set before nativeInitialize runs, so the native side
	 * starts with them already in place.
	 */
	protected Application() {
		loadLibrarySafe(SO_WEWORK_FRAMEWORK);
		ContextUtils.initApplicationContext(DeviceHelper.appContext);
		String wwLinkDir = FileUtil.getWwlinkDir(
				DeviceHelper.appContext);
		AppLogger.logVerbose(TAG, "Application path", wwLinkDir);
		// The suffix comes from FileUtil.getWwlinkDir and is logged just above, so the chosen
		// directory shows up in verbose logs.
		PathUtils.setDataDirectorySuffix(wwLinkDir);
		nativeInitialize(DeviceHelper.appContext, AppLogger.getPrefix(), true);
	}

	/**
	 * Holds the wrapper for the native profile manager handle. It is volatile because
	 * GetProfileManager creates it lazily with double-checked locking.
	 */
	private volatile ProfileManager mProfileManager = null;

	/**
	 * checkMainThread runs before anything else. The first call fetches a native handle and wraps
	 * it, and later calls return that same wrapper. The lock is Application.class, the same one
	 * getInstance uses, so creating the singleton and creating a manager never run at the same
	 * time.
	 */
	public ProfileManager GetProfileManager() {
		com.tencent.wework.foundation.common.CheckUtil.checkMainThread();
		if (mProfileManager == null)
			synchronized (Application.class) {
				if (mProfileManager == null) {
					mProfileManager = new ProfileManager(
							nativeGetProfileManager());
				}
			}
		return mProfileManager;
	}

	private volatile SettingManager mSettingManager = null;

	/**
	 * Works like GetProfileManager but fetches the native setting manager handle. It shares the
	 * same main-thread check and class lock, and the wrapper is cached in mSettingManager.
	 */
	public SettingManager GetSettingManager() {
		com.tencent.wework.foundation.common.CheckUtil.checkMainThread();
		if (mSettingManager == null)
			synchronized (Application.class) {
				if (mSettingManager == null) {
					mSettingManager = new SettingManager(
							nativeGetSettingManager());
				}
			}
		return mSettingManager;
	}

	/**
	 * Returns the native result directly. Nothing is caught here, so an exception thrown by the
	 * native call reaches the caller.
	 */
	public boolean CollectLogs(String path) {
		return nativeCollectLogs(path);
	}

	/**
	 * If any Exception is thrown, the error is logged and an empty array is returned instead of
	 * null. From the result alone, a caller cannot tell a failure from an empty decryption result.
	 * Errors, which are not Exceptions, are not caught and propagate.
	 */
	public byte[] aesDecrypt(byte[] data, byte[] key) {
		try {
			return nativeAesDecrypt(data, key);
		} catch (Exception e) {
			AppLogger.logError(TAG, "aesDecrypt error", e);
			return new byte[0];
		}
	}

	/**
	 * Exceptions from native teardown are logged and swallowed, so callers always return normally.
	 */
	public void unInit() {
		try {
			nativeUnInit();
		} catch (Exception e) {
			AppLogger.logError(TAG, "UnInit", e);
		}
	}

	private native void nativeInitialize(Object context, String sLogPrefix,
			boolean isTestEnv);

	private native long nativeGetProfileManager();

	private native long nativeGetSettingManager();

	private native byte[] nativeAesDecrypt(byte[] data, byte[] key);

	private native boolean nativeCollectLogs(String path);

	private native void nativeUnInit();

	/**
	 * This method never throws. On any failure it logs and retries once. For example, if the first
	 * call throws UnsatisfiedLinkError, its message is logged at info level and loadLibrary runs
	 * again. If that also fails, the error is logged too, and the caller continues with the
	 * library unbound.
	 */
	protected static void loadLibrarySafe(String soName) {
		try {
			System.loadLibrary(soName);
		} catch (Throwable t) {
			try {
				// Only an UnsatisfiedLinkError gets its message logged on the first failure. Any
				// other Throwable goes straight to the retry without a log line.
				if (t instanceof UnsatisfiedLinkError) {
					AppLogger.logInfo(TAG, "loadLibrarySafe wtf, fail:",
							t.getMessage());
				}
				// When this second attempt fails, the native methods stay unbound, and each one
				// throws UnsatisfiedLinkError the first time it is invoked.
				System.loadLibrary(soName);
			} catch (UnsatisfiedLinkError ue) {
				AppLogger.logInfo(TAG, "loadLibrarySafe wtf, fail2:", ue);
			} catch (Throwable x) {
				AppLogger.logInfo(TAG, "loadLibrarySafe error:", x);
			}
		}
	}

	public static String getPackageName() {
		return "";
	}

	public static String getVideoLocalPath(byte[] encryptData, int keyId) {
		return "";
	}

	/**
	 * Builds a new mutable list on every call. The list always holds exactly one entry, whose key
	 * is -1 and whose value is the empty string; encryptData is not read.
	 */
	public static List<AbstractMap.SimpleEntry<Integer, String>> get_forward_local_path(
			byte[] encryptData) {
		int type = -1;
		List<AbstractMap.SimpleEntry<Integer, String>> list = new ArrayList<AbstractMap.SimpleEntry<Integer, String>>();
		list.add(new AbstractMap.SimpleEntry<Integer, String>(type, ""));
		return list;
	}

	public static String get_backward_local_path(byte[] encryptData, int keyId) {
		return "";
	}

	public static String getFileLocalPath(byte[] encryptData, int keyId) {
		return "";
	}

	public static String getMessageFileDownloadPath(byte[] encryptData,
			int keyId) {
		return "";
	}

	public static String getMessageVideoDownloadPath(byte[] encryptData,
			int keyId) {
		return "";
	}

	public static String getVideoMessageThumbDownloadPath(byte[] encryptData,
			int keyId) {
		return "";
	}

	public static String getImageMessageThumbnailDownloadPath(
			byte[] encryptData, int keyId) {
		return "";
	}

	public static int getNetType() {
		return 0;
	}

	public static boolean startAlarm(int timeoutMSec, int reqId) {
		return true;
	}

	public static boolean stopAlarm(int reqId) {
		return true;
	}

	public static void echoNetworkInfo(String strNetworkInfo) {

	}

	/**
	 * Only logs the URL at debug level.
	 */
	public static void PreDownloadImageWithURL(String strImgUrl) {
		AppLogger.logDebug(TAG, "Application.PreDownloadImageWithURL", "url",
				strImgUrl);
	}

	public static String getConversationPhotoByRemoteId(long lRemoteId) {
		return "";
	}

	public static String getMessageLinkDownloadPath(byte[] encryptData, int keyId) {
		return "";
	}

	public static String getConversationNameByRemoteId(long lRemoteId) {
		return "";
	}

	public static int getPushType() {
		return 0;
	}

	public static boolean deleteAppData() {
		return true;
	}

	public static String ApiDeviceId() {
		return "";
	}

	public static String GetSysDevId() {
		return "SysDevId";
	}

	public static void chatTaskDoUploadCdnBin(long lChatInstanceId,
			boolean bIsHighService, String strEnterpriseId, String strGroupId,
			String strFileId, String strFileName, String strContentType,
			int nDataSize, long lStartOffset, String strStartOffsetBin) {

	}

	public static void chatTaskDoRenewCdnBin(long lChatInstanceId,
			String strFileId, String[] arryNeedUploadPartList,
			int[] arryRequestDisabled) {

	}

	/**
	 * Returns false for every size, after logging the size.
	 */
	public static boolean videoCompress_needCompress(long lFileSize) {
		AppLogger.logDebug(TAG, "Application.videoCompress_needCompress",
				"size", lFileSize);
		return false;
	}

	public static boolean videoCompress_compressing(String strSrcFile,
			String strOutPath) {
		AppLogger
				.logDebug(TAG, "Application.videoCompress_getCompressVideoPath",
						"inPath", strSrcFile, "outPath", strOutPath);
		return false;
	}

	public static String videoCompress_getCompressVideoPath(String strSrcFile) {
		AppLogger
				.logDebug(TAG, "Application.videoCompress_getCompressVideoPath",
						"originPath", strSrcFile);
		return "";
	}

	public static void notifyAutoCheckinStatus(String dataStatus) {
		AppLogger.logDebug(TAG, "Application.notifyAutoCheckinStatus",
				dataStatus);
	}

	public static String videoCompress_compressingNew(String strSrcFile) {
		AppLogger.logDebug(TAG, "Application.videoCompress_compressingNew",
				"originPath", strSrcFile);
		return "";
	}

	public static String createImageThumbnailPath(String strFilePath) {
		return "";
	}

	public static String createImageMidthumbnailPath(String strFilePath) {
		return "";
	}

	public static String createImageCompressPath(String strFilePath) {
		return "";
	}

	public static String createVideothumbnailPath(String strFilePath) {
		return "";
	}

	public static boolean isTestMode() {
		return false;
	}

	public static boolean isDebug() {
		return false;
	}

	public static boolean isRegularTest() {
		return false;
	}

	public static String getMonitorFileContent() {
		return "";
	}

	public static String getWifiBssid() {
		return "";
	}

	public static void deleteMonitorFileContent() {

	}

	/**
	 * The flag is not read. The method returns the same DeviceHelper.getImei value as getDeviceId
	 * and logs it at verbose level in the same way.
	 */
	public static String getDeviceIdOnlyLogin(boolean isTrue) {
		String device = DeviceHelper.getImei();
		AppLogger.logVerbose(TAG, "getDeviceIdOnlyLogin", device);
		return device;
	}

	public static boolean isAndroidBox() {
		return false;
	}

	public static String getDeviceId() {
		String device = DeviceHelper.getImei();
		AppLogger.logVerbose(TAG, "getDeviceId", device);
		return device;
	}

	public static String debugGetFdUsage() {
		return "";
	}

	public static String getJsMonitorFileContent() {
		return "";
	}

	public static boolean isAppForeground() {
		return true;
	}

	public static void deleteJsMonitorFileContent() {

	}

	/**
	 * Passes DeviceHelper.getOsVersion through unchanged, logging it at verbose level.
	 */
	public static String getOs() {
		String osv = DeviceHelper.getOsVersion();
		AppLogger.logVerbose(TAG, "getOs: ", osv);
		return osv;
	}

	public static int performDecodePlatform(String lpszFile,
			String strInputCallBackFunc) {
		return 0;
	}

	public static void addCommonRecordPbByVid(int nType, String lpszFuncName,
			int vid) {
	}

	public static void setPerformanceMonitor(int nType, long u64CmdId,
			long u64DownSize, String pBody) {
	}

	public static void addCommonRecordPbById(int nType, String lpszFuncName,
            long vid, String strPb) {
        
    }
	
    public static String getCalLanguage() {
        return "zh";
    }

	public static void addCommonRecordByGid(int nType, String lpszFuncName,
			String pb2) {
	}

	public static String getZipFileContent(int type) {
		return "";
	}

	/**
	 * getExtra is called once for the null check and again for the return value. A null result
	 * becomes the empty string, so this method never returns null.
	 */
	public static String GetAndroidID() {
		if (DeviceHelper.getExtra() != null) {
			return DeviceHelper.getExtra();
		}
		return "";
	}

	public static void addCommonRecordByVid2(final int nType, String strParam,
			final long wxid, String strValue) {

	}

	public static boolean isGovernmentApp() {
		return false;
	}

	public static void addMiniteErrorReport(final int nResultCode,
			final String sInnerMsg, final int errorCount,
			final String sURLMsg, final int errorType, final String sInnerType,
			final String sURLType, final int intervalSeconds,
			final int duration, final String sVideoName, final String unused,
			final String sCgiOrUrl, final int nNetType) {
	};

	public static boolean isBetaPackage() {
		return false;
	}

	public static boolean isRDM() {
		return false;
	}

	public static String getChannelId() {
		return "200001";
	}

	public static void addCommonRecordByCorpid(int nType, String string,
			String contentExtinfo) {

	}

	/**
	 * getDisplayLanguage gives the language's name in the default display locale, not a code. For
	 * example, a German locale under an English display locale yields "German", not "de".
	 */
	public static String getLanguage() {
		Locale locale = DeviceHelper.getCurrentLocale();
		return locale.getDisplayLanguage();
	}

	public static String getMailServerConfigPath() {
		return "";
	}

	public static byte[] fixImageOrientationByPath(String lpszFileName,
			String strSelfKey) {
		return new byte[0];
	}

	public static void addCommonRecordByVid(final int nType,
			final String strParam, final String strValue) {
	}

	public static boolean shouldLimitCall(String lpszUrl) {
		return false;
	}

	public static String getWeDriveFileThumbPath(long wedocId) {
		return "";
	}

	public static void showStrongReminder(byte[] encryptData, boolean closeable,
			boolean nFlag) {
		// Logs only the payload length, or 0 when it is null, never its bytes.
		AppLogger.logDebug(TAG, "Application.showStrongReminder", "data",
				encryptData == null ? 0 : encryptData.length);
	}

	public static void startRequestLocationForAutoCheckin(long lAutoCheckinId,
			int nLbsType, byte[] strOpenHwDeviceList) {
		// Logs the pointer, the type, and the device list's length, or the text "null" when the
		// list is missing.
		AppLogger.logDebug(TAG, "Application.startRequestLocationForAutoCheckin",
				"pointer", lAutoCheckinId, "type", nLbsType,
				"openHwDeviceList", strOpenHwDeviceList == null ? "null" : strOpenHwDeviceList.length);
	}

	public static void addOssLogInfo(String msg) {
	}

	public static void onCgiCall(String msg) {
	}

	public static void onCgiCallStateChange(long lCgiID, int nErrorType,
			int nErrorCode) {
	}

	public static void addOssPbLogInfo(int nErrorType, byte[] pReqBuffer) {
	}

	public static String getAppId() {
		return "";
	}

	public static String getManufaturer() {
		String model = DeviceHelper.getManufacturer();
		AppLogger.logVerbose(TAG, "getManufaturer: ", model);
		return model;
	}

	public static String getAppVersion() {
		return DeviceHelper.versionName;
	}

	/**
	 * Joins the manufacturer and the getPlaceholderText value with an underscore, so "M" and "X"
	 * give "M_X". StringBuffer appends a null part as the text "null" instead of failing.
	 */
	public static String getDevice() {
		String man = DeviceHelper.getManufacturer();
		String model = DeviceHelper.getPlaceholderText();
		StringBuffer deviceName = new StringBuffer();
		deviceName.append(man).append("_").append(model);
		AppLogger.logVerbose(TAG, "getDevice manufaturer: ", man, " model: ",
				model);
		return deviceName.toString();
	}

	/**
	 * Reads the same getPlaceholderText value that getDevice uses for its second part.
	 */
	public static String getModel() {
		String model = DeviceHelper.getPlaceholderText();
		AppLogger.logVerbose(TAG, "getModel: ", model);
		return model;
	}

	public static String GetFacebookAttributionid() {
		return "";
	}

    public static String GetOaid() {
        return "";
    }

    public static void setDebugPerformanceMonitor(int nType, long u64CmdId, long u64DownSize, String poQueue, String pBody) {

    }

    /**
     * Reads the system 24-hour time setting for the app context on every call; nothing is cached.
     */
    public static boolean is24Hour() {
        return DateFormat.is24HourFormat(DeviceHelper.appContext);
    }
}
