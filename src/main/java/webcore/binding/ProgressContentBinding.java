/*
 * Binds a load-progress panel made of a progress bar and a text, with a ConstraintLayout root.
 * There is no inflate here; bind works on a root the caller already has.
 * InMeetingInnerBrowserBinding uses it this way for its included wvLoadProgress view. bind looks
 * up progressBar, then tvContent. A missing id throws with its resource name, and a root that is
 * not a ConstraintLayout fails at the cast.
 */
package webcore.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;

/**
 * 网页读取进度
 * */
public final class ProgressContentBinding implements ViewBinding {
    /**
     * The ConstraintLayout type is written out in full; getRoot returns it with that type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvContent;

    private ProgressContentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressContentBinding bind(@NonNull View rootView) {
        int id;
        // A break from either lookup leaves id at the failing child for the message below.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a wrong root type shows up as
            // ClassCastException, not a missing-id message.
            return new ProgressContentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, progressBar, tvContent);
        }
        // Used only on the failure path, to turn the numeric id into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
