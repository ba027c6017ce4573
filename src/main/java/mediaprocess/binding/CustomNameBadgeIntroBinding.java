/*
 * Binds the name badge introduction editor's layout. bind finds the back control, the clear and
 * confirm icons, the text input and its wrapper, the progress spinner, the error and loading
 * texts, the input container and the loading overlay, each by resource id. It builds the binding
 * only when all of them are found. The back control is kept as a plain View, so any view type is
 * accepted under btn_back. The first id that finds nothing is reported through a
 * NullPointerException carrying its resource name.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.activity.CustomNameBadgeIntroductionEditView;

/**
 * Holds the views of the custom name badge intro layout; the root is also exposed as viewCustomNameBadgeIntroductionEdit.
 */
public final class CustomNameBadgeIntroBinding implements ViewBinding {
    /**
     * Found under btn_back and typed as View; bind does no cast on it.
     */
    public final View btnBack;
    /**
     * Found under btn_clear.
     */
    public final ImageView btnClear;
    /**
     * Found under btn_sure.
     */
    public final ImageView btnSure;
    public final CustomNameBadgeIntroductionEditView viewCustomNameBadgeIntroductionEdit;
    /**
     * Found under et_text.
     */
    public final EditText inputText;
    /**
     * Found under et_text_wrap.
     */
    public final FrameLayout inputTextWrap;
    /**
     * Found under view_input_container.
     */
    public final ConstraintLayout inputContainer;
    public final ProgressBar loadingDialogImage;
    public final RelativeLayout viewLoading;
    /**
     * Backs getRoot with the cast root passed to bind.
     */
    private final CustomNameBadgeIntroductionEditView rootView;
    /**
     * Found under tv_error_tip.
     */
    public final TextView tvErrorTip;
    public final TextView tvLoading;

    /**
     * Parameters arrive in a different order from the lookups in bind. The error and loading texts
     * come last here, though bind finds them before the container and the overlay. rootView and
     * editView receive the same object.
     */
    private CustomNameBadgeIntroBinding(CustomNameBadgeIntroductionEditView rootView, View view, ImageView imageView, ImageView imageView2, CustomNameBadgeIntroductionEditView editView, EditText editText, FrameLayout frameLayout2, ConstraintLayout constraintLayout, ProgressBar progressBar, RelativeLayout relativeLayout, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.btnBack = view;
        this.btnClear = imageView;
        this.btnSure = imageView2;
        this.viewCustomNameBadgeIntroductionEdit = editView;
        this.inputText = editText;
        this.inputTextWrap = frameLayout2;
        this.inputContainer = constraintLayout;
        this.loadingDialogImage = progressBar;
        this.viewLoading = relativeLayout;
        this.tvErrorTip = textView2;
        this.tvLoading = textView3;
    }

    public static CustomNameBadgeIntroBinding bind(View rootView) {
        int i = R.id.btn_back;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            i = R.id.btn_clear;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.btn_sure;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView2 != null) {
                    i = R.id.et_text;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
                    if (editText != null) {
                        i = R.id.et_text_wrap;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameLayout2 != null) {
                            i = R.id.loadingDialogImage;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                            if (progressBar != null) {
                                i = R.id.tv_error_tip;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView2 != null) {
                                    i = R.id.tvLoading;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView3 != null) {
                                        // The root is cast between lookups, after tvLoading and
                                        // before view_input_container. A root of the wrong type
                                        // therefore throws ClassCastException only if the first
                                        // eight children exist. When the container or the overlay
                                        // is missing, the error reports that id instead.
                                        CustomNameBadgeIntroductionEditView editView = (CustomNameBadgeIntroductionEditView) rootView;
                                        i = R.id.view_input_container;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (constraintLayout != null) {
                                            i = R.id.viewLoading;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (relativeLayout != null) {
                                                // editView fills both the private root slot and the
                                                // public editor slot.
                                                return new CustomNameBadgeIntroBinding(editView, findViewById, imageView, imageView2, editView, editText, frameLayout2, constraintLayout, progressBar, relativeLayout, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. Example: if viewLoading is absent, i was last
        // set to R.id.viewLoading and the message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CustomNameBadgeIntroductionEditView getRoot() {
        return this.rootView;
    }
}
