/*
 * Binds the push button layout's loading image and label text to typed fields. bind searches under
 * a root view for ivLoading and then tvPushButton, and throws naming the first one absent. inflate
 * attaches the layout to a parent and binds that parent, which is then the binding's root.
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
public final class PushButtonBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final AppCompatImageView ivLoading;
    
    @NonNull
    public final TextView tvPushButton;
    
    private PushButtonBinding(@NonNull View root,
            @NonNull AppCompatImageView ivLoading,
            @NonNull TextView tvPushButton) {
        this.root = root;
        this.ivLoading = ivLoading;
        this.tvPushButton = tvPushButton;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static PushButtonBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break leaves it set to the missing view's
        // id. ivLoading comes first, so with both views absent the message names ivLoading.
        missingId: {
            id = R.id.ivLoading;
            // The cast throws ClassCastException if a view under this id exists but is not an
            // AppCompatImageView.
            AppCompatImageView ivLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }
    
            id = R.id.tvPushButton;
            TextView tvPushButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPushButton == null) {
                break missingId;
            }
    
            return new PushButtonBinding(rootView, ivLoading, tvPushButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static PushButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The annotation does not reject null at runtime, so a null parent fails here with message
        // "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_push_button, parent);
        return bind(parent);
    }
}
