/*
 * Gives typed access to the five child views of a password entry block: the clear button, the edit
 * field, two text views and the title. inflate adds the view_password_input layout into the
 * caller's parent and then binds against that parent, so the parent becomes the root. bind can
 * also be called directly on any view that already holds these children. Lookups run in a fixed
 * order, and the first missing id stops binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvGuideToForgetPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  private PasswordInputBinding(@NonNull View rootView, @NonNull ImageView btnClearPassword,
      @NonNull EditText etPassword, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvGuideToForgetPassword, @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.etPassword = etPassword;
    this.tvErrorInfo = tvErrorInfo;
    this.tvGuideToForgetPassword = tvGuideToForgetPassword;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure message after the labeled block can name it.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvGuideToForgetPassword;
      TextView tvGuideToForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      return new PasswordInputBinding(rootView, btnClearPassword, etPassword, tvErrorInfo,
          tvGuideToForgetPassword, tvPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null caller at run time, so null is rejected here.
    // Without a parent the inflated views would have nothing to attach to, and bind would have no
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the layout's views to parent and its return value
    // is not needed. bind(parent) then finds them beneath parent, and getRoot() later returns
    // parent itself rather than a separate view.
    inflater.inflate(R.layout.view_password_input, parent);
    return bind(parent);
  }
}
