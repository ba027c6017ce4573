/*
 * Binds the dialog_privacy_service layout to three checkbox rows (main, sub and secondary sub),
 * each made of a CheckBox, its container and a description text. The inflate overloads create the
 * layout as a detached root, attach it on request, and pass it to bind. bind resolves the nine
 * views in a fixed order and builds the binding only when every one is present. The root is kept
 * as a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final LinearLayoutCompat cbLayout;

  @NonNull
  public final CheckBox secondarySubCbBtn;

  /**
   * This container is typed as a framework LinearLayout, while cbLayout and subCbLayout are
   * LinearLayoutCompat. A view of an incompatible type under this id would fail with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final LinearLayout secondarySubCbLayout;

  @NonNull
  public final CheckBox subCbBtn;

  @NonNull
  public final LinearLayoutCompat subCbLayout;

  @NonNull
  public final TextView tvCbBtnDesc;

  @NonNull
  public final TextView tvSecondarySubCbBtnDesc;

  @NonNull
  public final TextView tvSubCbBtnDesc;

  private DialogPrivacyServiceBinding(@NonNull View rootView, @NonNull CheckBox cbBtn, @NonNull LinearLayoutCompat cbLayout, @NonNull CheckBox secondarySubCbBtn, @NonNull LinearLayout secondarySubCbLayout, @NonNull CheckBox subCbBtn, @NonNull LinearLayoutCompat subCbLayout, @NonNull TextView tvCbBtnDesc, @NonNull TextView tvSecondarySubCbBtnDesc, @NonNull TextView tvSubCbBtnDesc) {
    this.rootView = rootView;
    this.cbBtn = cbBtn;
    this.cbLayout = cbLayout;
    this.secondarySubCbBtn = secondarySubCbBtn;
    this.secondarySubCbLayout = secondarySubCbLayout;
    this.subCbBtn = subCbBtn;
    this.subCbLayout = subCbLayout;
    this.tvCbBtnDesc = tvCbBtnDesc;
    this.tvSecondarySubCbBtnDesc = tvSecondarySubCbBtnDesc;
    this.tvSubCbBtnDesc = tvSubCbBtnDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it.
    View root = inflater.inflate(R.layout.dialog_privacy_service, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyServiceBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which view was absent. The
    // secondary-sub lookups run before the sub ones, so with both secondarySubCbBtn and subCbBtn
    // missing, the message names secondarySubCbBtn.
    int id;
    missingId: {
      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.cbLayout;
      LinearLayoutCompat cbLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.secondarySubCbBtn;
      CheckBox secondarySubCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbBtn == null) {
        break missingId;
      }

      id = R.id.secondarySubCbLayout;
      LinearLayout secondarySubCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbLayout == null) {
        break missingId;
      }

      id = R.id.subCbBtn;
      CheckBox subCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCbBtn == null) {
        break missingId;
      }

      id = R.id.subCbLayout;
      LinearLayoutCompat subCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCbLayout == null) {
        break missingId;
      }

      id = R.id.tvCbBtnDesc;
      TextView tvCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvSecondarySubCbBtnDesc;
      TextView tvSecondarySubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondarySubCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvSubCbBtnDesc;
      TextView tvSubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCbBtnDesc == null) {
        break missingId;
      }

      // All nine views were found; the constructor stores them with no further checks.
      return new DialogPrivacyServiceBinding(rootView, cbBtn, cbLayout, secondarySubCbBtn, secondarySubCbLayout, subCbBtn, subCbLayout, tvCbBtnDesc, tvSecondarySubCbBtnDesc, tvSubCbBtnDesc);
    }
    // The failing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
