/*
 * Binds a password change screen with nineteen required children: clear, show and
 * verification-code controls, two ConstraintLayout sections, password and code inputs, a
 * FrameLayout area, a header, a contact icon and text, a StepsBar, and several labels and tips.
 * inflate attaches the layout to a supplied parent and binds that parent. bind looks up every id
 * in a fixed order and constructs the holder only after all are found. Otherwise it throws for the
 * first id that is absent.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.StepsBar;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind builds instances, via the private constructor. The fields are final and public, so
 * callers read them directly and the binding stays fixed once built.
 */
public final class PasswordChangeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The clear and show controls are held as ImageView, so the layout must declare image views, not
   * buttons, for btnClearPassword, btnClearVerCode and btnShowPassword.
   */
  @NonNull
  public final ImageView clearPasswordButton;

  @NonNull
  public final ImageView clearVerCodeButton;

  @NonNull
  public final Button getVerCodeButton;

  /**
   * Unlike the progress buttons in the other login bindings here, this next button is typed as a
   * plain Button. The btnNext view in this layout must be a Button or a subclass of it.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView showPasswordButton;

  /**
   * The two ConstraintLayout fields come from the clPassword and clVerify ids. They are separate
   * views, so each one is checked and cast independently.
   */
  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout verifyLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText verCodeInput;

  @NonNull
  public final FrameLayout middleArea;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView contactInfoIcon;

  @NonNull
  public final StepsBar stepsBar;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verCodeLabel;

  @NonNull
  public final TextView verCodeTips;

  /**
   * Receives the root and all nineteen children in lookup order. Many parameters share a type:
   * four TextView labels and tips plus the title, and three or four ImageViews. Reordering
   * arguments would compile but assign the wrong views.
   */
  private PasswordChangeBinding(@NonNull View rootView, @NonNull ImageView clearPasswordButton,
      @NonNull ImageView clearVerCodeButton, @NonNull Button getVerCodeButton,
      @NonNull Button nextButton, @NonNull ImageView showPasswordButton,
      @NonNull ConstraintLayout passwordLayout, @NonNull ConstraintLayout verifyLayout,
      @NonNull EditText passwordInput, @NonNull EditText verCodeInput,
      @NonNull FrameLayout middleArea, @NonNull HeaderView headerView,
      @NonNull ImageView contactInfoIcon, @NonNull StepsBar stepsBar,
      @NonNull TextView contactInfoText, @NonNull TextView passwordLabel,
      @NonNull TextView passwordTips, @NonNull TextView title, @NonNull TextView verCodeLabel,
      @NonNull TextView verCodeTips) {
    this.rootView = rootView;
    this.clearPasswordButton = clearPasswordButton;
    this.clearVerCodeButton = clearVerCodeButton;
    this.getVerCodeButton = getVerCodeButton;
    this.nextButton = nextButton;
    this.showPasswordButton = showPasswordButton;
    this.passwordLayout = passwordLayout;
    this.verifyLayout = verifyLayout;
    this.passwordInput = passwordInput;
    this.verCodeInput = verCodeInput;
    this.middleArea = middleArea;
    this.headerView = headerView;
    this.contactInfoIcon = contactInfoIcon;
    this.stepsBar = stepsBar;
    this.contactInfoText = contactInfoText;
    this.passwordLabel = passwordLabel;
    this.passwordTips = passwordTips;
    this.title = title;
    this.verCodeLabel = verCodeLabel;
    this.verCodeTips = verCodeTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation alone does not stop null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, so parent is the view that bind
    // searches and stores as the root.
    inflater.inflate(R.layout.password_change_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {

    int id;
    // The block holds nineteen lookups. Each assigns id first and breaks on null, so id always
    // names the failing view when control leaves the block. For example, if both clVerify and
    // etPassword are absent, clVerify is reported because it is checked first.
    missingId: {
      id = R.id.btnClearPassword;
      ImageView clearPasswordButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearPasswordButton == null) {
        break missingId;
      }

      id = R.id.btnClearVerCode;
      ImageView clearVerCodeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearVerCodeButton == null) {
        break missingId;
      }

      id = R.id.btnGetVerCode;
      Button getVerCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getVerCodeButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView showPasswordButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.clPassword;
      ConstraintLayout passwordLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.clVerify;
      ConstraintLayout verifyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.etVerCode;
      EditText verCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (verCodeInput == null) {
        break missingId;
      }

      // middleArea is cast to FrameLayout. If the layout gives flMiddleArea another type, a
      // ClassCastException is thrown here instead of the missing-view error.
      id = R.id.flMiddleArea;
      FrameLayout middleArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleArea == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivContactInfo;
      ImageView contactInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactInfoIcon == null) {
        break missingId;
      }

      // StepsBar comes from the login module's view package, and the cast requires the stepsBar id
      // to refer to that exact type.
      id = R.id.stepsBar;
      StepsBar stepsBar = (StepsBar) ViewBindings.findChildViewById(rootView, id);
      if (stepsBar == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView contactInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView passwordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordTips;
      TextView passwordTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvVerCode;
      TextView verCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvVerCodeTips;
      TextView verCodeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verCodeTips == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null, which satisfies every @NonNull
      // field.
      return new PasswordChangeBinding(rootView, clearPasswordButton, clearVerCodeButton,
          getVerCodeButton, nextButton, showPasswordButton, passwordLayout, verifyLayout,
          passwordInput, verCodeInput, middleArea, headerView, contactInfoIcon, stepsBar,
          contactInfoText, passwordLabel, passwordTips, title, verCodeLabel, verCodeTips);
    }
    // getResourceName gives the id's full name, so the exception message identifies the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
