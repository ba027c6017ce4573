/*
 * Binds the SMS-based phone safety-check layout's views: a header, a steps bar, an ImageView, four
 * TextViews, an SmsCodeInputView and a finish Button. inflate attaches the layout to a given
 * parent and binds against that parent. bind looks up the nine views in order and throws on the
 * first one that is missing.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.module.login.view.StepsBar;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and filled only by bind, so each reference points at a view that existed
 * under the root when bind ran.
 */
public final class SafetyVerifyPhoneBySmsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView contactInfoImage;

  @NonNull
  public final SmsCodeInputView smsCodeInputView;

  @NonNull
  public final StepsBar stepsBar;

  @NonNull
  public final TextView contactAreaInfoText;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores references only; the last four parameters are all TextView, so bind must pass them in
   * exactly this order.
   */
  private SafetyVerifyPhoneBySmsBinding(@NonNull View rootView, @NonNull Button finishButton,
      @NonNull HeaderView headerView, @NonNull ImageView contactInfoImage,
      @NonNull SmsCodeInputView smsCodeInputView, @NonNull StepsBar stepsBar,
      @NonNull TextView contactAreaInfoText, @NonNull TextView contactInfoText,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.headerView = headerView;
    this.contactInfoImage = contactInfoImage;
    this.smsCodeInputView = smsCodeInputView;
    this.stepsBar = stepsBar;
    this.contactAreaInfoText = contactAreaInfoText;
    this.contactInfoText = contactInfoText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, a layout missing both tvDesc and tvTitle makes the method throw naming tvDesc,
   * since tvDesc is looked up first.
   */
  @NonNull
  public static SafetyVerifyPhoneBySmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFinish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivContactInfo;
      ImageView contactInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoImage == null) {
        break missingId;
      }

      // This layout's SMS input must use the id smsCodeInputView; the guest-check and register
      // bindings look up viewSmsCodeInput instead, so the ids are not interchangeable.
      id = R.id.smsCodeInputView;
      SmsCodeInputView smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInputView == null) {
        break missingId;
      }

      id = R.id.stepsBar;
      StepsBar stepsBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsBar == null) {
        break missingId;
      }

      id = R.id.tvContactAreaInfo;
      TextView contactAreaInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactAreaInfoText == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new SafetyVerifyPhoneBySmsBinding(rootView, finishButton, headerView,
          contactInfoImage, smsCodeInputView, stepsBar, contactAreaInfoText, contactInfoText,
          descText, titleText);
    }
    // Only the break path reaches here, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SafetyVerifyPhoneBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because the @NonNull annotation alone does not stop
    // one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added as children of parent, so bind(parent) finds them through parent's
    // children.
    inflater.inflate(R.layout.safety_verify_phone_by_sms_view, parent);
    return bind(parent);
  }
}
