package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.operating_activities.MaskedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * The binding for layout {@code wm_historical_meetings_no_history_meeting_banner}.
 */
public final class NoHistoryBannerBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final View root;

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
     * Same children as BannerBinding, but the root is a plain View, so no cast is applied and
     * there is no container field.
     */
    private NoHistoryBannerBinding(
            @NonNull View root, @NonNull MaskedImageView banner,
            @NonNull android.widget.ImageView close, @NonNull android.widget.ImageView closeSecond) {
        this.root = root;
        this.banner = banner;
        this.close = close;
        this.closeSecond = closeSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static NoHistoryBannerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is ivBanner, ivClose, ivClose2. Only the first missing ID is reported.
        missingId: {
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

            // rootView is stored as is. Through inflate, it is the parent the layout was attached
            // to.
            return new NoHistoryBannerBinding(rootView, banner, close, closeSecond);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@code wm_historical_meetings_no_history_meeting_banner} into a
     * parent view and binds to it.
     *
     * @param inflater The layout inflater for inflating the binding's views.
     * @param parent   The parent view to receive the inflated layout.
     */
    @NonNull
    public static NoHistoryBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs despite @NonNull, because the annotation is not enforced at runtime. A
        // null parent fails with the message "parent".
        boolean attach = parent != null;
        if (!attach) {
            throw new NullPointerException("parent");
        }

        // Inflating with a non-null parent attaches the banner to it. The following bind searches
        // parent, so getRoot() returns parent.
        inflater.inflate(R.layout.wm_historical_meetings_no_history_meeting_banner, parent);
        return bind(parent);
    }
}
