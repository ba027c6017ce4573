/*
 * Holds typed references to six views of an email checking screen: a progress next button, a
 * header, two titles, a guide text and the email input. inflate adds the layout into a
 * caller-supplied parent and then binds against that parent. bind alone works on a view tree that
 * already exists. Either path reaches the constructor only when all six views are found.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class EmailCheckingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton nextButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView guideToPhoneText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText emailInput;

  private EmailCheckingBinding(@NonNull View rootView, @NonNull CommonProgressButton nextButton,
      @NonNull HeaderView headerView, @NonNull TextView emailTitle,
      @NonNull TextView guideToPhoneText, @NonNull TextView title, @NonNull EditText emailInput) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.headerView = headerView;
    this.emailTitle = emailTitle;
    this.guideToPhoneText = guideToPhoneText;
    this.title = title;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into a
    // NullPointerException with the message parent, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent.
    // That is why parent itself, not a newly returned child, is passed to bind and becomes the
    // binding's root.
    inflater.inflate(R.layout.email_checking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailCheckingBinding bind(@NonNull View rootView) {

    int id;
    // Views are looked up in declaration order. The first one missing breaks out of the block,
    // with its id left in id for the error message.
    missingId: {
      id = R.id.btnNext;
      CommonProgressButton nextButton = (CommonProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideToPhoneFind;
      TextView guideToPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideToPhoneText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewEmailInput;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      return new EmailCheckingBinding(rootView, nextButton, headerView, emailTitle, guideToPhoneText,
          title, emailInput);
    }
    // getResourceName returns the full package:type/entry form. A layout lacking tvTitle therefore
    // fails with a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
