/*
 * Binds the watermark setting layout, whose root is a ScreenShareWaterMarkView that is exposed
 * again as waterMarkView. The one-argument inflate delegates to the three-argument form with no
 * parent, which creates the root detached and hands it to bind.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareWaterMarkView;

public final class ScreenShareWaterMarkSettingBinding implements ViewBinding {
    @NonNull
    private final ScreenShareWaterMarkView rootView;

    @NonNull
    public final ScreenShareWaterMarkView waterMarkView;

    private ScreenShareWaterMarkSettingBinding(@NonNull ScreenShareWaterMarkView rootView,
            @NonNull ScreenShareWaterMarkView waterMarkView) {
        this.rootView = rootView;
        this.waterMarkView = waterMarkView;
    }

    @Override
    @NonNull
    public ScreenShareWaterMarkView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenShareWaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the addView branch is never taken and the root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenShareWaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_screen_share_water_mark_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenShareWaterMarkSettingBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // waterMarkView and the root are the same object; a root of any other type throws
        // ClassCastException here.
        ScreenShareWaterMarkView waterMarkView = (ScreenShareWaterMarkView) rootView;

        return new ScreenShareWaterMarkSettingBinding((ScreenShareWaterMarkView) rootView, waterMarkView
        );
    }
}
