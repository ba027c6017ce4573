/*
 * Binds the guest phone-check layout's views: a header, a title and a subtitle, a phone number
 * input, an SMS code input, a confirm button, three checkboxes, four container layouts and three
 * further text views. inflate attaches the layout to a caller-supplied parent and hands that
 * parent to bind. bind looks up all sixteen views by id in a fixed order, then either builds the
 * binding or throws on the first view it cannot find. The resulting object only holds final
 * references and keeps no other state.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, whose null checks guarantee that every public field refers to a
 * view found under the root; the fields are final, so a binding never re-reads the layout.
 */
public final class GuestCheckPhoneBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding is created through inflate, this is the
   * caller's parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  /**
   * The field types are concrete classes, and bind's assignments cast each looked-up view to them.
   * If a layout view's class is changed without changing the field type, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CommonProgressButton confirmButton;

  @NonNull
  public final AppCompatCheckBox overseaPrivateProtocolCheckBox;

  @NonNull
  public final AppCompatCheckBox overseaSoftwareProtocolCheckBox;

  @NonNull
  public final AppCompatCheckBox softwareProtocolCheckBox;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout overseaPrivateProtocolLayout;

  @NonNull
  public final RelativeLayout overseaSoftwareProtocolLayout;

  @NonNull
  public final ConstraintLayout softwareProtocolLayout;

  @NonNull
  public final LinearLayout overseasPolicyLayout;

  @NonNull
  public final TextView overseaPrivateProtocolText;

  @NonNull
  public final TextView overseaSoftwareProtocolText;

  @NonNull
  public final TextView softwareProtocolText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PhoneNumberInputView phoneNumberInputView;

  @NonNull
  public final SmsCodeInputView smsCodeInputView;

  /**
   * Only stores the references in parameter order, with no lookup or validation; because it is
   * private, the checks in bind are the only way to reach it.
   */
  private GuestCheckPhoneBinding(@NonNull View rootView,
      @NonNull CommonProgressButton confirmButton,
      @NonNull AppCompatCheckBox overseaPrivateProtocolCheckBox,
      @NonNull AppCompatCheckBox overseaSoftwareProtocolCheckBox,
      @NonNull AppCompatCheckBox softwareProtocolCheckBox, @NonNull HeaderView headerView,
      @NonNull RelativeLayout overseaPrivateProtocolLayout,
      @NonNull RelativeLayout overseaSoftwareProtocolLayout,
      @NonNull ConstraintLayout softwareProtocolLayout,
      @NonNull LinearLayout overseasPolicyLayout, @NonNull TextView overseaPrivateProtocolText,
      @NonNull TextView overseaSoftwareProtocolText, @NonNull TextView softwareProtocolText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull PhoneNumberInputView phoneNumberInputView,
      @NonNull SmsCodeInputView smsCodeInputView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.overseaPrivateProtocolCheckBox = overseaPrivateProtocolCheckBox;
    this.overseaSoftwareProtocolCheckBox = overseaSoftwareProtocolCheckBox;
    this.softwareProtocolCheckBox = softwareProtocolCheckBox;
    this.headerView = headerView;
    this.overseaPrivateProtocolLayout = overseaPrivateProtocolLayout;
    this.overseaSoftwareProtocolLayout = overseaSoftwareProtocolLayout;
    this.softwareProtocolLayout = softwareProtocolLayout;
    this.overseasPolicyLayout = overseasPolicyLayout;
    this.overseaPrivateProtocolText = overseaPrivateProtocolText;
    this.overseaSoftwareProtocolText = overseaSoftwareProtocolText;
    this.softwareProtocolText = softwareProtocolText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.phoneNumberInputView = phoneNumberInputView;
    this.smsCodeInputView = smsCodeInputView;
  }

  /**
   * Returns the view given to bind, so after inflate it is the parent, which now also contains the
   * inflated children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id in lookup order. For example, if both
   * tvTitle and viewSmsCodeInput are absent, the message names tvTitle, because that lookup comes
   * first and stops the search.
   */
  @NonNull
  public static GuestCheckPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, so id
    // still holds the failing id when control reaches the error path.
    missingId: {
      id = R.id.btnConfirm;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup, and in that case
      // this first lookup fails and btnConfirm is reported.
      CommonProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.checkboxOverseaPrivateProtocol;
      AppCompatCheckBox overseaPrivateProtocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (overseaPrivateProtocolCheckBox == null) {
        break missingId;
      }

      id = R.id.checkboxOverseaSoftwareProtocol;
      AppCompatCheckBox overseaSoftwareProtocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (overseaSoftwareProtocolCheckBox == null) {
        break missingId;
      }

      id = R.id.checkboxSoftwareProtocol;
      AppCompatCheckBox softwareProtocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (softwareProtocolCheckBox == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutOverseaPrivateProtocol;
      RelativeLayout overseaPrivateProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseaPrivateProtocolLayout == null) {
        break missingId;
      }

      id = R.id.layoutOverseaSoftwareProtocol;
      RelativeLayout overseaSoftwareProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseaSoftwareProtocolLayout == null) {
        break missingId;
      }

      id = R.id.layoutSoftwareProtocol;
      ConstraintLayout softwareProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (softwareProtocolLayout == null) {
        break missingId;
      }

      id = R.id.overseasPolicyLayout;
      LinearLayout overseasPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseasPolicyLayout == null) {
        break missingId;
      }

      id = R.id.tvOverseaPrivateProtocol;
      TextView overseaPrivateProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (overseaPrivateProtocolText == null) {
        break missingId;
      }

      id = R.id.tvOverseaSoftwareProtocol;
      TextView overseaSoftwareProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (overseaSoftwareProtocolText == null) {
        break missingId;
      }

      id = R.id.tvSoftwareProtocol;
      TextView softwareProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (softwareProtocolText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberInput;
      PhoneNumberInputView phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputView == null) {
        break missingId;
      }

      id = R.id.viewSmsCodeInput;
      SmsCodeInputView smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInputView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, which is what keeps the @NonNull
      // fields true.
      return new GuestCheckPhoneBinding(rootView, confirmButton,
          overseaPrivateProtocolCheckBox, overseaSoftwareProtocolCheckBox, softwareProtocolCheckBox,
          headerView, overseaPrivateProtocolLayout, overseaSoftwareProtocolLayout,
          softwareProtocolLayout, overseasPolicyLayout, overseaPrivateProtocolText,
          overseaSoftwareProtocolText, softwareProtocolText, subtitleText, titleText,
          phoneNumberInputView, smsCodeInputView);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message shows
    // something like <package>:id/btnConfirm rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuestCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into an immediate
    // NullPointerException with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null root, so
    // they become children of parent; the returned view is not used.
    inflater.inflate(R.layout.view_guest_check_phone, parent);
    // Ids are resolved among all of parent's children. If parent already held another copy of this
    // layout, or another layout that shares an id such as headerView, the match from the earliest
    // child wins.
    return bind(parent);
  }
}
