// Stand-in for the picture selector library's gallery screen (not served): a see-through activity
// that picks through the system's document picker (picker.MediaPicker), makes readable copies and
// compressed copies as PictureSelectionConfig asks, and hands the items back as LocalMedia, to
// PictureSelectionConfig.resultListener in callback mode, else as the activity result
// (PictureSelector.toResultIntent).
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureSelectionConfig;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imagepicker.PictureSelector;
import compat.AndroidVersionChecker;
import listeners.OnResultListener;
import mediacompress.MediaExporter;
import picker.MediaPicker;

/**
 * Unlike the library's gallery screen, which draws its own album grid, folder list, preview and
 * crop pages, this stub shows no screen of its own and never crops, so the config's look, grid and
 * crop fields change nothing here.
 */
public class PictureSelectorWeChatStyleActivity extends Activity {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    protected PictureSelectionConfig config;
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("PictureSelectorConfig");
        config = extra instanceof PictureSelectionConfig
                ? (PictureSelectionConfig) extra : PictureSelectionConfig.getInstance();
        if (savedInstanceState != null) {
            onRecreated();
            return;
        }
        startPick();
    }

    /** Recreated by the system: the gallery pick that was running can no longer report here. */
    protected void onRecreated() {
        deliverCancel();
    }

    /** Opens the system picker for the configured media type and count. */
    protected void startPick() {
        int max = config.selectionMode == PictureSelectionConfig.SINGLE ? 1 : Math.max(1, config.maxSelectNum);
        MediaPicker.create(this)
                .openGallery(config.chooseMode)
                .setMaxSize(max)
                .forResult(new pickercallback.OnResultListener() {
                    @Override
                    public void onPicked(List<LocalMedia> result) {
                        onMediaPicked(result);
                    }

                    @Override
                    public void onCancel() {
                        deliverCancel();
                    }
                });
    }

    /** Sizes and readable copies are made off the main thread, then the compression runs. */
    protected void onMediaPicked(final List<LocalMedia> picked) {
        final File outDir = outputDir();
        WORKER.execute(() -> {
            for (LocalMedia media : picked) {
                fillSize(media);
                if (AndroidVersionChecker.isAndroidQOrLater() && media.getRealPath() == null) {
                    media.setAndroidQPath(readableCopy(media, outDir));
                }
            }
            if (config.fileSizeLimit > 0) {
                // Items over the size limit are left out of the pick.
                long maxBytes = (long) (config.fileSizeLimit * 1024 * 1024);
                picked.removeIf(media -> media.getSize() > maxBytes);
            }
            runOnUiThread(() -> compress(picked, outDir));
        });
    }

    private void compress(final List<LocalMedia> picked, File outDir) {
        final List<LocalMedia> toCompress = new ArrayList<>();
        if (config.compressEnabled) {
            long minBytes = (long) (config.minimumCompressSize * 1024);
            for (LocalMedia media : picked) {
                if (media.getSize() <= 0 || media.getSize() > minBytes) {
                    toCompress.add(media);
                }
            }
        }
        if (toCompress.isEmpty()) {
            deliver(picked);
            return;
        }
        final int[] pending = {toCompress.size()};
        MediaExporter exporter = new MediaExporter(this);
        exporter.setOnCompressListener(media -> {
            if (--pending[0] == 0) {
                deliver(picked);
            }
        });
        for (LocalMedia media : toCompress) {
            exporter.compress(media, outDir.getAbsolutePath());
        }
    }

    protected File outputDir() {
        String path = config.outputPath;
        File dir = path == null || path.isEmpty() ? getCacheDir() : new File(path);
        dir.mkdirs();
        return dir;
    }

    private void fillSize(LocalMedia media) {
        if (media.getRealPath() != null) {
            media.setSize(new File(media.getRealPath()).length());
            return;
        }
        try (Cursor cursor = getContentResolver().query(Uri.parse(media.getPath()),
                new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                media.setSize(cursor.getLong(0));
            }
        } catch (Exception ignored) {
            // Size unknown: the item is compressed whatever its size.
        }
    }

    /**
     * A file the app can read for a content URI: the config's path resolver when set and it
     * answers, else a copy in outDir. Null when neither works.
     */
    private String readableCopy(LocalMedia media, File outDir) {
        if (PictureSelectionConfig.pathResolver != null) {
            String resolved = PictureSelectionConfig.pathResolver.resolvePath(this, media.getPath());
            if (resolved != null && !resolved.isEmpty()) {
                return resolved;
            }
        }
        Uri uri = Uri.parse(media.getPath());
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(outDir, "pick_" + System.currentTimeMillis() + "_"
                + Math.abs(media.getPath().hashCode()) + (ext == null ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }

    protected void deliver(List<LocalMedia> result) {
        if (delivered) {
            return;
        }
        delivered = true;
        if (config.isCallbackMode) {
            OnResultListener listener = PictureSelectionConfig.resultListener;
            if (listener != null) {
                listener.onResult(result);
            }
        } else {
            setResult(RESULT_OK, PictureSelector.toResultIntent(new ArrayList<>(result)));
        }
        finish();
    }

    protected void deliverCancel() {
        if (delivered) {
            return;
        }
        delivered = true;
        if (config.isCallbackMode) {
            OnResultListener listener = PictureSelectionConfig.resultListener;
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
