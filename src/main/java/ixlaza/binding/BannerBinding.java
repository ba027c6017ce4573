package ixlaza.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.operating_activities.MaskedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a banner with a masked image and two close buttons. The root must be a
 * ConstraintLayout.
 */
public final class BannerBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The root {@code ConstraintLayout} itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * The view with the ID {@code ivBanner}.
     */
    @NonNull
    public final MaskedImageView banner;

    /**
     * The view with the ID {@code ivClose}.
     */
    @NonNull
    public final android.widget.ImageView close;

    /**
     * The view with the ID {@code ivClose2}.
     */
    @NonNull
    public final android.widget.ImageView closeSecond;

    /**
     * root and container receive the same object from bind. close and closeSecond share a type, so
     * their argument order matters.
     */
    private BannerBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @NonNull MaskedImageView banner, @NonNull android.widget.ImageView close,
            @NonNull android.widget.ImageView closeSecond) {
        this.root = root;
        this.container = container;
        this.banner = banner;
        this.close = close;
        this.closeSecond = closeSecond;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static BannerBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is ivBanner, ivClose, ivClose2. Only the first missing ID is reported.
        missingId: {
            // The root is cast before any lookup, so a wrong root type fails before missing
            // children are checked.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.ivBanner;
            MaskedImageView banner = (MaskedImageView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivClose;
            android.widget.ImageView close = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ivClose2;
            android.widget.ImageView closeSecond = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSecond == null) {
                break missingId;
            }

            // rootView is cast again for the root argument. It is the same object as container.
            return new BannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, banner, close,
                    closeSecond);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
