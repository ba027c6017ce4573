/*
 * Binds a layout with a ConstraintLayout root and five children: four TextViews and one
 * LinearLayout. inflate builds a standalone root, adds it to parent only on request, and binds
 * that new root. bind checks the five ids in order and throws naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class RoomsAuthPushDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout horizontalBtnsLayout;

  /**
   * Bound from R.id.tvContent; titleText below comes from R.id.tvTitle, so these field names do
   * not match their ids.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private RoomsAuthPushDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull LinearLayout horizontalBtnsLayout, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.horizontalBtnsLayout = horizontalBtnsLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because with true, addView is called on
   * parent directly.
   */
  @NonNull
  public static RoomsAuthPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent is still used to build the root's layout params, but
    // adding the view is left to the step below.
    View root = inflater.inflate(R.layout.rooms_auth_push_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot returns this layout's own root whether or
    // not it was attached.
    return bind(root);
  }

  /**
   * Unlike the parent-binding variants, this requires rootView to be the layout's ConstraintLayout
   * root, since the return statement casts it.
   */
  @NonNull
  public static RoomsAuthPushDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.horizontalBtnsLayout;
      LinearLayout horizontalBtnsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtnsLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was called on a view that is not a
      // ConstraintLayout.
      return new RoomsAuthPushDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          horizontalBtnsLayout, contentText, titleText);
    }
    // A layout without tvTitle, for example, arrives here with id still R.id.tvTitle, after the
    // other four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
