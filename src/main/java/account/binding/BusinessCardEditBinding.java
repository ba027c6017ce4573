/*
 * Gives typed access to the list and header of an edit screen layout. bind finds both required
 * children under a root and fails with the resource name of the first one missing. inflate adds
 * the layout to a given parent and binds that parent.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

/**
 * 更新名片信息
 */
public final class BusinessCardEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final HeaderView headerView;

  private BusinessCardEditBinding(@NonNull View rootView, @NonNull RecyclerView detailList,
      @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.detailList = detailList;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardEditBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The list is looked up before the header, so when both are absent the error names the list's
    // id.
    missingId: {
      id = R.id.businessCardDetailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.businessCardEditHeaderView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new BusinessCardEditBinding(rootView, detailList, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating. The layout is attached to parent, and parent becomes
    // the root returned by getRoot.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.business_card_edit_view, parent);
    return BusinessCardEditBinding.bind(parent);
  }
}
