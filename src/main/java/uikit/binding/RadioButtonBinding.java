/*
 * Binds the radio button layout's two text views, a title and a bottom title, to typed fields.
 * bind finds tvRadioButtonBottomTitle and then tvRadioButtonTitle under a root view and throws
 * naming the first one absent. inflate attaches the layout to a parent and binds that parent,
 * which getRoot then returns.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class RadioButtonBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final TextView tvRadioButtonBottomTitle;
    
    @NonNull
    public final TextView tvRadioButtonTitle;
    
    private RadioButtonBinding(@NonNull View root,
            @NonNull TextView tvRadioButtonBottomTitle,
            @NonNull TextView tvRadioButtonTitle) {
        this.root = root;
        this.tvRadioButtonBottomTitle = tvRadioButtonBottomTitle;
        this.tvRadioButtonTitle = tvRadioButtonTitle;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching so a break leaves it naming the absent view. The
        // bottom title is checked first, so with both views absent the message names
        // tvRadioButtonBottomTitle.
        missingId: {
            id = R.id.tvRadioButtonBottomTitle;
            TextView tvRadioButtonBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRadioButtonBottomTitle == null) {
                break missingId;
            }
    
            id = R.id.tvRadioButtonTitle;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // TextView.
            TextView tvRadioButtonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRadioButtonTitle == null) {
                break missingId;
            }
    
            return new RadioButtonBinding(rootView, tvRadioButtonBottomTitle, tvRadioButtonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // An explicit check is needed since the annotation is not enforced at runtime; a null
        // parent fails with message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_radio_button, parent);
        return bind(parent);
    }
}
