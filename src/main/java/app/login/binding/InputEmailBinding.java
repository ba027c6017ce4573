/*
 * Binds seven views of an email input screen: an image view used as a clear control, a progress
 * next button, a RelativeLayout around the input, the email EditText, a header and two texts.
 * inflate attaches the layout to a given parent and binds that parent. bind checks each id in
 * order and constructs the holder only if every view is present.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class InputEmailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as ImageView, not Button, because the cast in bind must match the type the layout
   * declares for btnClearEmail.
   */
  @NonNull
  public final ImageView clearEmailButton;

  @NonNull
  public final CommonProgressButton nextButton;

  /**
   * Held as a RelativeLayout, so the emailInputLayout view in the layout must be that type or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout emailInputLayout;

  @NonNull
  public final EditText accountEmail;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView emailTip;

  @NonNull
  public final TextView title;

  /**
   * Stores the root and seven children as final fields. The parameter order matches the lookup
   * order in bind.
   */
  private InputEmailBinding(@NonNull View rootView, @NonNull ImageView clearEmailButton,
      @NonNull CommonProgressButton nextButton, @NonNull RelativeLayout emailInputLayout,
      @NonNull EditText accountEmail, @NonNull HeaderView headerView, @NonNull TextView emailTip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clearEmailButton = clearEmailButton;
    this.nextButton = nextButton;
    this.emailInputLayout = emailInputLayout;
    this.accountEmail = accountEmail;
    this.headerView = headerView;
    this.emailTip = emailTip;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is given as root, the inflated views are attached to it. bind(parent) then
    // searches there, and the result's root is parent.
    inflater.inflate(R.layout.input_email_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InputEmailBinding bind(@NonNull View rootView) {

    int id;
    // Any null lookup breaks out with id still set to the view that failed. The code after the
    // block reads id for the error, so each assignment to id must come before its lookup.
    missingId: {
      id = R.id.btnClearEmail;
      ImageView clearEmailButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearEmailButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CommonProgressButton nextButton = (CommonProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      RelativeLayout emailInputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText accountEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // tvEmailTip is checked after headerView. A layout missing both reports headerView, because
      // that check breaks out first.
      id = R.id.tvEmailTip;
      TextView emailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InputEmailBinding(rootView, clearEmailButton, nextButton, emailInputLayout,
          accountEmail, headerView, emailTip, title);
    }
    // The thrown NullPointerException carries the resource name, such as one ending in id/tvTitle,
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
