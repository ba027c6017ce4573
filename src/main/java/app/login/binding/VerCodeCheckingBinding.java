/*
 * Binds the verification-code checking layout's views: a header, three TextViews and a
 * VerificationCodeView. inflate attaches the layout to a caller's parent and hands that parent to
 * bind. bind looks up the five views by id in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.VerificationCodeView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class VerCodeCheckingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView titleText;

  /**
   * Found under the id viewVerificationView; the field's class must match the view in the layout,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VerificationCodeView verificationCodeView;

  private VerCodeCheckingBinding(@NonNull View rootView, @NonNull HeaderView headerView,
      @NonNull TextView phoneNumberText, @NonNull TextView retryText, @NonNull TextView titleText,
      @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.phoneNumberText = phoneNumberText;
    this.retryText = retryText;
    this.titleText = titleText;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, if tvRetry and viewVerificationView are both absent, the method throws naming
   * tvRetry, because that lookup runs first.
   */
  @NonNull
  public static VerCodeCheckingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewVerificationView;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new VerCodeCheckingBinding(rootView, headerView, phoneNumberText, retryText,
          titleText, verificationCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VerCodeCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once, since @NonNull is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, so the returned binding's root is parent, and inflating twice
    // into the same parent duplicates every id.
    inflater.inflate(R.layout.ver_code_checking_view, parent);
    return bind(parent);
  }
}
