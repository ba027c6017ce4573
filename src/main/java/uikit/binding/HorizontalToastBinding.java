/*
 * Wraps a horizontal toast layout's loading image and text view in a binding. bind searches under
 * a root view for the ids ivLoading and tvText, stores them as loadingImage and text, and fails
 * with the first id not found. inflate attaches the layout to a parent first and binds that
 * parent, which becomes the root.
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
public final class HorizontalToastBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final AppCompatImageView loadingImage;
    
    @NonNull
    public final TextView text;
    
    private HorizontalToastBinding(@NonNull View root,
            @NonNull AppCompatImageView loadingImage,
            @NonNull TextView text) {
        this.root = root;
        this.loadingImage = loadingImage;
        this.text = text;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static HorizontalToastBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that after a break it still names the missing view.
        // ivLoading is checked first, so if both views are absent the message names ivLoading.
        missingId: {
            id = R.id.ivLoading;
            // If the view under ivLoading is not an AppCompatImageView, this cast throws
            // ClassCastException instead of the missing-view error.
            AppCompatImageView loadingImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }
    
            id = R.id.tvText;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
    
            return new HorizontalToastBinding(rootView, loadingImage, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static HorizontalToastBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // An explicit check is needed because the annotation is not enforced at runtime; a null
        // parent fails here with message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_horizontal_toast, parent);
        return bind(parent);
    }
}
