// Stand-in for the picture selector library's gallery (not served): it opens the system's
// document picker for the chosen media type (or the system camera, which saves its photo into the
// compress path or the cache folder) and reports the picked items as LocalMedia, at most the given
// number; only the members the app calls.
package picker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;
import app.imageloader.PathResolver;
import pickercallback.OnResultListener;
import pickermedia.PictureEngine;

public final class MediaPicker {
    private static final String FRAGMENT_TAG = "MediaPicker.Result";
    private static final int REQUEST_PICK = 0x5f1c;

    private final Activity activity;
    private int mediaType = PictureEngine.TYPE_IMAGE;
    private int maxSize = 1;
    private ImageLoader engine;
    private PathResolver cacheEngine;
    private int style;
    private String compressPath;
    private int mode;
    private boolean camera;
    private boolean compressEnabled;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker create(Activity activity) {
        return new MediaPicker(activity);
    }

    public MediaPicker openGallery(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /** Takes a photo with the system camera instead of picking from the gallery. */
    public MediaPicker openCamera(int mediaType) {
        this.mediaType = mediaType;
        this.camera = true;
        return this;
    }

    /** Whether the library would compress the result; the stand-in hands the file on as it is. */
    public MediaPicker setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        return this;
    }

    /** The engine that loads thumbnails; the system picker draws its own, so it is only kept. */
    public MediaPicker setEngine(ImageLoader engine) {
        this.engine = engine;
        return this;
    }

    public MediaPicker setCacheEngine(PathResolver cacheEngine) {
        this.cacheEngine = cacheEngine;
        return this;
    }

    public MediaPicker setStyle(int style) {
        this.style = style;
        return this;
    }

    public MediaPicker setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        return this;
    }

    public MediaPicker setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** The most items one pick may return; more than one allows picking several. */
    public MediaPicker setMaxSize(float maxSize) {
        this.maxSize = Math.max(1, (int) maxSize);
        return this;
    }

    public void forResult(OnResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mediaType == PictureEngine.TYPE_IMAGE ? "image/*"
                : mediaType == PictureEngine.TYPE_VIDEO ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        File photo = null;
        if (camera) {
            File dir = compressPath != null ? new File(compressPath) : activity.getCacheDir();
            photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        }
        FragmentManager fm = activity.getFragmentManager();
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        ResultFragment fragment = new ResultFragment();
        fragment.listener = listener;
        fragment.intent = intent;
        fragment.maxSize = maxSize;
        fragment.photo = photo;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that starts the picker and hands its result back. */
    public static final class ResultFragment extends Fragment {
        OnResultListener listener;
        Intent intent;
        int maxSize;
        File photo;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Recreated by the system without its request: nothing to deliver to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            List<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && photo != null) {
                add(result, Uri.fromFile(photo), getActivity());
                result.get(0).setMimeType("image/jpeg");
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && result.size() < maxSize; i++) {
                        add(result, clip.getItemAt(i).getUri(), getActivity());
                    }
                } else {
                    add(result, data.getData(), getActivity());
                }
            }
            OnResultListener l = listener;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (l == null) {
                return;
            }
            if (result.isEmpty()) {
                l.onCancel();
            } else {
                l.onPicked(result);
            }
        }

        private static void add(List<LocalMedia> out, Uri uri, Activity activity) {
            if (uri == null) {
                return;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setMimeType(activity.getContentResolver().getType(uri));
            if ("file".equals(uri.getScheme())) {
                media.setRealPath(uri.getPath());
            }
            out.add(media);
        }
    }
}
