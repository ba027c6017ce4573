/*
 * Binds the views of an inflated banner cell layout to typed fields. The static bind method looks
 * up four child views by resource ID under the given root. It checks them in a fixed order and
 * stops at the first one that is absent. On success it wraps them, with the root cast to
 * ConstraintLayout, in a holder with final fields, and getRoot hands that root back.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class WmHistoricalMeetingsDetailCellCarbonBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivRouter;

    @NonNull
    public final ConstraintLayout layoutCarbon;

    @NonNull
    public final TextView tvBanner;

    private WmHistoricalMeetingsDetailCellCarbonBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
            @NonNull ImageView ivRouter, @NonNull ConstraintLayout layoutCarbon,
            @NonNull TextView tvBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivRouter = ivRouter;
        this.layoutCarbon = layoutCarbon;
        this.tvBanner = tvBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCarbonBannerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a failed lookup it names the
        // first missing view.
        int id;
        // No statement breaks out of this label; a null lookup skips the nested ifs and falls
        // through to the error path.
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBanner != null) {
                id = R.id.ivRouter;
                ImageView ivRouter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivRouter != null) {
                    id = R.id.layoutCarbon;
                    ConstraintLayout layoutCarbon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutCarbon != null) {
                        id = R.id.tvBanner;
                        TextView tvBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBanner != null) {
                            // The cast requires the root itself to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new WmHistoricalMeetingsDetailCellCarbonBannerBinding((ConstraintLayout) rootView, ivBanner, ivRouter,
                                    layoutCarbon, tvBanner);
                        }
                    }
                }
            }
        }
        // If ivBanner and ivRouter are found but layoutCarbon is not, id is R.id.layoutCarbon and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
