/*
 * Binds five views of a phone number checking screen: a progress next button, a header, a guide
 * text, a title and a PhoneNumberInputView. inflate adds the layout to a supplied parent and binds
 * that parent. bind works on an existing tree. Both paths yield either a fully populated holder or
 * an exception naming the first missing id.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberCheckingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton nextButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView guideToEmailText;

  @NonNull
  public final TextView title;

  /**
   * Typed as PhoneNumberInputView, so the layout's viewPhoneNumberInput must be that widget for
   * the cast in bind to succeed.
   */
  @NonNull
  public final PhoneNumberInputView phoneNumberInput;

  /**
   * Stores the root and five children. The two TextView parameters, guideToEmailText and title,
   * must keep this order, or the views would be swapped without any compile error.
   */
  private PhoneNumberCheckingBinding(@NonNull View rootView,
      @NonNull CommonProgressButton nextButton, @NonNull HeaderView headerView,
      @NonNull TextView guideToEmailText, @NonNull TextView title,
      @NonNull PhoneNumberInputView phoneNumberInput) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.headerView = headerView;
    this.guideToEmailText = guideToEmailText;
    this.title = title;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent when none is given, since @NonNull is
    // not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views to it. That is why parent, not a returned
    // child, is passed to bind and becomes the root.
    inflater.inflate(R.layout.phone_number_checking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberCheckingBinding bind(@NonNull View rootView) {

    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the statements after
    // the block know which view to name.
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

      // The guide text is checked after headerView. If both tvGuideToEmailFind and headerView are
      // absent, headerView is the one reported.
      id = R.id.tvGuideToEmailFind;
      TextView guideToEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideToEmailText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberInput;
      PhoneNumberInputView phoneNumberInput = (PhoneNumberInputView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      return new PhoneNumberCheckingBinding(rootView, nextButton, headerView, guideToEmailText,
          title, phoneNumberInput);
    }
    // Turns the numeric id into its resource name, ending in id/ followed by the entry name, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
