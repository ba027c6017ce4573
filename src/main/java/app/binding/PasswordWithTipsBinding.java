/*
 * Binds the views of a password field that shows a tips line: the clear and show buttons, the edit
 * field, the title and the tips text. inflate puts view_password_with_tips into the given parent
 * and binds that parent, so getRoot() is the caller's own container. bind checks each required id
 * in turn and stops at the first one it cannot find, throwing a NullPointerException with that
 * id's resource name. The fields are final and set once, so a binding never changes which views it
 * refers to.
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

public final class PasswordWithTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSetPasswordTips;

  private PasswordWithTipsBinding(@NonNull View rootView, @NonNull ImageView btnClearPassword,
      @NonNull ImageView btnShowPassword, @NonNull EditText etPassword,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvSetPasswordTips) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnShowPassword = btnShowPassword;
    this.etPassword = etPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSetPasswordTips = tvSetPasswordTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordWithTipsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view that was being searched for when a
    // break happens.
    int id;
    missingId: {
      // Both image buttons are looked up before the edit field. If btnClearPassword and etPassword
      // are both absent, the message reports only btnClearPassword.
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView btnShowPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSetPasswordTips;
      TextView tvSetPasswordTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordTips == null) {
        break missingId;
      }

      return new PasswordWithTipsBinding(rootView, btnClearPassword, btnShowPassword, etPassword,
          tvPasswordTitle, tvSetPasswordTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PasswordWithTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit guard: a null parent fails here with the message "parent" instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children directly under parent, which is why the next line binds
    // parent and not a newly created root.
    inflater.inflate(R.layout.view_password_with_tips, parent);
    return bind(parent);
  }
}
