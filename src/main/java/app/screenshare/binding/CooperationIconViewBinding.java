/*
 * Binds an already inflated CooperationIconView to its iv image, nameTV text and newIcon image;
 * there is no inflate method, so callers pass in a root they created. bind looks the three
 * children up in order and either returns a binding that holds all of them or throws, naming the
 * first one it could not find.
 */
package app.screenshare.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.CooperationIconView;

public final class CooperationIconViewBinding implements ViewBinding {
    @NonNull
    private final CooperationIconView rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView newIcon;

    private CooperationIconViewBinding(@NonNull CooperationIconView rootView, @NonNull ImageView iconImage,
            @NonNull TextView nameText, @NonNull ImageView newIcon) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.newIcon = newIcon;
    }

    @Override
    @NonNull
    public CooperationIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperationIconViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the error path below, with id still
        // holding the id just tried; for example, if iv and nameTV exist but newIcon does not, the
        // message names newIcon.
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

            id = R.id.newIcon;
            ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root must itself be a
            // CooperationIconView, or this cast throws.
            return new CooperationIconViewBinding((CooperationIconView) rootView, iconImage, nameText, newIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
