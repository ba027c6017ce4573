/*
 * Binds an icon view whose root is a TogetherModeIconView holding an image, a name label, a
 * new-marker image and a red-dot view. from looks up the four children in order and casts the root
 * to the custom type once all are found; otherwise it throws, naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode.TogetherModeIconView;

import androidx.viewbinding.ViewBindings;

public final class TogetherModeIconBinding implements ViewBinding {
    /**
     * Typed as the custom view, so getRoot() gives callers its own methods without a cast.
     */
    @NonNull
    private final TogetherModeIconView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView newIcon;

    @NonNull
    public final CommonRedDotView redDot;

    private TogetherModeIconBinding(@NonNull TogetherModeIconView rootView, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull ImageView newIcon, @NonNull CommonRedDotView redDot) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.newIcon = newIcon;
        this.redDot = redDot;
    }

    @Override
    @NonNull
    public TogetherModeIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static TogetherModeIconBinding from(@NonNull View view) {
        int id;
        missingId: {
            // The order is iv, nameTV, newIcon, redDot; id tracks the current step for the error
            // message.
            id = R.id.iv;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.nameTV;
                TextView name = (TextView)ViewBindings.findChildViewById(view, id);
                if (name != null) {
                    id = R.id.newIcon;
                    ImageView newIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (newIcon != null) {
                        id = R.id.redDot;
                        CommonRedDotView redDot = (CommonRedDotView)ViewBindings.findChildViewById(view, id);
                        if (redDot != null) {
                            // A view of another type that happens to hold these four ids still
                            // fails at this cast with a ClassCastException.
                            return new TogetherModeIconBinding((TogetherModeIconView) view, icon, name, newIcon, redDot);
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
