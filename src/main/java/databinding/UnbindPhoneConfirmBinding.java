/*
 * Binds the wm_login_activity_nx_unbind_phone_confirm layout to an account RecyclerView and five
 * text views. inflate attaches the layout to a required parent and binds against that parent, so
 * getRoot returns the parent rather than a new view. bind looks up all six views by ID in
 * declaration order. The first one not found stops the lookups, and its resource name goes into
 * the thrown NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import androidx.viewbinding.ViewBindings;

public final class UnbindPhoneConfirmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call in bind; five parameters are TextViews, so a swap would
   * still compile but would bind the wrong views.
   */
  private UnbindPhoneConfirmBinding(@NonNull View rootView, @NonNull RecyclerView rvAccountList, @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAccountList = rvAccountList;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the return value is not kept because parent is used
    // as the binding root.
    inflater.inflate(R.layout.wm_login_activity_nx_unbind_phone_confirm, parent);
    return bind(parent);
  }

  @NonNull
  public static UnbindPhoneConfirmBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. If tvCancel and tvTitle are both absent, the error names
    // tvCancel, because it is checked first and the lookups stop there.
    int id;
    missingId: {
      id = R.id.rvAccountList;
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UnbindPhoneConfirmBinding(rootView, rvAccountList, tvBack, tvCancel, tvConfirm, tvMessage, tvTitle);
    }
    // Reachable only through a break, since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
