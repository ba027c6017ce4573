/*
 * Binds the manage view layout, whose only required child is a back icon. inflate attaches the
 * layout to a non-null parent and binds that parent as the root. bind throws a
 * NullPointerException naming R.id.ivBack if the icon is not found.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class ManageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  private ManageViewBinding(@NonNull View rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the parent first and throws a NullPointerException with the message parent. Otherwise
   * the inflated views join viewGroup, which bind then searches and keeps as root.
   */
  public static ManageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    } else {
      layoutInflater.inflate(R.layout.wm_company_contacts_manage_view, viewGroup);
      return bind(viewGroup);
    }
  }

  @NonNull
  public static ManageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed.
      return new ManageViewBinding(rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
