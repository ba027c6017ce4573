// Stand-in for the picture selector library's camera screen (not served): a see-through activity
// that takes one photo with the system camera into the app's cache (shared through the app's
// FileProvider) and hands it on as the gallery screen does.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorCameraEmptyActivity extends PictureSelectorWeChatStyleActivity {
    private static final int REQUEST_CAMERA = 0x5f1d;
    private static final String STATE_PHOTO = "camera_photo";

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO) != null) {
            photo = new File(savedInstanceState.getString(STATE_PHOTO));
        }
        super.onCreate(savedInstanceState);
    }

    /** The camera's result still comes to the recreated activity, with the photo's path restored. */
    @Override
    protected void onRecreated() {
    }

    /**
     * Takes only a still photo, whatever config.chooseMode asks, and never crops it; the library's
     * camera screen also records video when opened for video and can crop the shot.
     */
    @Override
    protected void startPick() {
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        } catch (IllegalArgumentException e) {
            deliverCancel();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            deliverCancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK || photo == null || photo.length() == 0) {
            deliverCancel();
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        onMediaPicked(result);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString(STATE_PHOTO, photo.getAbsolutePath());
        }
    }
}
