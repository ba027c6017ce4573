/*
 * Binds a view with two dividers, kept as plain Views, and three text entries. bind resolves the
 * five ids in order and throws with the resource name of the first one absent. inflate attaches
 * the layout's views to a given parent and binds that parent, so getRoot() is the parent. No cast
 * is applied to the root, so any View type is accepted there.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordModifySelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Resolved without a cast, as is divider2, so a view of any type with that id satisfies the
   * check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView modifyEmailPwdText;

  @NonNull
  public final TextView modifyPhonePwdText;

  @NonNull
  public final TextView cancelText;

  private PasswordModifySelectionBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView modifyEmailPwdText,
      @NonNull TextView modifyPhonePwdText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.modifyEmailPwdText = modifyEmailPwdText;
    this.modifyPhonePwdText = modifyPhonePwdText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Order: divider, divider2, tvModifyEmailPwd, tvModifyPhonePwd, tvModifyPwdCancel. With both
   * dividers and the email text present but tvModifyPhonePwd absent, the message names
   * tvModifyPhonePwd, and the cancel text is never searched for.
   */
  @NonNull
  public static PasswordModifySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      // Both dividers are required. Either one being absent aborts binding before any text is
      // looked up.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvModifyEmailPwd;
      TextView modifyEmailPwdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyEmailPwdText == null) {
        break missingId;
      }

      id = R.id.tvModifyPhonePwd;
      TextView modifyPhonePwdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyPhonePwdText == null) {
        break missingId;
      }

      id = R.id.tvModifyPwdCancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // rootView is stored as the plain View that was passed in, with no cast.
      return new PasswordModifySelectionBinding(rootView, divider, divider2, modifyEmailPwdText,
          modifyPhonePwdText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * LayoutInflater.inflate with a non-null root attaches the new views to parent. Binding parent
   * afterwards is what makes the dividers and texts findable under it.
   */
  @NonNull
  public static PasswordModifySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.password_modify_selection_view, parent);
    return bind(parent);
  }
}
