/*
 * Binds a notification-setting screen whose root is a NotificationSettingView, gathering three
 * close buttons, a background image and two countdown texts. bind looks each child up in a fixed
 * order. It either returns a binding with every field set or throws, naming the first missing id.
 * The root object is exposed both privately for getRoot and publicly as settingView.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.NotificationSettingView;

public final class NotificationSettingBinding implements ViewBinding {
    private final @NonNull NotificationSettingView rootView;

    public final @NonNull ImageView btnClose;

    public final @NonNull ImageView btnCloseType2;

    public final @NonNull ImageView btnCloseType3;

    public final @NonNull ImageView ivBackground;

    public final @NonNull NotificationSettingView settingView;

    public final @NonNull TextView tvCountDownTime;

    public final @NonNull TextView tvCountDownTimeType2;

    private NotificationSettingBinding(@NonNull NotificationSettingView rootView,
            @NonNull ImageView btnClose, @NonNull ImageView btnCloseType2,
            @NonNull ImageView btnCloseType3, @NonNull ImageView ivBackground,
            @NonNull NotificationSettingView settingView, @NonNull TextView tvCountDownTime,
            @NonNull TextView tvCountDownTimeType2) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCloseType2 = btnCloseType2;
        this.btnCloseType3 = btnCloseType3;
        this.ivBackground = ivBackground;
        this.settingView = settingView;
        this.tvCountDownTime = tvCountDownTime;
        this.tvCountDownTimeType2 = tvCountDownTimeType2;
    }

    @Override
    public @NonNull NotificationSettingView getRoot() {
        return rootView;
    }

    public static @NonNull NotificationSettingBinding bind(@NonNull View rootView) {
        // Holds the most recent id tried, so the error path can name the child whose lookup
        // returned null.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnCloseType2;
            ImageView btnCloseType2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCloseType2 == null) {
                break missingId;
            }

            id = R.id.btnCloseType3;
            ImageView btnCloseType3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCloseType3 == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // This cast sits after the first four lookups. A root of the wrong type is detected,
            // as ClassCastException, only once btnClose through ivBackground have all been found,
            // and a missing one of those is reported first.
            NotificationSettingView settingView = (NotificationSettingView) rootView;

            id = R.id.tvCountDownTime;
            TextView tvCountDownTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tvCountDownTimeType2;
            TextView tvCountDownTimeType2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimeType2 == null) {
                break missingId;
            }

            // settingView and the cast rootView are the same object, so the two fields always
            // refer to one view.
            return new NotificationSettingBinding((NotificationSettingView) rootView, btnClose,
                    btnCloseType2, btnCloseType3, ivBackground, settingView, tvCountDownTime,
                    tvCountDownTimeType2);
        }
        // For example, with tvCountDownTimeType2 absent, id still equals
        // R.id.tvCountDownTimeType2, and the message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
