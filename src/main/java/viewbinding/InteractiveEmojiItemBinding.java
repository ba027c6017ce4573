/*
 * Binds an emoji item layout whose root is an InteractiveEmojiItemView with two image children.
 * Only bind exists, so the caller inflates the layout. bind finds ivResponse, then ivVip, below
 * the root and throws on the first one missing.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InteractiveEmojiItemView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for a layout whose root is an InteractiveEmojiItemView. */
public final class InteractiveEmojiItemBinding implements ViewBinding {
    @NonNull
    private final InteractiveEmojiItemView rootView;

    @NonNull
    public final ImageView ivResponse;

    @NonNull
    public final ImageView ivVip;

    private InteractiveEmojiItemBinding(@NonNull InteractiveEmojiItemView rootView, @NonNull ImageView ivResponse, @NonNull ImageView ivVip) {
        this.rootView = rootView;
        this.ivResponse = ivResponse;
        this.ivVip = ivVip;
    }

    @Override
    @NonNull
    public InteractiveEmojiItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveEmojiItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.ivResponse;
            ImageView ivResponse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResponse == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            // The root cast runs last, so a root of another type throws ClassCastException only
            // after both children are found.
            return new InteractiveEmojiItemBinding((InteractiveEmojiItemView) rootView, ivResponse, ivVip);
        }
        // A missing ivVip gives a message ending in ":id/ivVip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
