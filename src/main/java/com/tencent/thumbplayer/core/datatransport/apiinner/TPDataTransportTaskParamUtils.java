/*
 * Reads download-task settings from the string map returned by
 * TPDataTransportTaskParam.getExtraTaskParam and derives task identifiers from them. Most getters
 * look up one key and convert it through getIntValueFromMap or getBooleanValueFromMap, which fall
 * back to a default when the map, key or value is missing or unparsable. buildFileId and
 * buildClipFileId share one order: an explicit key id wins, then an MD5 of the joined CDN URLs,
 * then the current time in milliseconds. The only shared state is the static logger.
 */
package com.tencent.thumbplayer.core.datatransport.apiinner;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportTaskParam;
import com.tencent.thumbplayer.core.datatransport.util.ITPDataTransportLog;
import com.tencent.thumbplayer.core.datatransport.util.TPDLProxyUtils;
import com.tencent.thumbplayer.core.datatransport.util.TPDataTransportLogFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class TPDataTransportTaskParamUtils {
    private static final ITPDataTransportLog sLogger = TPDataTransportLogFactory.getInstance().getLogger("TPDataTransportTaskParamUtils");

    /**
     * Unlike buildFileId, no timestamp suffix is added for non-reusable data, and a null clip key
     * id is caught by TextUtils.isEmpty.
     */
    public static String buildClipFileId(TPDataTransportTaskParam taskParam)
    {
        String clipFileId = getClipFileId(taskParam);
        if (TextUtils.isEmpty(clipFileId))
        {
            clipFileId = TPDLProxyUtils.generateMd5(getCdnUrls(taskParam));
        }
        if(TextUtils.isEmpty(clipFileId))
        {
            return String.valueOf(System.currentTimeMillis());
        }
        return clipFileId;
    }

    /**
     * Re-serialises the extra map as a JSON object string. It returns "" when the map is null, and
     * also when conversion throws, in which case the call stack is logged.
     */
    public static String buildExtraJsonInfo(@NonNull TPDataTransportTaskParam taskParam)
    {
        String jsonStr = "";
        if(taskParam.getExtraTaskParam() == null)
        {
            return jsonStr;
        }

        try {
            JSONObject jsonObject = new JSONObject(taskParam.getExtraTaskParam());
            jsonStr = jsonObject.toString();
        }
        catch (Throwable throwable)
        {
            String errorDetailMsg = TPDLProxyUtils.getExceptionCallStack(throwable);
            sLogger.e("buildExtraJsonInfo failed, error:" + errorDetailMsg);
        }
        return jsonStr;
    }

    public static @NonNull String buildFileId(TPDataTransportTaskParam taskParam)
    {
        // getFileId may return null if the key is absent; null is treated as an empty id
        // here.
        String fileId = getFileId(taskParam);
        StringBuilder fileIdBuilder = new StringBuilder(fileId == null ? "" : fileId);
        if (fileIdBuilder.length() == 0)
        {
            String cdnUrls = getCdnUrls(taskParam);
            fileIdBuilder.append(TPDLProxyUtils.generateMd5(cdnUrls));
        }
        // If the key id and the URL hash are both empty, the bare timestamp becomes the id and no
        // suffix is added.
        if (fileIdBuilder.length() == 0)
        {
            fileIdBuilder.append(System.currentTimeMillis());
        }
        else if (!isDownloadDataReusable(taskParam))
        {
            fileIdBuilder.append(".").append(System.currentTimeMillis());
        }
        return fileIdBuilder.toString();

    }

    public static int getBizId(@NonNull TPDataTransportTaskParam taskParam, int defaultValue)
    {
        Map<String, String> extData = taskParam.getExtraTaskParam();
        int bizId = getIntValueFromMap(extData, "task_biz_id", defaultValue);
        return bizId;
    }

    /**
     * Boolean.parseBoolean treats every string other than a case-insensitive "true" as false, so
     * "1" or "yes" read as false rather than as the default. A key mapped to null keeps the
     * default.
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean getBooleanValueFromMap(Map<String, String> map, String key, boolean defaultValue)
    {
        boolean value = defaultValue;
        if(map != null && map.containsKey(key))
        {
            String strValue = map.get(key);
            if(strValue != null)
            {
                value = Boolean.parseBoolean(strValue);
            }
        }
        return value;
    }

    public static String getCdnUrls(@NonNull TPDataTransportTaskParam taskParam)
    {
        ArrayList<String> urlList = taskParam.getUrlList();
        if(urlList.isEmpty())
        {
            return "";
        }

        boolean expandDownloadUrl = getBooleanValueFromMap(taskParam.getExtraTaskParam(), "dl_param_enable_expand_download_url", false);
        StringBuilder urlBuilder = new StringBuilder();
        for (String url :urlList)
        {
            urlBuilder.append(url);
            if(expandDownloadUrl)
            {
                if(url.indexOf("?") > 0)
                {
                    urlBuilder.append("&cost=low");
                }
                else
                {
                    urlBuilder.append("?cost=low");
                }
            }
            urlBuilder.append(";");
        }
        if(urlBuilder.length() > 0)
        {
            // Removes the ';' appended after the last URL.
            urlBuilder.deleteCharAt(urlBuilder.length()-1);
        }
        return urlBuilder.toString();
    }

    /**
     * Defaults to 1 when the key is absent or unparsable.
     */
    public static int getClipCount(@NonNull TPDataTransportTaskParam taskParam)
    {
        return getIntValueFromMap(taskParam.getExtraTaskParam(), "dl_param_play_clip_count", 1);
    }

    /**
     * Returns "" when the map is null but null when the map lacks the key, so callers must handle
     * both.
     */
    public static String getClipFileId(@NonNull TPDataTransportTaskParam taskParam)
    {
        String clipFileId = "";
        Map<String, String> extParams = taskParam.getExtraTaskParam();
        if(extParams != null)
        {
            clipFileId = extParams.get("dl_param_play_clip_keyid");
        }
        return clipFileId;
    }

    public static int getClipNo(@NonNull TPDataTransportTaskParam taskParam)
    {
        return getIntValueFromMap(taskParam.getExtraTaskParam(), "dl_param_play_clip_no", 1);
    }

    /**
     * Like getClipFileId, this yields "" for a null map and null for an absent key.
     */
    public static String getFileId(@NonNull TPDataTransportTaskParam taskParam)
    {
        String fileId;
        Map<String, String> extParams = taskParam.getExtraTaskParam();
        fileId = extParams != null ? extParams.get("dl_param_play_keyid") : "";
        return fileId;
    }

    public static int getFileType(@NonNull TPDataTransportTaskParam taskParam)
    {
        return getIntValueFromMap(taskParam.getExtraTaskParam(), "task_file_type", 0);
    }

    /**
     * Integer parsing comes first, then a double parse truncated toward zero, so "2.9" gives 2,
     * "-1.5" gives -1 and "1.0" gives 1. Strings that neither parser accepts keep the default, and
     * "NaN" becomes 0.
     */
    @SuppressWarnings("SameParameterValue")
    public static int getIntValueFromMap(Map<String, String> map, String key, int defaultValue)
    {
        int value = defaultValue;
        if(map != null && map.containsKey(key))
        {
            String strValue = map.get(key);
            if(strValue != null)
            {
                try {
                    value = Integer.parseInt(strValue);
                } catch (NumberFormatException e) {
                    try {
                        value = (int) Double.parseDouble(strValue);
                    }
                    catch (NumberFormatException ignored) {

                    }
                }
            }
        }
        return value;
    }

    /**
     * Has the same null-versus-empty behaviour as getFileId.
     */
    public static String getSavaPath(@NonNull TPDataTransportTaskParam taskParam)
    {
        String savePath = "";
        Map<String, String> extParams = taskParam.getExtraTaskParam();
        if (extParams != null)
        {
            savePath = extParams.get("dl_param_save_path");
        }
        return savePath;
    }

    /**
     * Any positive type counts as adaptive. Zero, negative, missing or unparsable values give
     * false.
     */
    public static boolean isAdaptive(@NonNull TPDataTransportTaskParam taskParam)
    {
        int adaptiveType = getIntValueFromMap(taskParam.getExtraTaskParam(), "dl_param_adaptive_type", 0);
        if(adaptiveType > 0)
        {
            return true;
        }
        return false;
    }


    public static boolean isDownloadDataReusable(@NonNull TPDataTransportTaskParam taskParam)
    {
        boolean isReuse = getBooleanValueFromMap(taskParam.getExtraTaskParam(), "dl_param_download_data_reusable", true);
        return isReuse;
    }

    public static boolean isOffline(@NonNull TPDataTransportTaskParam taskParam)
    {
        boolean isOffline = getBooleanValueFromMap(taskParam.getExtraTaskParam(), "dl_param_is_offline", false);
        return isOffline;
    }

    /**
     * Only a value that parses to exactly 1, such as "1" or "1.0", counts. Anything else,
     * including a missing key, is false.
     */
    public static boolean isTencentCloudOrigin(@NonNull TPDataTransportTaskParam taskParam)
    {
        int cdnOrigin = getIntValueFromMap(taskParam.getExtraTaskParam(), "dl_param_vinfo_cdn_origin", 0);
        return cdnOrigin == 1;
    }

    /**
     * Follows the same rule as isTencentCloudOrigin: only a parsed value of 1 enables P2P.
     */
    public static boolean isUseP2p(@NonNull TPDataTransportTaskParam taskParam)
    {
        int useP2P = getIntValueFromMap(taskParam.getExtraTaskParam(), "dl_param_vinfo_fp2p", 0);
        return useP2P == 1;

    }
}
