/*
 * Finds fourteen named child views of the nav_bar layout and keeps them in final fields, so
 * callers reach each view without repeated lookups. An inflate method builds the layout and passes
 * its root to bind. A caller that already holds the root calls bind directly. bind looks the views
 * up in a fixed order and either returns a binding with every field filled or throws, so no
 * instance ever holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import com.tencent.wemeet.components.reddot.RedDotView;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always describes the one hierarchy it was built from.
 */
public final class NavBarBinding implements ViewBinding {
  /**
   * The view bind received; it is the lookup scope for every child field and is what getRoot hands
   * back.
   */
  @NonNull
  private final View rootView;

  /**
   * Held as plain View, as are btnRight and btnRightClose, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final View btnRight;

  @NonNull
  public final View btnRightClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  /**
   * Must really be a ConstraintLayout: findChildViewById is generic, so bind assigns through a
   * checked cast, and a view of another class under this id throws ClassCastException instead of
   * yielding null.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RedDotView rightRedDot;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private NavBarBinding(@NonNull View rootView, @NonNull View btnBack, @NonNull ImageView btnClose, @NonNull ImageView btnLeft, @NonNull ImageView btnRefresh, @NonNull View btnRight, @NonNull View btnRightClose, @NonNull ImageView ivClose, @NonNull ImageView ivRight, @NonNull ConstraintLayout layoutContent, @NonNull RedDotView rightRedDot, @NonNull TextView tvClose, @NonNull TextView tvRight, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnRefresh = btnRefresh;
    this.btnRight = btnRight;
    this.btnRightClose = btnRightClose;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.layoutContent = layoutContent;
    this.rightRedDot = rightRedDot;
    this.tvClose = tvClose;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For inflate with attachToParent true this is still the layout's own root, not parent.
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not resolved against any container,
   * and the root stays unattached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching lets the root's layout parameters be built
   * for parent while the call still returns the layout's own root. That root is then added by
   * hand, so it, not parent, becomes the binding root. attachToParent true requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails the break leaves id holding the first missing
    // view's id; later ids are never tried.
    int id;
    missingId: {
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRight;
      View btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRightClose;
      View btnRightClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRightClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rightRedDot;
      RedDotView rightRedDot = ViewBindings.findChildViewById(rootView, id);
      if (rightRedDot == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NavBarBinding(rootView, btnBack, btnClose, btnLeft, btnRefresh, btnRight, btnRightClose, ivClose, ivRight, layoutContent, rightRedDot, tvClose, tvRight, tvSubTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int into its full package:type/entry
    // name, so if btnBack was found but btnClose was not, the message names btnClose's resource
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
