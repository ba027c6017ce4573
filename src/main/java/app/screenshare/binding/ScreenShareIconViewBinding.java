/*
 * Binds the screen-share icon layout's image and name text. inflate adds the layout content
 * directly into parent and binds parent, so the root returned by getRoot() is the caller's parent,
 * not a view created here. bind finds iv, then nameTV, and throws naming whichever is missing
 * first.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;

public final class ScreenShareIconViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    private ScreenShareIconViewBinding(@NonNull View rootView, @NonNull ImageView iconImage,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenShareIconViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the content to parent and returns parent; the result is ignored
        // because parent is what gets bound.
        inflater.inflate(R.layout.screen_share_icon_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ScreenShareIconViewBinding bind(@NonNull View rootView) {
        int id;
        // If iv is missing, the message names iv and nameTV is never looked up; if only nameTV is
        // missing, the message names nameTV.
        missingId: {
            id = R.id.iv;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // No cast is made, so any View works as the root.
            return new ScreenShareIconViewBinding(rootView, iconImage, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
