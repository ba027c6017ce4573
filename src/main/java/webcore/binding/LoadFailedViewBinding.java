/*
 * Binds the load-failed panel: a ConstraintLayout holding two buttons, an image, two text views
 * and a LinearLayout, each found by ID beneath the given root. The binding offers only bind, and
 * the browser bindings call it with their wvLoadFailed view. The children are checked in a fixed
 * order, and the first one absent causes a NullPointerException that names its ID.
 */
package webcore.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;

public final class LoadFailedViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button goBackButton;

    @NonNull
    public final Button reloadButton;

    @NonNull
    public final ImageView failImage;

    @NonNull
    public final TextView failOpText;

    @NonNull
    public final TextView retryText;

    /**
     * LinearLayout with ID viewTips. Only its LinearLayout type is required of it.
     */
    @NonNull
    public final LinearLayout tipsLayout;

    private LoadFailedViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button goBackButton,
                                  @NonNull Button reloadButton, @NonNull ImageView failImage,
                                  @NonNull TextView failOpText, @NonNull TextView retryText,
                                  @NonNull LinearLayout tipsLayout) {
        this.rootView = rootView;
        this.goBackButton = goBackButton;
        this.reloadButton = reloadButton;
        this.failImage = failImage;
        this.failOpText = failOpText;
        this.retryText = retryText;
        this.tipsLayout = tipsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadFailedViewBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried. For example, if btnGoBack and btnReloading are found
        // but ivLoadFailed is not, control leaves the block with id equal to R.id.ivLoadFailed,
        // and that name appears in the message.
        int id;
        missingId:
        {
            // The same ID is bound as an ImageView by CommonBrowserViewBinding. Here the search
            // covers only this panel's subtree, so the Button inside the panel is the one found.
            id = R.id.btnGoBack;
            Button goBackButton = ViewBindings.findChildViewById(rootView, id);
            if (goBackButton != null) {
                id = R.id.btnReloading;
                Button reloadButton = ViewBindings.findChildViewById(rootView, id);
                if (reloadButton != null) {
                    id = R.id.ivLoadFailed;
                    ImageView failImage = ViewBindings.findChildViewById(rootView, id);
                    if (failImage != null) {
                        id = R.id.tvLoadFailedOp;
                        TextView failOpText = ViewBindings.findChildViewById(rootView, id);
                        if (failOpText != null) {
                            id = R.id.tvLoadRetry;
                            TextView retryText = ViewBindings.findChildViewById(rootView, id);
                            if (retryText != null) {
                                id = R.id.viewTips;
                                LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (tipsLayout != null) {
                                    // The root cast comes after all six lookups succeed, so a root
                                    // that is not a ConstraintLayout passes every lookup and then
                                    // throws ClassCastException.
                                    return new LoadFailedViewBinding((ConstraintLayout) rootView, goBackButton,
                                            reloadButton, failImage, failOpText, retryText, tipsLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
