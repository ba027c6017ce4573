/*
 * Binds the checkbox layout's check icon and label text to typed fields. bind searches a root view
 * for the ids ivCheckBox and then tvCheckBox and throws naming the first one it cannot find.
 * inflate attaches the layout to a parent and binds that parent, which is then returned by
 * getRoot.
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
public final class CheckboxBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final AppCompatImageView ivCheckBox;
    
    @NonNull
    public final TextView tvCheckBox;
    
    private CheckboxBinding(@NonNull View root,
            @NonNull AppCompatImageView ivCheckBox,
            @NonNull TextView tvCheckBox) {
        this.root = root;
        this.ivCheckBox = ivCheckBox;
        this.tvCheckBox = tvCheckBox;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static CheckboxBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup so that after a break it still names the view that
        // returned null. With both views absent, the message names ivCheckBox.
        missingId: {
            id = R.id.ivCheckBox;
            // The cast fails with ClassCastException if a view with this id exists but is not an
            // AppCompatImageView.
            AppCompatImageView ivCheckBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }
    
            id = R.id.tvCheckBox;
            TextView tvCheckBox = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBox == null) {
                break missingId;
            }
    
            return new CheckboxBinding(rootView, ivCheckBox, tvCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static CheckboxBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // A null parent is refused explicitly with message "parent", since the annotation does not
        // stop it at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_checkbox, parent);
        return bind(parent);
    }
}
