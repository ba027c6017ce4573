/*
 * Queries the device media store for images, videos or audio according to a PictureSelectionConfig
 * and groups the rows into folders for a picker. loadAllMedia builds the SQL selection and its
 * arguments from chooseMode and reads the cursor newest first. It drops rows that fail the MIME,
 * GIF and video-duration checks and files each kept item into a folder that getOrCreateFolder
 * finds or creates. The folders are then sorted by item count, and an extra all-items folder is
 * put in front. The config is read throughout and never changed here.
 */
package app.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureSelectionConfig;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pickermime.PictureEngine;
import pickertools.AndroidVersionChecker;
import pickertools.StringUtils;

public final class LocalMediaLoader {
    private static final String TAG = "b";
    /**
     * Base content URI of the external volume's files table; the query and every per-item URI from
     * buildUri hang off it.
     */
    private static final Uri externalContentUri = MediaStore.Files.getContentUri("external");
    /**
     * Order matters: loadAllMedia reads each column through its index in this array, so reordering
     * entries changes which value lands in which LocalMedia field.
     */
    private static final String[] PROJECTION = {
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.SIZE,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.BUCKET_ID
    };
    /**
     * Image before video matches the order of the two placeholders in buildMediaSelection, which
     * chooseMode 0 uses.
     */
    private static final String[] MEDIA_TYPE_ARGS = {
        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    private final Context context;
    private final PictureSelectionConfig config;

    public LocalMediaLoader(Context context, PictureSelectionConfig config) {
        // Keeping only the application context stops the loader from holding on to an Activity.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * A config maxDuration of 0 means no cap (Long.MAX_VALUE), and a nonzero queryMaxDuration can
     * only tighten it. The minimum is the larger of the two minimums.
     */
    private String buildDurationSelection(long queryMaxDuration, long queryMinDuration) {
        long maxDuration = config.maxDuration == 0 ? Long.MAX_VALUE : config.maxDuration;
        if (queryMaxDuration != 0) {
            maxDuration = Math.min(maxDuration, queryMaxDuration);
        }
        long minDuration = Math.max(queryMinDuration, config.minDuration);
        // The lower bound is strict only when it is zero, so zero-length rows are excluded. For
        // example, min 0 and no max give "0 < duration and duration <= 9223372036854775807", while
        // min 500 gives "500 <= duration and ...". A fixed locale keeps the numbers in plain ASCII
        // digits.
        return String.format(Locale.CHINA, "%d <%s duration and duration <= %d",
                minDuration, minDuration == 0 ? "" : "=", maxDuration);
    }

    /**
     * Matches by bucket display name, or by the parent directory's name when groupByParentDir is
     * set, so same-named directories in different places share one folder. New folders are
     * appended, which leaves the list in first-seen order.
     */
    private LocalMediaFolder getOrCreateFolder(String path, String folderName, List<LocalMediaFolder> folders) {
        if (!config.groupByParentDir) {
            for (LocalMediaFolder folder : folders) {
                String name = folder.getName();
                if (TextUtils.isEmpty(name)) continue;
                if (name.equals(folderName)) {
                    return folder;
                }
            }
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.setName(folderName);
            // This path is provisional: loadAllMedia replaces it with the item's realPath when it
            // adds the folder's first item.
            folder.setFirstImagePath(path);
            folders.add(folder);
            return folder;
        } else {
            File parent = new File(path).getParentFile();
            for (LocalMediaFolder folder : folders) {
                String name = folder.getName();
                if (TextUtils.isEmpty(name) || parent == null) continue;
                if (name.equals(parent.getName())) {
                    return folder;
                }
            }
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.setName((parent != null ? parent.getName() : ""));
            folder.setFirstImagePath(path);
            folders.add(folder);
            return folder;
        }
    }

    /**
     * For example, id 42 yields the external files URI with "/42" appended.
     */
    private String buildUri(long id) {
        return externalContentUri.buildUpon()
                .appendPath(StringUtils.valueOf(id))
                .build()
                .toString();
    }

    // chooseMode: 0 = images and videos, 1 = images, 2 = videos, 3 = audio
    private String buildSelection() {
        // The number of "?" placeholders in each branch must equal the length of the array that
        // buildSelectionArgs returns for the same mode.
        switch (config.chooseMode) {
            case 0:
                // Passing 0 and 0 means only the config's duration limits bound the video half of
                // the query.
                return buildMediaSelection(buildDurationSelection(0, 0), config.enableGif);
            case 1:
                if (!TextUtils.isEmpty(config.specifiedMimeType)) {
                    return "media_type=? AND _size>0" + " AND mime_type='" + config.specifiedMimeType + "'";
                }
                return config.enableGif ? "media_type=? AND _size>0"
                        : "media_type=? AND _size>0 AND mime_type!='image/gif'";
            case 2:
                if (!TextUtils.isEmpty(config.specifiedMimeType)) {
                    return "media_type=? AND _size>0" + " AND mime_type='" + config.specifiedMimeType + "'";
                }
                return buildVideoSelection();
            case 3:
                if (!TextUtils.isEmpty(config.specifiedMimeType)) {
                    return "media_type=? AND _size>0" + " AND mime_type='" + config.specifiedMimeType + "'";
                }
                // Audio has a floor of at least 500. With config.minDuration 0, the clause is "500
                // <= duration and duration <= " followed by the max.
                return buildSelectionWithDuration(buildDurationSelection(0, 500));
            default:
                return null;
        }
    }

    /**
     * A default of null pairs with the null selection from buildSelection, so an unknown mode
     * queries with no filter.
     */
    private String[] buildSelectionArgs() {
        switch (config.chooseMode) {
            case 0:
                return MEDIA_TYPE_ARGS;
            case 1:
                return buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            case 2:
                return buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            case 3:
                return buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
            default:
                return null;
        }
    }

    /**
     * AND binds tighter than OR, so the GIF exclusion touches only the image branch and the
     * duration clause only the video branch. The parentheses make the size check apply to both.
     */
    private static String buildMediaSelection(String durationCondition, boolean includeGif) {
        return "(media_type=?"
                + (includeGif ? "" : " AND mime_type!='image/gif'")
                + " OR " +
                "media_type=? AND " + durationCondition + ")"
                + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    /**
     * There is no duration clause here; for chooseMode 2, the video length limits are applied in
     * loadAllMedia's loop instead.
     */
    private static String buildVideoSelection() {
        return "media_type=? AND _size>0";
    }

    private static String buildSelectionWithDuration(String durationCondition) {
        return "media_type=? AND " + "_size>0" + " AND " + durationCondition;
    }

    private static String[] buildMediaTypeArgs(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    /**
     * Sorts descending by image count. Collections.sort is stable, so folders with equal counts
     * keep their first-seen order. A folder with null data compares equal to everything.
     */
    private void sortFolders(List<LocalMediaFolder> localMediaFolders) {
        Collections.sort(localMediaFolders, (lhs, rhs) -> {
            if (lhs.getData() == null || rhs.getData() == null) {
                return 0;
            }
            int lSize = lhs.getImageNum();
            int rSize = rhs.getImageNum();
            return Integer.compare(rSize, lSize);
        });
    }

    /**
     * Returns null when the query gives no cursor or reading fails. Returns an empty list when
     * there are no rows or no row survives the filters, since folders are created only for kept
     * items.
     */
    public List<LocalMediaFolder> loadAllMedia() {
        Cursor data = ContactsMonitor.query(
                context.getContentResolver(),
                externalContentUri,
                PROJECTION,
                buildSelection(),
                buildSelectionArgs(),
                MediaStore.Files.FileColumns._ID + " DESC"
        );
        if (data == null) return null;
        try {
            List<LocalMediaFolder> folders = new ArrayList<>();
            LocalMediaFolder allFolder = new LocalMediaFolder();
            List<LocalMedia> everyMedias = new ArrayList<>();
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    long id = data.getLong(data.getColumnIndexOrThrow(PROJECTION[0]));
                    String path = data.getString(data.getColumnIndexOrThrow(PROJECTION[1]));
                    // On Android Q and later, the item is addressed by a content URI built from
                    // _ID; on earlier versions, by the DATA file path. Both are kept in
                    // LocalMedia.
                    String realPath = AndroidVersionChecker.isAndroidQ()
                            ? buildUri(id)
                            : path;

                    String mimeType = data.getString(data.getColumnIndexOrThrow(PROJECTION[2]));
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = PictureEngine.defaultMimeType();
                    }
                    // A generic image type is re-derived from the file's path. When realPath is a
                    // content URI, the raw DATA path is used instead.
                    if (mimeType.endsWith("image/*")) {
                        if (PictureEngine.isContentPath(realPath)) {
                            mimeType = PictureEngine.mimeTypeOf(path);
                        } else {
                            mimeType = PictureEngine.mimeTypeOf(realPath);
                        }
                        // A continue inside do-while jumps to the moveToNext() condition, so
                        // skipped rows still advance the cursor.
                        if (!config.enableGif && PictureEngine.isGif(mimeType)) {
                            // 不展示Gif图
                            continue;
                        }
                    }
                    if (PictureEngine.isSkippedMimeType(mimeType)) {
                        continue;
                    }
                    int width = data.getInt(data.getColumnIndexOrThrow(PROJECTION[3]));
                    int height = data.getInt(data.getColumnIndexOrThrow(PROJECTION[4]));
                    long duration = data.getLong(data.getColumnIndexOrThrow(PROJECTION[5]));
                    long size = data.getLong(data.getColumnIndexOrThrow(PROJECTION[6]));
                    String folderName = data.getString(data.getColumnIndexOrThrow(PROJECTION[7]));
                    String fileName = data.getString(data.getColumnIndexOrThrow(PROJECTION[8]));
                    long bucketId = data.getLong(data.getColumnIndexOrThrow(PROJECTION[9]));
                    // Repeats the config duration bounds in code because chooseMode 2's selection
                    // has no duration clause. A video with zero duration or non-positive size is
                    // also dropped.
                    if (PictureEngine.isVideo(mimeType)) {
                        if (config.minDuration > 0 && duration < config.minDuration) {
                            // 小于最小视频时长，不展示
                            continue;
                        }
                        if (config.maxDuration > 0 && duration > config.maxDuration) {
                            // 大于最大视频时长，不展示
                            continue;
                        }
                        if (duration == 0 || size <= 0) {
                            // 时长为0或文件大小不大于0，不展示
                            continue;
                        }
                    }
                    LocalMedia image = new LocalMedia(id, realPath, path, fileName, folderName,
                            duration, config.chooseMode, mimeType, width,
                            height, size, bucketId);
                    LocalMediaFolder folder = getOrCreateFolder(path, folderName, folders);
                    // Sets the cover to the folder's first added item, which is its newest because
                    // rows arrive in _ID DESC order.
                    if (folder.getData().isEmpty()) {
                        folder.setFirstImagePath(realPath);
                    }
                    folder.setBucketId(image.getBucketId());
                    folder.getData().add(image);
                    folder.setImageNum(folder.getImageNum() + 1);
                    folder.setBucketId(image.getBucketId());
                    everyMedias.add(image);
                    // The all-items count rises in step with everyMedias, so it equals that list's
                    // size when the loop ends.
                    allFolder.setImageNum(allFolder.getImageNum() + 1);
                } while (data.moveToNext());
                if (everyMedias.size() > 0) {
                    // Sorting happens before allFolder is inserted at index 0, so it stays first
                    // whatever its count.
                    sortFolders(folders);
                    folders.add(0, allFolder);
                    // The cover is the first kept item, which has the highest _ID.
                    allFolder.setFirstImagePath(everyMedias.get(0).getPath());
                    allFolder.setName(config.chooseMode == PictureEngine.audioMode()
                            ? context.getString(R.string.picture_all_audio)
                            : context.getString(R.string.picture_camera_roll));
                    // Bucket id -1 and setAllFolder(true) set this entry apart from the per-folder
                    // entries.
                    allFolder.setBucketId(-1);
                    allFolder.setOfAllType(config.chooseMode);
                    allFolder.setAllFolder(true);
                    allFolder.setData(everyMedias);
                }
            }
            return folders;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "loadAllMedia Data Error: " + e.getMessage());
            return null;
        } finally {
            // Runs on every exit, normal return or exception, so the cursor is closed once reading
            // ends.
            if (!data.isClosed()) {
                data.close();
            }
        }
    }
}
