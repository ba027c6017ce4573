/*
 * Binds the password box layout: the password input field, an indicator icon, a show-password
 * icon, the input container, and the hint and title texts. bind resolves six ids under the given
 * root in a fixed order and returns the binding only when all of them exist. inflate attaches the
 * layout to a parent and binds that parent, which becomes getRoot.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PasswordBoxBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    /**
     * The field names differ from the ids bind searches: passwordInput comes from etPassword,
     * indicatorIcon from ivIndicator, showPasswordIcon from ivShowPassword, inputLayout from
     * layoutInput, hintText from tvHintText and titleText from tvTitle.
     */
    @NonNull
    public final EditText passwordInput;
    
    @NonNull
    public final AppCompatImageView indicatorIcon;
    
    @NonNull
    public final AppCompatImageView showPasswordIcon;
    
    @NonNull
    public final ConstraintLayout inputLayout;
    
    @NonNull
    public final TextView hintText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Private; only bind builds instances and passes the views in this order, so the two icon
     * parameters and the two text parameters of like type must not be swapped.
     */
    private PasswordBoxBinding(@NonNull View root,
            @NonNull EditText passwordInput,
            @NonNull AppCompatImageView indicatorIcon,
            @NonNull AppCompatImageView showPasswordIcon,
            @NonNull ConstraintLayout inputLayout,
            @NonNull TextView hintText,
            @NonNull TextView titleText) {
        this.root = root;
        this.passwordInput = passwordInput;
        this.indicatorIcon = indicatorIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.titleText = titleText;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    /**
     * Lookup order decides which id is reported: with ivShowPassword and tvTitle both absent, the
     * chain stops at ivShowPassword and the exception names it. Each found view is cast to its
     * field type, so a view of another class throws ClassCastException instead.
     */
    @NonNull
    public static PasswordBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etPassword;
            EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
    
            id = R.id.ivIndicator;
            AppCompatImageView indicatorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorIcon == null) {
                break missingId;
            }
    
            id = R.id.ivShowPassword;
            AppCompatImageView showPasswordIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (showPasswordIcon == null) {
                break missingId;
            }
    
            id = R.id.layoutInput;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
    
            id = R.id.tvHintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
    
            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
    
            return new PasswordBoxBinding(rootView, passwordInput, indicatorIcon, showPasswordIcon,
                    inputLayout, hintText, titleText);
        }
        // Reached only by a break, with id holding the failed lookup; the numeric id becomes its
        // resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static PasswordBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, since the annotation is not checked at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_password_box, parent);
        return bind(parent);
    }
}
