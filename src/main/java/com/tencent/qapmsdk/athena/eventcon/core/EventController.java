/*
 * Moves athena events to the backend or to disk. Single events are appended to the log writer as
 * JSON text, and realtime batches are wrapped with meta and sent as one report request. The
 * realtime callback tunes the shared BreadCrumbConfig.UPLOAD_MIN_INTERVAL and the UploadScheduler
 * interval. On success it also sends the saved .log backlog and, when encryption is on, the .bak
 * files. On failure with status 800 it keeps the payload on disk, either as a .bak file or as log
 * lines, so those two upload paths can pick it up later. Both backlog paths skip the upload when
 * Wi-Fi-only is set and the device is not on Wi-Fi.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.tencent.qapmsdk.athena.BreadCrumbConfig;
import com.tencent.qapmsdk.athena.eventcon.log.EventLogWriter;
import com.tencent.qapmsdk.athena.eventcon.model.AthenaEvent;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.meta.ReportMeta;
import com.tencent.qapmsdk.base.reporter.data.report.ReportRequest;
import com.tencent.qapmsdk.base.reporter.proxy.ReportProxy;
import com.tencent.qapmsdk.common.http.ReportListener;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.network.NetworkState;
import com.tencent.qapmsdk.common.util.FileUtil;
import com.tencent.qapmsdk.common.util.StringHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventController {

    /**
     * Returns false for a null event or null JSON. Otherwise it returns the writer's result.
     */
    static boolean writeEventToFile(final AthenaEvent athenaEvent) {
        if (null == athenaEvent || null == athenaEvent.getJson()) {
            Logger.INSTANCE.d("QAPM_athena_EventController", "event is empty");
            return false;
        }
        Logger.INSTANCE.d("QAPM_athena_EventController", "to log file:" + athenaEvent.getJson().toString());
        return EventLogWriter.getInstance().write(athenaEvent.getJson().toString());
    }

    // 立刻发送事件至后台
    static void uploadRealtimeEvents(final ArrayList<AthenaEvent> events) {
        // A null or empty batch sends nothing. Null entries inside the batch are skipped.
        if (null == events || events.size() == 0) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("meta", EventInfoProvider.getInstance().getMeta());
            JSONArray jarray = new JSONArray();
            for (AthenaEvent event : events) {
                if (null == event) {
                    continue;
                }
                jarray.put(event.getJson());
            }
            body.put("events", jarray);
            Logger.INSTANCE.d("realtime", body.toString());

            final ReportRequest reportRequest = new ReportRequest(0, "athena", true, 1L,
                    1L, body, false, true, BaseInfo.userMeta.version);
            uploadEventJsonData(reportRequest);
        } catch (Exception e) {
            // Failures while building or sending the request are logged and not rethrown, so the
            // batch is lost.
            Logger.INSTANCE.exception("QAPM_athena_EventController", e);
        }
    }

    @Keep
    private static void uploadEventJsonData(final ReportRequest reportRequest) {
        new ReportProxy().send(reportRequest, new ReportListener.ReportCallback() {
            @Override
            public void onSuccess(int statusCode, int extraCode) {
                // Success resets the interval to 1 minute, calling the scheduler only when the
                // value actually changes. The scheduler receives minutes times 60.
                if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL != 1) {
                    BreadCrumbConfig.UPLOAD_MIN_INTERVAL = 1;
                    UploadScheduler.getInstance().setInterval(BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
                }
                // With isAll true, at most five log files are announced per success.
                EventController.uploadLogFiles(EventDirectory.getDirectory(), true);
                if (SDKConfig.USE_ENCRYPT) {
                    EventController.retryBakFiles(EventDirectory.getDirectory(), 5);
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String errorMessage, int extraCode) {
                // Grows by 3 while below 10. Starting from 1 it goes 1, 4, 7, 10 and then stays,
                // giving a slower retry pace while failures last.
                int minBound = 10;
                if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL < minBound) {
                    BreadCrumbConfig.UPLOAD_MIN_INTERVAL += 3;
                    UploadScheduler.getInstance().setInterval(BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
                }
                // Only status 800 keeps the payload. Any other failure discards it after the
                // interval change.
                if (800 != statusCode) {
                    return;
                }
                if (reportRequest.isBackup()) {
                    // The error message is written as a timestamped .bak file. retryBakFiles later
                    // parses such files as JSON with k, d, i and m fields.
                    FileUtil.writeFile(EventDirectory.getDirectory() + "/event-" + System.currentTimeMillis() + ".bak", errorMessage,
                            false);
                } else {
                    // Rebuilds the request's events array as newline-separated JSON lines so they
                    // can rejoin the log files. If the array cannot be read, nothing is saved.
                    StringBuilder logData = new StringBuilder();
                    JSONArray events;
                    try {
                        events = reportRequest.getPayload().getJSONArray("events");
                    } catch (JSONException e) {
                        Logger.INSTANCE.exception("QAPM_athena_EventController", "onFailure, ", e);
                        return;
                    }
                    for (int i = 0; i < events.length(); i++) {
                        try {
                            logData.append(events.get(i).toString());
                            logData.append("\n");
                        } catch (OutOfMemoryError e) {
                            // On out-of-memory the whole text is discarded so nothing is written.
                            // Any other exception only skips that one event.
                            Logger.INSTANCE.w("QAPM_athena_EventController", "may be oom, events will lose");
                            logData = null;
                            break;
                        } catch (Exception e) {
                            Logger.INSTANCE.w("QAPM_athena_EventController", "may be will lost some events!");
                        }
                    }
                    if (null != logData && logData.length() > 0) {
                        EventLogWriter.getInstance().write(logData.toString());
                    }
                }
            }
        });
    }

    /**
     * Sends paths rather than file contents: the body lists the chosen files under fileObj, joined
     * by ";". Returns true once the send is issued, not when the server accepts it.
     */
    static boolean uploadLogFiles(final String dirname, final boolean isAll) {
        boolean report = true;
        if (!NetworkState.Companion.isWifi() && EventSettings.isWifiOnly()) {
            report = false;
        }

        if (EventSettings.isUploadEnabled() && report) {
            final File dir = new File(dirname);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String fileName = pathname.getName();
                        String fileDate = EventLogWriter.getInstance().getFileDate(fileName);
                        // Accepts only non-empty .log files. The date taken from the file name
                        // must pass the six-day window check and fail the check against the
                        // retention offset built from EventSettings.getRetentionDays().
                        if (fileName.endsWith(".log") && pathname.length() > 0
                                && StringHelper.isOnOrAfter(StringHelper.dayOffset(-6), fileDate)
                                && !StringHelper.isOnOrAfter(StringHelper.retentionOffset(-EventSettings.getRetentionDays()),
                                fileDate)) {
                            return true;
                        } else {
                            return false;
                        }

                    }
                });
                if (files != null && files.length > 0) {
                    // isAll limits the batch to the first five files that listFiles returns, which
                    // come in no guaranteed order. Otherwise every accepted file is sent.
                    int size = isAll ? Math.min(5, files.length) : files.length;
                    String[] pathFile = new String[size];
                    for (int i = 0; i < size; i++) {
                        pathFile[i] = files[i].getAbsolutePath();
                    }

                    try {
                        JSONObject body = new JSONObject();
                        body.put("meta", EventInfoProvider.getInstance().getMeta());
                        body.put("fileObj", TextUtils.join(";", pathFile));
                        final ReportRequest reportRequest = new ReportRequest(0, "athena", true,
                                1L, 1L, body, false, true, BaseInfo.userMeta.version);
                        reportRequest.setCache(false);
                        new ReportProxy().send(reportRequest, new ReportListener.ReportCallback() {
                            @Override
                            public void onSuccess(int statusCode, int extraCode) {
                            }


                            @Override
                            public void onFailure(int statusCode, @Nullable String errorMessage, int extraCode) {
                                Logger.INSTANCE.e("QAPM_athena_EventController",
                                        "upload fail, error_code：" + statusCode + "，error_msg：" + errorMessage);
                            }
                        });
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends one .bak file per call. Each success deletes that file and recurses with maxRetry
     * minus one, so a call with 5 can chain through calls with 5, 4, 3, 2, 1 and 0, sending at
     * most six files.
     */
    private static void retryBakFiles(String dirname, final int maxRetry) {
        boolean report = true;
        if (!NetworkState.Companion.isWifi() && EventSettings.isWifiOnly()) {
            report = false;
        }
        if (!report) {
            Logger.INSTANCE.w("QAPM_athena_EventController", "no wifi support");
            return;
        }
        final File dir = new File(dirname);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (final File file : files) {
                    if (file.exists() && file.getName().startsWith("event-")
                            && file.getName().endsWith(".bak")) {
                        try {
                            String fileContent = FileUtil.readFile(file.getAbsolutePath());
                            JSONObject objReport = new JSONObject(fileContent);
                            ReportMeta reportMeta = new ReportMeta();
                            reportMeta.setKey(objReport.getString("k"));
                            reportMeta.setDetail(objReport.getString("d"));
                            reportMeta.setIdentifier(objReport.getString("i"));
                            reportMeta.setMeta(objReport.getString("m"));

                            final ReportRequest reportRequest = new ReportRequest(0, "athena",
                                    true, 1L, 1L, new JSONObject(), false, true, BaseInfo.userMeta.version);
                            reportRequest.setRetry(false);
                            reportRequest.setReportMeta(reportMeta);
                            new ReportProxy().send(reportRequest, new ReportListener.ReportCallback() {
                                @Override
                                public void onSuccess(int statusCode, int extraCode) {
                                    file.delete();
                                    if (maxRetry > 0) {
                                        retryBakFiles(dirname, maxRetry - 1);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, @Nullable String errorMessage, int extraCode) {
                                    // Status 800 keeps the file for a later retry. Any other
                                    // failure deletes it.
                                    if (800 != statusCode) {
                                        file.delete();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A file that cannot be read or parsed as the expected JSON is deleted
                            // so it is not retried.
                            Logger.INSTANCE.w("QAPM_athena_EventController", "decode ", file.getName(), " may be fail");
                            file.delete();
                        }
                        // Stops after the first matching file. Further files are reached only
                        // through the success callback's recursion.
                        break;
                    }
                }
            } else {
                Logger.INSTANCE.w("QAPM_athena_EventController", "files is empty, don't need upload~");
            }
        } else {
            Logger.INSTANCE.w("QAPM_athena_EventController", "directory not found");
        }
    }


}
