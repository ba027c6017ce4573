/*
 * Binds the area button layout's loading image and label text to typed fields. inflate adds the
 * layout to a given parent, and bind then looks up each required child under that view by id, in a
 * fixed order. It wraps the children with that view as root, and can also be called on a view that
 * is already inflated.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class AreaButtonBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final AppCompatImageView ivLoading;
    
    @NonNull
    public final TextView tvAreaButton;
    
    private AreaButtonBinding(@NonNull View root,
            @NonNull AppCompatImageView ivLoading,
            @NonNull TextView tvAreaButton) {
        this.root = root;
        this.ivLoading = ivLoading;
        this.tvAreaButton = tvAreaButton;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static AreaButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a view is absent the break leaves id holding the
        // first missing id, with ivLoading checked before tvAreaButton. A view found with a
        // different class makes its cast throw ClassCastException.
        missingId: {
            id = R.id.ivLoading;
            AppCompatImageView ivLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }
    
            id = R.id.tvAreaButton;
            TextView tvAreaButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAreaButton == null) {
                break missingId;
            }
    
            return new AreaButtonBinding(rootView, ivLoading, tvAreaButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static AreaButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The annotation is not checked at runtime, so a null parent is rejected here before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_area_button, parent);
        // The views were attached to parent, so parent becomes the binding's root.
        return bind(parent);
    }
}
