/*
 * Gives typed access to the five id-bearing views of the open_app_permission_setting layout.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and creates the binding only when every lookup succeeds. The fields are final and set once
 * in the private constructor, so a binding always refers to views of a single inflated tree.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.PermissionsRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class OpenAppPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View headerShadow;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PermissionsRecyclerView settingList;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private OpenAppPermissionSettingBinding(@NonNull View rootView, @NonNull LinearLayoutCompat emptyContainer, @NonNull TextView emptyText, @NonNull View headerShadow, @NonNull HeaderView headerView, @NonNull PermissionsRecyclerView settingList) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.headerShadow = headerShadow;
    this.headerView = headerView;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAppPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAppPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only supplies layout params and the
    // view is added separately below. A null parent together with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.open_app_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAppPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out while id still holds the id it was looking
    // for, so the code after the block reports the first absent view.
    missingId: {
      id = R.id.emptyContainer;
      // findChildViewById searches the root's descendants. Assigning the result to a typed local
      // needs a view of that type; a view of another type with this id causes a ClassCastException
      // instead of the missing-id error.
      LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerShadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.settingList;
      PermissionsRecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new OpenAppPermissionSettingBinding(rootView, emptyContainer, emptyText, headerShadow, headerView, settingList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
