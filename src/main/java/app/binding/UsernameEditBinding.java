/*
 * Binds an existing username edit dialog view: a RelativeLayout root containing a
 * remember-nickname checkbox, a content layout, a title, an edit field and negative and positive
 * buttons. bind looks each child up by id and throws a NullPointerException naming the first
 * missing one. The root is cast to RelativeLayout and stored twice, as the private root and as the
 * public dialogLayout field. There is no inflate method, so the caller inflates the view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class UsernameEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox rememberNicknameCheckBox;

  @NonNull
  public final LinearLayout modifyUsernameContent;

  /**
   * Same object as the root returned by getRoot, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Parameter order matches the call in bind, not the field order, and both RelativeLayout
   * parameters receive the root.
   */
  private UsernameEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox rememberNicknameCheckBox, @NonNull LinearLayout modifyUsernameContent,
      @NonNull TextView dialogTitle, @NonNull EditText usernameEditText,
      @NonNull RelativeLayout dialogLayout, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.rememberNicknameCheckBox = rememberNicknameCheckBox;
    this.modifyUsernameContent = modifyUsernameContent;
    this.dialogTitle = dialogTitle;
    this.usernameEditText = usernameEditText;
    this.dialogLayout = dialogLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.cbRememberNickname;
      CheckBox rememberNicknameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberNicknameCheckBox == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.contentModifyUsername;
      LinearLayout modifyUsernameContent = ViewBindings.findChildViewById(rootView, id);
      if (modifyUsernameContent == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.etModifyUsername;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The root view itself doubles as the dialog layout
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      // Because the cast above runs before this lookup, a root that is not a RelativeLayout throws
      // ClassCastException before the button ids are checked, while a missing earlier child such
      // as etModifyUsername is still reported as a missing id first.
      id = com.tencent.wemeet.module.base.R.id.usernameEditNegative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.usernameEditPositive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts yield the same object, so getRoot
      // and dialogLayout always agree.
      return new UsernameEditBinding((RelativeLayout) rootView, rememberNicknameCheckBox,
          modifyUsernameContent, dialogTitle, usernameEditText, dialogLayout, negativeButton,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
