/*
 * Binds four child views of the layout profile_nickname_view to typed public fields: an EditText,
 * a TextView, a HeaderView and a ResetableTextInputLayout. inflate attaches the layout into the
 * given parent and binds that parent, which then serves as the root. bind finds each id in order
 * and throws on the first missing one, naming it, so every field of a returned binding is set.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileNicknameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final TextView nicknameDisableTips;

  @NonNull
  public final HeaderView nicknameHeaderView;

  @NonNull
  public final ResetableTextInputLayout nicknameInputLayout;

  /**
   * Parameters follow bind's lookup order, which here matches the field order.
   */
  private ProfileNicknameBinding(@NonNull View rootView, @NonNull EditText nicknameEdit,
      @NonNull TextView nicknameDisableTips, @NonNull HeaderView nicknameHeaderView,
      @NonNull ResetableTextInputLayout nicknameInputLayout) {
    this.rootView = rootView;
    this.nicknameEdit = nicknameEdit;
    this.nicknameDisableTips = nicknameDisableTips;
    this.nicknameHeaderView = nicknameHeaderView;
    this.nicknameInputLayout = nicknameInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly, so a null parent fails with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, so bind is given parent rather than a separate
    // inflated root.
    inflater.inflate(R.layout.profile_nickname_view, parent);
    return bind(parent);
  }

  /**
   * Creates no views, only finds them inside rootView; rootView can be any tree that already holds
   * these four ids.
   */
  @NonNull
  public static ProfileNicknameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etAccountName;
      EditText nicknameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      // The id nickNameDiableEditTips is used as it stands in the layout, so renaming it there
      // requires the same change here.
      id = R.id.nickNameDiableEditTips;
      TextView nicknameDisableTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameDisableTips == null) {
        break missingId;
      }

      id = R.id.profileNickNameHeaderView;
      HeaderView nicknameHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameHeaderView == null) {
        break missingId;
      }

      // Uses the id name textInputLayout, which ProfileEmailBinding also looks up; here too the
      // view must be a ResetableTextInputLayout or the cast throws.
      id = R.id.textInputLayout;
      ResetableTextInputLayout nicknameInputLayout =
          (ResetableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nicknameInputLayout == null) {
        break missingId;
      }

      return new ProfileNicknameBinding(rootView, nicknameEdit, nicknameDisableTips,
          nicknameHeaderView, nicknameInputLayout);
    }
    // Reached only after a break, with id still set to the lookup that returned null; the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
