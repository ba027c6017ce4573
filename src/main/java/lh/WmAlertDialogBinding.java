/*
 * Binds the wm_alert_dialog layout's title, message and action view. inflate fills a caller's
 * parent with the layout's views and binds that parent, so the parent is the root. bind can also
 * wrap a view that already holds them.
 */
package lh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import androidx.viewbinding.ViewBindings;

public final class WmAlertDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a plain View, so its concrete type is left to the layout.
   */
  @NonNull
  public final View dialogAlertAction;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private WmAlertDialogBinding(@NonNull View rootView, @NonNull View dialogAlertAction, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAlertAction = dialogAlertAction;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views become parent's children
    // and bind(parent) finds them.
    inflater.inflate(R.layout.wm_alert_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks action, message and title in that order. For example, if dialogMessage is absent, id
    // stays R.id.dialogMessage, the exception names it, and dialogTitle is never looked up.
    missingId: {
      id = R.id.dialogAlertAction;
      View dialogAlertAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertAction == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new WmAlertDialogBinding(rootView, dialogAlertAction, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
