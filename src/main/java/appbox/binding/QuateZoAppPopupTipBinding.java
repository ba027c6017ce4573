package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;

/**
 * The type After meeting app popup tip binding.
 */
public final class QuateZoAppPopupTipBinding implements ViewBinding {
    /**
     * The root is the layout's ConstraintLayout, and bind casts to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Btn confirm.
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * The Iv arrow.
     */
    @NonNull
    public final ImageView ivArrow;

    /**
     * The Iv bg.
     */
    @NonNull
    public final ImageView ivBg;

    /**
     * The Tv index.
     */
    @NonNull
    public final TextView tvIndex;

    /**
     * The Tv tips content.
     */
    @NonNull
    public final TextView tvTipsContent;

    /**
     * The Tv tips title.
     */
    @NonNull
    public final TextView tvTipsTitle;

    private QuateZoAppPopupTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivArrow,
            @NonNull ImageView ivBg, @NonNull TextView tvIndex,
            @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.tvIndex = tvIndex;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate after meeting app popup tip binding.
     *
     * @param inflater the inflater
     * @return the after meeting app popup tip binding
     */
    @NonNull
    public static QuateZoAppPopupTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to attach the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate after meeting app popup tip binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the after meeting app popup tip binding
     */
    @NonNull
    public static QuateZoAppPopupTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets layout params come from parent without attaching it yet.
        View root = inflater.inflate(R.layout.wm_appbox_after_meeting_app_popup_tip, parent, false);
        // A true attachToParent with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind after meeting app popup tip binding.
     *
     * @param rootView the root view
     * @return the after meeting app popup tip binding
     */
    @NonNull
    public static QuateZoAppPopupTipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the thrown message names the first missing view.
        int id;
        missingId:
        {
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvTipsContent;
            TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsContent == null) {
                break missingId;
            }

            id = R.id.tvTipsTitle;
            TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTitle == null) {
                break missingId;
            }

            // The six children must all be found before the root is cast; a non-ConstraintLayout
            // root then throws.
            return new QuateZoAppPopupTipBinding((ConstraintLayout) rootView, btnConfirm, ivArrow,
                    ivBg, tvIndex, tvTipsContent, tvTipsTitle);
        }
        // Reached only via a break from one of the six checks above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
