/*
 * Binds the avatar preview layout to typed references. bind searches the given root's subtree for
 * eight required child views in a fixed order and returns an immutable holder. inflate first adds
 * the layout's content to a non-null parent and then binds that parent. A lookup that returns null
 * stops the chain, and the id of that first missing view is turned into its resource name for the
 * exception message. The holder keeps no other state; its fields are set once in the private
 * constructor and never change.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class AvatarPreviewViewBinding implements ViewBinding {
    /**
     * The view that was passed to bind; for bindings created by inflate this is the parent itself,
     * not a separately inflated view.
     */
    private final View rootView;

    public final TextView imgEditTips;

    public final ImageView ivAvatar;

    public final ImageView ivBack;

    public final ImageView ivMore;

    public final FrameLayout layoutAvatar;

    public final RelativeLayout topLayout;

    public final TextView tvDefaultAvatar;

    public final TextView tvTitle;

    /**
     * Private so that instances only come from bind, which passes a non-null value for every
     * argument.
     */
    private AvatarPreviewViewBinding(View rootView, TextView imgEditTips,
            ImageView ivAvatar, ImageView ivBack, ImageView ivMore,
            FrameLayout layoutAvatar, RelativeLayout topLayout,
            TextView tvDefaultAvatar, TextView tvTitle) {
        this.rootView = rootView;
        this.imgEditTips = imgEditTips;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.layoutAvatar = layoutAvatar;
        this.topLayout = topLayout;
        this.tvDefaultAvatar = tvDefaultAvatar;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AvatarPreviewViewBinding bind(View rootView) {
        int id;
        // Leaving this labeled block without returning means a lookup failed; id then still holds
        // the id of the view that was not found, because it is reassigned before each lookup. For
        // example, if imgEditTips and ivAvatar are found but ivBack is missing, the block ends
        // with id equal to R.id.ivBack and the five later lookups never run.
        missingId: {
            id = R.id.imgEditTips;
            TextView imgEditTips = ViewBindings.findChildViewById( rootView, id);
            if (imgEditTips != null) {
                id = R.id.ivAvatar;
                ImageView ivAvatar = ViewBindings.findChildViewById( rootView, id);
                if (ivAvatar != null) {
                    id = R.id.ivBack;
                    ImageView ivBack = ViewBindings.findChildViewById( rootView, id);
                    if (ivBack != null) {
                        id = R.id.ivMore;
                        ImageView ivMore = ViewBindings.findChildViewById( rootView, id);
                        if (ivMore != null) {
                            id = R.id.layoutAvatar;
                            FrameLayout layoutAvatar = ViewBindings.findChildViewById( rootView, id);
                            if (layoutAvatar != null) {
                                id = R.id.topLayout;
                                RelativeLayout topLayout = ViewBindings.findChildViewById( rootView, id);
                                if (topLayout != null) {
                                    id = R.id.tvDefaultAvatar;
                                    TextView tvDefaultAvatar = ViewBindings.findChildViewById( rootView, id);
                                    if (tvDefaultAvatar != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById( rootView, id);
                                        if (tvTitle != null) {
                                            return new AvatarPreviewViewBinding(rootView, imgEditTips, ivAvatar, ivBack,
                                                    ivMore, layoutAvatar, topLayout, tvDefaultAvatar, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the message names the missing view;
        // getResourceName throws its own exception if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AvatarPreviewViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The two-argument inflate call below attaches the content to parent, so a parent is
        // required; a null parent fails here with the message "parent" rather than inside the
        // inflater.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_avatar_preview_view, parent);
        // Binding the parent means the lookups search everything under it, not only the newly
        // inflated views, and getRoot later returns the parent.
        return bind(parent);
    }
}
